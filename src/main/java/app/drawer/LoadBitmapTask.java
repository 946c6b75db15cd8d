/*
 * Coroutine body that decodes one fixed drawable resource into a Bitmap using the captured
 * Context. invoke builds a fresh copy bound to the given continuation and runs it at once, and the
 * bitmap becomes the coroutine's result.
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

public final class LoadBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public LoadBitmapTask(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; only the Context carries over into the new instance.
        return new LoadBitmapTask(context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadBitmapTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any decoding is attempted.
        ResultKt.throwOnFailure(value);
        // There is no suspension point, so this returns in one step. BitmapFactory.decodeResource
        // yields null when the resource data cannot be decoded.
        return BitmapFactory.decodeResource(this.context.getResources(), 2131165303);
    }
}
