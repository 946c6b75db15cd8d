/*
 * Turns a callback that takes a Boolean into the launch of an AnalyticsLaunchCoroutine in the
 * stored scope. The coroutine gets the flag, action, callback, context, this same scope and the
 * analytics instance. The Boolean given to invoke is cast but its value is never read, so true and
 * false start the same coroutine.
 */
package app.subscription;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class PurchaseClickHandler implements Function1<Object, Object> {
    public final CoroutineScope scope;
    public final boolean flag;
    public final Function0 action;
    public final Function1 callback;
    public final Context context;
    public final FirebaseAnalytics analytics;

    public PurchaseClickHandler(CoroutineScope scope, boolean flag, Function0 action, Function1 callback, Context context, FirebaseAnalytics firebaseAnalytics) {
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
        // invoke returns without waiting for the launched coroutine, and a null continuation is
        // passed as the last constructor argument.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnalyticsLaunchCoroutine(this.flag, this.action, this.callback, this.context, this.scope, this.analytics, null));
        return Unit.INSTANCE;
    }
}
