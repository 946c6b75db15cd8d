package app.subscription;

import app.auth.SessionState;
import app.auth.UserRepository;
import app.paywall.PurchaseLaunchEffect;
import app.signin.AppCheckTokenLoader;
import app.viewmodel2.LogSubscriptionClick;
import app.viewmodel2.MainViewModel;

import android.content.Context;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.revenuecat.purchases.models.StoreProduct;

/**
 * One holder for four tasks. Each constructor fixes action and stores different types in the same
 * Object fields, and invoke casts them by action. A field written by one constructor must
 * therefore never be read as another constructor's type.
 */
public final class PremiumActionTask implements a7.a_2 {
    public final int action;
    public final Object owner;
    public final Object collaborator;
    public final Object environment;
    public final Object handler;
    public final Object firstValue;
    public final Object secondValue;

    public PremiumActionTask(l7.E_2 coroutineScope, Context context, FirebaseAnalytics firebaseAnalytics, a7.c_2 callback, String firstText, String secondText) {
        this.action = 0;
        this.owner = coroutineScope;
        this.environment = context;
        this.collaborator = firebaseAnalytics;
        this.handler = callback;
        this.firstValue = firstText;
        this.secondValue = secondText;
    }

    public PremiumActionTask(FirebaseAuth firebaseAuth, l7.E_2 coroutineScope, MainViewModel mainViewModel, y0.s0_2 productState, y0.s0_2 loginState, y0.s0_2 pendingState) {
        this.action = 2;
        this.environment = firebaseAuth;
        this.owner = coroutineScope;
        this.collaborator = mainViewModel;
        this.handler = productState;
        this.firstValue = loginState;
        this.secondValue = pendingState;
    }

    public PremiumActionTask(MainViewModel mainViewModel, FirebaseUser firebaseUser, FirebaseAuth firebaseAuth, Context context, y0.s0_2 loadingState, y0.s0_2 dialogState) {
        this.action = 3;
        this.owner = mainViewModel;
        this.collaborator = firebaseUser;
        this.handler = firebaseAuth;
        this.environment = context;
        this.firstValue = loadingState;
        this.secondValue = dialogState;
    }

    public PremiumActionTask(l7.E_2 coroutineScope, SessionState sessionState, Context context, UserRepository userRepository, MainViewModel mainViewModel, y0.s0_2 state) {
        this.action = 1;
        this.owner = coroutineScope;
        this.collaborator = sessionState;
        this.environment = context;
        this.handler = userRepository;
        this.firstValue = mainViewModel;
        this.secondValue = state;
    }

    @Override
    public final Object invoke() {
        // Action 3 is reached through default, so any value other than 0, 1 or 2 runs the sign-out
        // branch.
        switch (this.action) {
            case 0:
                l7.G_2.z((l7.E_2) this.owner, null, null, new ShareAnswerAction((Context) this.environment, (FirebaseAnalytics) this.collaborator, (a7.c_2) this.handler, (String) this.firstValue, (String) this.secondValue, null), 3);
                return N6.A_2.a;
            case 1:
                l7.G_2.z((l7.E_2) this.owner, null, null, new AppCheckTokenLoader((SessionState) this.collaborator, (Context) this.environment, (UserRepository) this.handler, (MainViewModel) this.firstValue, (y0.s0_2) this.secondValue, null), 3);
                return N6.A_2.a;
            case 2:
                FirebaseUser currentUser = ((FirebaseAuth) this.environment).getCurrentUser();
                y0.s0_2 observableProduct = (y0.s0_2) this.handler;
                y0.s0_2 showLoginModal = (y0.s0_2) this.firstValue;
                y0.s0_2 showToast = (y0.s0_2) this.secondValue;
                l7.E_2 coroutineScope = (l7.E_2) this.owner;
                MainViewModel viewModel = (MainViewModel) this.collaborator;
                // A missing or anonymous user gets the login prompt instead of a purchase. In that
                // case secondValue holds a PremiumAuthCallbacks rather than a Boolean.
                if (currentUser == null || currentUser.isAnonymous()) {
                    showLoginModal.setValue(Boolean.TRUE);
                    showToast.setValue(new PremiumAuthCallbacks(coroutineScope, viewModel, observableProduct, 1));
                    viewModel.logAnalyticsEvent("buy_subscription_login_show");
                } else {
                    l7.G_2.z(coroutineScope, null, null, new PurchaseLaunchEffect(viewModel, observableProduct, null), 3);
                    viewModel.logAnalyticsEvent("buy_subscription_click_already_logged");
                }
                // Runs on both paths. No selected product, or a null name, is logged as the empty
                // string.
                StoreProduct storeProduct = (StoreProduct) observableProduct.getValue();
                String name = storeProduct != null ? storeProduct.getName() : null;
                if (name == null) {
                    name = "";
                }
                l7.G_2.z(androidx.lifecycle.Y_2.j(viewModel), null, null, new LogSubscriptionClick(null, viewModel, name), 3);
                return N6.A_2.a;
            default:
                Boolean bool = Boolean.TRUE;
                y0.s0_2 loadingState = (y0.s0_2) this.firstValue;
                // Loading is raised here and lowered again within this same synchronous call.
                loadingState.setValue(bool);
                MainViewModel mainViewModel = (MainViewModel) this.owner;
                FirebaseUser firebaseUser = (FirebaseUser) this.collaborator;
                String str;
                // The uid comes from the user captured at construction. It is recorded before
                // signOut, and it is empty when that user is null.
                if (firebaseUser == null || (str = firebaseUser.getUid()) == null) {
                    str = "";
                }
                mainViewModel.setCurrentUid(str);
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.handler;
                firebaseAuth.signOut();
                mainViewModel.setSuccessShown(false);
                Context context = (Context) this.environment;
                // The last argument 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, context.getString(2131689838), 1).show();
                Boolean bool2 = Boolean.FALSE;
                loadingState.setValue(bool2);
                ((y0.s0_2) this.secondValue).setValue(bool2);
                return N6.A_2.a;
        }
    }
}
