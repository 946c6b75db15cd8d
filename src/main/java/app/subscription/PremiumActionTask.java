/*
 * Packs four click actions into one Function0, where the constructor fixes an action code that
 * invoke uses to decide how six shared Object fields are cast and used. Code 0 launches a
 * ShareAnswerAction, code 1 launches AppCheckTokenLoader.load, code 2 runs the subscription
 * purchase click behind a login check, and code 3 signs the user out. A field's type depends on
 * the constructor: environment holds a Context for codes 0, 1 and 3 but a FirebaseAuth for code 2.
 * Any new constructor must keep invoke's casts in step with it.
 */
package app.subscription;

import app.auth.SessionState;
import app.auth.SignInViewModel;
import app.paywall.PurchaseLaunchEffect;
import app.signin.AppCheckTokenLoader;
import app.viewmodel2.LogSubscriptionClick;
import app.viewmodel2.MainViewModel;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.revenuecat.purchases.models.StoreProduct;

public final class PremiumActionTask implements Function0<Unit> {
    /**
     * Picks the branch in invoke. Only the constructors set it, to 0, 1, 2 or 3, and code 3 is
     * handled by the default branch.
     */
    public final int action;
    /**
     * These generic slots are reused by every constructor, and what each one means for a given
     * action is fixed only by the casts in invoke.
     */
    public final Object owner;
    public final Object collaborator;
    public final Object environment;
    public final Object handler;
    public final Object firstValue;
    public final Object secondValue;

    /**
     * Action 0 keeps the scope, context, analytics, callback and two strings that are later used
     * to build a ShareAnswerAction.
     */
    public PremiumActionTask(CoroutineScope coroutineScope, Context context, FirebaseAnalytics firebaseAnalytics, Function1 callback, String firstText, String secondText) {
        this.action = 0;
        this.owner = coroutineScope;
        this.environment = context;
        this.collaborator = firebaseAnalytics;
        this.handler = callback;
        this.firstValue = firstText;
        this.secondValue = secondText;
    }

    /**
     * Action 2 keeps the auth, scope and view model, plus the three Compose states that the
     * purchase click reads and writes.
     */
    public PremiumActionTask(FirebaseAuth firebaseAuth, CoroutineScope coroutineScope, MainViewModel mainViewModel, MutableState productState, MutableState loginState, MutableState pendingState) {
        this.action = 2;
        this.environment = firebaseAuth;
        this.owner = coroutineScope;
        this.collaborator = mainViewModel;
        this.handler = productState;
        this.firstValue = loginState;
        this.secondValue = pendingState;
    }

    /**
     * Action 3, run by the default branch: the user passed here supplies the uid that is recorded
     * before sign-out.
     */
    public PremiumActionTask(MainViewModel mainViewModel, FirebaseUser firebaseUser, FirebaseAuth firebaseAuth, Context context, MutableState loadingState, MutableState dialogState) {
        this.action = 3;
        this.owner = mainViewModel;
        this.collaborator = firebaseUser;
        this.handler = firebaseAuth;
        this.environment = context;
        this.firstValue = loadingState;
        this.secondValue = dialogState;
    }

    /**
     * Action 1: these arguments are passed unchanged to AppCheckTokenLoader.
     */
    public PremiumActionTask(CoroutineScope coroutineScope, SessionState sessionState, Context context, SignInViewModel userRepository, MainViewModel mainViewModel, MutableState state) {
        this.action = 1;
        this.owner = coroutineScope;
        this.collaborator = sessionState;
        this.environment = context;
        this.handler = userRepository;
        this.firstValue = mainViewModel;
        this.secondValue = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                // The share action is built at click time, outside the coroutine, and is only
                // invoked once the launched coroutine runs.
                ShareAnswerAction shareAnswerAction = new ShareAnswerAction((Context) this.environment, (FirebaseAnalytics) this.collaborator, (Function1) this.handler, (String) this.firstValue, (String) this.secondValue);
                BuildersKt.launch((CoroutineScope) this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                    shareAnswerAction.invoke();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 1:
                AppCheckTokenLoader loader = new AppCheckTokenLoader((SessionState) this.collaborator, (Context) this.environment, (SignInViewModel) this.handler, (MainViewModel) this.firstValue, (MutableState) this.secondValue);
                // The coroutine's result is whatever load returns for the launched continuation.
                BuildersKt.launch((CoroutineScope) this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
                return Unit.INSTANCE;
            case 2:
                FirebaseUser currentUser = ((FirebaseAuth) this.environment).getCurrentUser();
                MutableState observableProduct = (MutableState) this.handler;
                MutableState showLoginModal = (MutableState) this.firstValue;
                MutableState showToast = (MutableState) this.secondValue;
                CoroutineScope coroutineScope = (CoroutineScope) this.owner;
                MainViewModel viewModel = (MainViewModel) this.collaborator;
                // A missing or anonymous user must log in first. In that case the login modal flag
                // is set true, a PremiumAuthCallbacks with code 1 is stored in the third state,
                // and the login-show event is logged. Otherwise PurchaseLaunchEffect is launched
                // right away.
                if (currentUser == null || currentUser.isAnonymous()) {
                    showLoginModal.setValue(Boolean.TRUE);
                    showToast.setValue(new PremiumAuthCallbacks(coroutineScope, viewModel, observableProduct, 1));
                    viewModel.logAnalyticsEvent("buy_subscription_login_show");
                } else {
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseLaunchEffect(viewModel, observableProduct));
                    viewModel.logAnalyticsEvent("buy_subscription_click_already_logged");
                }
                // Runs in both branches. If there is no product or the product has a null name, an
                // empty string is logged; with no selected product, for example,
                // LogSubscriptionClick receives "".
                StoreProduct storeProduct = (StoreProduct) observableProduct.getValue();
                String name = storeProduct != null ? storeProduct.getName() : null;
                if (name == null) {
                    name = "";
                }
                // Launched in the view model's scope rather than the captured scope, so this log
                // is tied to the view model's lifetime.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogSubscriptionClick(null, viewModel, name));
                return Unit.INSTANCE;
            default:
                Boolean bool = Boolean.TRUE;
                // Loading is shown first and cleared at the end, and every step in between runs
                // synchronously inside this call.
                MutableState loadingState = (MutableState) this.firstValue;
                loadingState.setValue(bool);
                MainViewModel mainViewModel = (MainViewModel) this.owner;
                FirebaseUser firebaseUser = (FirebaseUser) this.collaborator;
                String str;
                // A null user, or a null uid, is recorded as an empty string.
                if (firebaseUser == null || (str = firebaseUser.getUid()) == null) {
                    str = "";
                }
                mainViewModel.setCurrentUid(str);
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.handler;
                // The uid was read from the user captured at construction, so signing out here
                // does not change what was recorded.
                firebaseAuth.signOut();
                mainViewModel.setSuccessShown(false);
                Context context = (Context) this.environment;
                // Shows a string resource from the context with duration 1, which is
                // Toast.LENGTH_LONG.
                Toast.makeText(context, context.getString(2131689838), 1).show();
                // At the end, both the loading flag and the state held in secondValue are set
                // false.
                Boolean bool2 = Boolean.FALSE;
                loadingState.setValue(bool2);
                ((MutableState) this.secondValue).setValue(bool2);
                return Unit.INSTANCE;
        }
    }
}
