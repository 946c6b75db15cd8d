/*
 * Zero-argument task that does one of three things, chosen by the action code. Action 0 launches a
 * coroutine that hands a Prompt to a callback. Action 1 launches a coroutine for MainViewModel
 * with a Context. Any other code calls two callbacks in turn, first with true and then with a
 * Bitmap. The four fields are typed Object because what they hold depends on the action, so each
 * branch casts them back.
 */
package app.subscription;

import android.content.Context;
import android.graphics.Bitmap;

import app.core.Unit;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.function.NullaryFunction;
import app.function.UnaryFunction;
import app.model.Prompt;
import app.viewmodel2.MainViewModel;

public final class BitmapCallbackTask implements NullaryFunction {
    public final int action;
    public final Object scope;
    public final Object firstCallback;
    public final Object bitmap;

    /**
     * Generic constructor for actions 0 and 1. The second and third arguments must match the casts
     * in invoke: action 0 needs a UnaryFunction and a Prompt, and action 1 needs a MainViewModel
     * and a Context.
     */
    public BitmapCallbackTask(CoroutineScope coroutineScope, Object firstValue, Object secondValue, int action) {
        this.action = action;
        this.scope = coroutineScope;
        this.firstCallback = firstValue;
        this.bitmap = secondValue;
    }

    /**
     * Fixes the action at 2, so invoke takes the default branch. The second callback is stored in
     * the scope field.
     */
    public BitmapCallbackTask(UnaryFunction firstCallback, UnaryFunction secondCallback, Bitmap bitmap) {
        this.action = 2;
        this.firstCallback = firstCallback;
        this.scope = secondCallback;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // The job is built with a null continuation, and the launcher supplies one when it
                // starts the coroutine.
                InvokeCallbackJob invokeCallbackJob = new InvokeCallbackJob((UnaryFunction) this.firstCallback, (Prompt) this.bitmap, null);
                CoroutineBuilders.launch((CoroutineScope) this.scope, null, null, invokeCallbackJob, 3);
                return Unit.INSTANCE;
            case 1:
                SecondImageAnalyticsCoroutine secondImageAnalyticsCoroutine = new SecondImageAnalyticsCoroutine((MainViewModel) this.firstCallback, (Context) this.bitmap, null);
                CoroutineBuilders.launch((CoroutineScope) this.scope, null, null, secondImageAnalyticsCoroutine, 3);
                return Unit.INSTANCE;
            default:
                // Both fields hold callbacks here: flag first, then hand over the bitmap
                ((UnaryFunction) this.firstCallback).invoke(Boolean.TRUE);
                ((UnaryFunction) this.scope).invoke((Bitmap) this.bitmap);
                return Unit.INSTANCE;
        }
    }
}
