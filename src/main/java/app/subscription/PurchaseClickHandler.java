package app.subscription;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The Boolean passed in is never read. Every call launches a new AnalyticsLaunchCoroutine in the
 * held scope.
 */
public final class PurchaseClickHandler implements a7.c_2 {
    public final l7.E_2 scope;
    public final boolean flag;
    public final a7.a_2 action;
    public final a7.c_2 callback;
    public final Context context;
    public final FirebaseAnalytics analytics;

    public PurchaseClickHandler(l7.E_2 scope, boolean flag, a7.a_2 action, a7.c_2 callback, Context context, FirebaseAnalytics firebaseAnalytics) {
        this.scope = scope;
        this.flag = flag;
        this.action = action;
        this.callback = callback;
        this.context = context;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).getClass();
        l7.G_2.z(this.scope, null, null, new AnalyticsLaunchCoroutine(this.flag, this.action, this.callback, this.context, this.scope, this.analytics, null), 3);
        return N6.A_2.a;
    }
}
