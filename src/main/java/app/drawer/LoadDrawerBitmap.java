package app.drawer;

import android.content.Context;
import android.graphics.BitmapFactory;

public final class LoadDrawerBitmap extends T6.j_2 implements a7.e_2 {
    public final Context $context;

    public LoadDrawerBitmap(Context context, R6.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new LoadDrawerBitmap($context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the logger blocks, this hands invokeSuspend's result, the decoded bitmap, back to
        // the caller.
        return ((LoadDrawerBitmap) create((l7.E_2) scope, (R6.d_2) continuation)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        // decodeResource returns null when the resource cannot be decoded.
        return BitmapFactory.decodeResource($context.getResources(), 2131165303);
    }
}
