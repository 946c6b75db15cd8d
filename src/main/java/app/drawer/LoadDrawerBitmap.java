/*
 * Coroutine body that decodes the resource with the fixed id from the context's resources using
 * BitmapFactory.decodeResource. invoke hands back invokeSuspend's return value rather than Unit,
 * so the caller receives the Bitmap, or null when the resource cannot be decoded.
 */
package app.drawer;

import android.content.Context;
import android.graphics.BitmapFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadDrawerBitmap extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public LoadDrawerBitmap(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Makes a fresh block for each invoke; the value argument is ignored and only the context
        // is carried over.
        return new LoadDrawerBitmap($context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadDrawerBitmap) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before any decoding starts.
        ResultKt.throwOnFailure(result);
        return BitmapFactory.decodeResource($context.getResources(), 2131165303);
    }
}
