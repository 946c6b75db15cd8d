package app.render;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class AdDismissAction implements a7.a_2 {
    public final int arity;
    public final a7.a_2 action;

    public AdDismissAction(int arity, a7.a_2 action) {
        this.arity = arity;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.arity) {
            case 0:
                this.action.invoke();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("dialog_ad_no", null);
                return N6.A_2.a;
            case 1:
                this.action.invoke();
                return N6.A_2.a;
            default:
                this.action.invoke();
                return N6.A_2.a;
        }
    }
}
