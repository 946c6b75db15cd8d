package app.drawer;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * Decodes one bitmap from a fixed resource ID in a single pass, with no suspension point.
 */
public final class LoadBitmapTask extends T6.j_2 implements a7.e_2 {
    public final Context context;

    public LoadBitmapTask(Context context, R6.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new LoadBitmapTask(context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadBitmapTask) create((l7.E_2) coroutineScope, (R6.d_2) continuation)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(value);
        // BitmapFactory.decodeResource returns null if the resource cannot be decoded, so the
        // result may be null.
        return BitmapFactory.decodeResource(this.context.getResources(), 2131165303);
    }
}
