/*
 * Receives flow values for the activity and handles them by kind. Kind 0 treats each value as a
 * NavigationEvent and starts a purchase only for MakePurchaseAction. Any other kind treats values
 * as a PremiumAction: it either opens the Play Store subscription page or dismisses the paywall
 * through ConsentInfoCoroutine. Only the dismiss branch can suspend; the others start their work
 * and return Unit.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;

import app.paywall.DismissPaywall;
import app.paywall.OpenGooglePlay;
import app.paywall.PremiumAction;

import br.com.velnodor.ajudaai.ui.MainActivity;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.lifecycle.LifecycleOwnerKt;

// Coletor de eventos de navegação e de ações premium
public final class MainEventCollector implements FlowCollector<Object> {
    public final MainActivity activity;
    /**
     * Selects the branch in emit: 0 for navigation events, any other value for premium actions. A
     * value of the wrong type for the chosen kind fails its cast with a ClassCastException.
     */
    public final int kind;

    public MainEventCollector(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        final MainActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                final NavigationEvent event = (NavigationEvent) obj;
                // Other navigation events fall through and are ignored. The purchase runs in the
                // activity's lifecycle scope, so emit does not wait for it.
                if (event instanceof MakePurchaseAction) {
                    int defaultValue = MainActivity.defaultValue;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseProductAction(activity, ((MakePurchaseAction) event).product, null));
                }
                break;
            }
            default: {
                PremiumAction premiumAction = (PremiumAction) obj;
                if (premiumAction instanceof OpenGooglePlay) {
                    String product = ((OpenGooglePlay) premiumAction).product;
                    // With a product id, the address names both the product and this app's
                    // package. With a null product, the general subscriptions page is used.
                    String packageName = product != null ? String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", Arrays.copyOf(new Object[]{product, activity.getPackageName()}, 2)) : String.format("https://play.google.com/store/account/subscriptions", Arrays.copyOf(new Object[]{activity.getPackageName()}, 1));
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(packageName));
                    // An implicit VIEW intent lets the system choose which app opens the address.
                    activity.startActivity(intent);
                } else {
                    if (!(premiumAction instanceof DismissPaywall)) {
                        // Any premium action other than OpenGooglePlay or DismissPaywall throws,
                        // so each new action type needs its own branch here.
                        throw new NoWhenBranchMatchedException();
                    }
                    int defaultValue = MainActivity.defaultValue;
                    // DismissPaywall waits for ConsentInfoCoroutine on the main dispatcher. The suspended
                    // marker is passed back to the caller, and any other result becomes unit.
                    Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new ConsentInfoCoroutine(activity, null), continuation);
                    CoroutineSingletons listener = CoroutineSingletons.COROUTINE_SUSPENDED;
                    if (withContext != listener) {
                        withContext = unit;
                    }
                    if (withContext == listener) {
                        return withContext;
                    }
                }
                break;
            }
        }
        return unit;
    }
}
