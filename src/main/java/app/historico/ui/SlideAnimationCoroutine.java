/*
 * Coroutine body that animates offset over 200 ms with an Android ValueAnimator. The target is 0
 * when showing is true and minus distance when it is false. A FloatAnimatorListener built on
 * offset receives each animator update. invokeSuspend returns right after start, without waiting
 * for the animation to finish.
 */
package app.historico.ui;

import android.animation.ValueAnimator;

import app.ui.history.FloatAnimatorListener;

public final class SlideAnimationCoroutine extends T6.j_2 implements a7.e_2 {
    public final boolean showing;
    public final float distance;
    public final y0.p0_2 offset;

    public SlideAnimationCoroutine(boolean showing, float distance, y0.p0_2 offset, R6.d_2 completion) {
        super(2, completion);
        this.showing = showing;
        this.distance = distance;
        this.offset = offset;
    }

    @Override
    public R6.d_2 create(Object value, R6.d_2 completion) {
        // Copies all three captured values, so the new instance animates the same offset toward
        // the same target.
        return new SlideAnimationCoroutine(this.showing, this.distance, this.offset, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SlideAnimationCoroutine) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        y0.p0_2 offsetState = this.offset;
        float[] floatValueArray = new float[2];
        // Starts from the live value, so a new run continues from wherever offset currently sits
        // instead of jumping.
        floatValueArray[0] = ((y0.v1_2) offsetState).i();
        boolean isShowing = this.showing;
        float f;
        // Example: with distance 120 and showing false, the target is -120, so the animation runs
        // from, say, 0 down to -120. With showing true the target is 0.
        if (isShowing) {
            f = 0.0F;
        } else {
            f = -this.distance;
        }
        floatValueArray[1] = f;
        ValueAnimator animator = ValueAnimator.ofFloat(floatValueArray);
        animator.setDuration(200L);
        animator.addUpdateListener(new FloatAnimatorListener(offsetState, 1));
        animator.start();
        return N6.A_2.a;
    }
}
