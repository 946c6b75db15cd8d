/*
 * Coroutine body that builds a 200 ms ValueAnimator from the value returned by the state's i() to
 * 0 when expanded is true, or to -offset otherwise. The state is handed to a FloatAnimatorListener
 * for updates. invokeSuspend starts the animator and returns at once, so the coroutine finishes
 * before the animation does.
 */
package app.ui.history;

import android.animation.ValueAnimator;

import y0.p0_2;
import y0.v1_2;

public final class AnimateOffsetCoroutine extends T6.j_2 implements a7.e_2 {
    public final boolean expanded;
    public final float offset;
    public final p0_2 state;

    public AnimateOffsetCoroutine(boolean z, float f, p0_2 floatStateHolder, R6.d_2 continuation2) {
        super(2, continuation2);
        this.expanded = z;
        this.offset = f;
        this.state = floatStateHolder;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation2) {
        return new AnimateOffsetCoroutine(this.expanded, this.offset, this.state, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured fields into a fresh instance bound to the given continuation,
        // and that copy is run.
        return ((AnimateOffsetCoroutine) create((l7.E_2) obj, (R6.d_2) obj2)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        p0_2 state = this.state;
        // With offset 120 and expanded false the target is -120; expanded true always targets 0.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{((v1_2) state).i(), this.expanded ? 0.0f : -this.offset});
        ofFloat.setDuration(200);
        ofFloat.addUpdateListener(new FloatAnimatorListener(state, 0));
        ofFloat.start();
        return N6.A_2.a;
    }
}
