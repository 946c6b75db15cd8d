/*
 * Wraps a no-argument action and picks extra behaviour by arity. Arity 0 runs the action and then
 * logs the Firebase Analytics event dialog_ad_no with no parameters; every other arity only runs
 * the action.
 */
package app.render;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdDismissAction implements Function0 {
    public final int arity;
    public final Function0 action;

    public AdDismissAction(int arity, Function0 action) {
        this.arity = arity;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.arity) {
            case 0:
                this.action.invoke();
                // The event is logged after the action, so an exception thrown by the action skips
                // the log.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("dialog_ad_no", null);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
