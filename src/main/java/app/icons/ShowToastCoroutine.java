/*
 * Coroutine body that shows a long Toast with a string resource looked up through the captured
 * Context. Each invoke builds a new instance via create and runs it with Unit as the resumed
 * value. The body calls no suspend function, so it returns Unit as soon as the toast is shown.
 */
package app.icons;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public ShowToastCoroutine(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowToastCoroutine(context, completion);
    }

    private final Object INVOKE(CoroutineScope scope, Continuation completion) {
        return ((ShowToastCoroutine)create(scope, completion))
                .invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so no toast is shown in that case.
        kotlin.ResultKt.throwOnFailure(result);

        Context ctx = this.context;
        int msg = 2131689979;
        // Duration 1 is Toast.LENGTH_LONG. getString throws Resources.NotFoundException if the
        // resource id is not present.
        Toast.makeText(ctx, ctx.getString(msg), 1).show();

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return INVOKE((CoroutineScope) p1, (Continuation) p2);
    }
}
