/*
 * Bundles many small screen actions into one Function0 selected by an action code, all sharing one
 * MainViewModel and one Compose MutableState. The state holds a Boolean flag for codes 0, 3, 4, 5,
 * 7, 15, 16 and any unlisted code, and a RevenueCat CustomerInfo for codes 1, 2, 6, 8 to 14 and
 * 17, so the state passed in must match the code. Most codes either toggle the flag and start a
 * view model coroutine, or read the premium entitlement and open a manager screen, and some of
 * them also log an analytics event.
 */
package app.subscription;

import app.viewmodel2.DeleteAccountFlow;
import app.viewmodel2.DeleteUserData;
import app.viewmodel2.MainViewModel;
import app.viewmodel2.RefreshCustomerInfoCoroutine;
import app.viewmodel2.ResetPurchaseStateJob;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PremiumStateAction implements Function0<Object> {
    /**
     * Chosen by the caller. Any value outside 0 to 17 falls to the default branch, which behaves
     * like code 3.
     */
    public final int action;
    public final MainViewModel viewModel;
    public final MutableState state;

    public PremiumStateAction(int action, MainViewModel mainViewModel, MutableState state) {
        this.action = action;
        this.viewModel = mainViewModel;
        this.state = state;
    }

    /**
     * Returns Unit for every code except 6, which returns whatever openPlanManager returns. That
     * is why the return type is Object.
     */
    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // The flag is cleared in the same call, before the deletion coroutine starts.
                this.state.setValue(Boolean.FALSE);
                MainViewModel mainViewModel = this.viewModel;
                // DeleteAccountFlow runs in the view model's scope, so it is cancelled with the
                // view model rather than with the screen.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountFlow(mainViewModel, null));
                return Unit.INSTANCE;
            }
            case 1: {
                // Looks up the premium entitlement. A null CustomerInfo, null entitlements or no
                // premium entry all give a null identifier, which is still passed on to
                // openSubscriptionManager. For example, a customer with no premium entitlement
                // opens the manager with null.
                CustomerInfo customerInfo = (CustomerInfo) this.state.getValue();
                EntitlementInfos entitlements;
                EntitlementInfo info;
                String productIdentifier;
                if (customerInfo != null && (entitlements = customerInfo.getEntitlements()) != null
                        && (info = entitlements.get("premium")) != null) {
                    productIdentifier = info.getProductIdentifier();
                } else {
                    productIdentifier = null;
                }
                this.viewModel.openSubscriptionManager(productIdentifier);
                return Unit.INSTANCE;
            }
            case 2: {
                // Same lookup and call as code 1.
                CustomerInfo customerInfo = (CustomerInfo) this.state.getValue();
                EntitlementInfos entitlements;
                EntitlementInfo info;
                String productIdentifier;
                if (customerInfo != null && (entitlements = customerInfo.getEntitlements()) != null
                        && (info = entitlements.get("premium")) != null) {
                    productIdentifier = info.getProductIdentifier();
                } else {
                    productIdentifier = null;
                }
                this.viewModel.openSubscriptionManager(productIdentifier);
                return Unit.INSTANCE;
            }
            case 3:
                // Clears the input text, with false as the second argument, and then sets the flag
                // true.
                this.viewModel.setInputText("", false);
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4: {
                // Shows a fixed confirmation message through the view model, then clears the flag.
                MainViewModel.showMessage(this.viewModel, "Item deletado com sucesso!");
                Boolean hidden = Boolean.FALSE;
                this.state.setValue(hidden);
                return Unit.INSTANCE;
            }
            case 5:
                // Clears the flag and logs that the subscription login prompt was dismissed.
                this.state.setValue(Boolean.FALSE);
                this.viewModel.logAnalyticsEvent("buy_subscription_login_dismiss");
                return Unit.INSTANCE;
            case 6: {
                // Unlike the other lookups, this one reads the product plan identifier of the
                // premium entitlement. It is null if any link in the chain is missing.
                CustomerInfo customerInfo = (CustomerInfo) this.state.getValue();
                EntitlementInfos entitlements;
                EntitlementInfo info;
                String productPlanIdentifier;
                if (customerInfo != null && (entitlements = customerInfo.getEntitlements()) != null
                        && (info = entitlements.get("premium")) != null) {
                    productPlanIdentifier = info.getProductPlanIdentifier();
                } else {
                    productPlanIdentifier = null;
                }
                // The only branch that returns a value other than Unit.
                return this.viewModel.openPlanManager(productPlanIdentifier);
            }
            case 7: {
                // Sets the flag true before launching the customer info refresh, which gets false
                // as its last constructor argument, and then logs manager_refresh.
                Boolean shown = Boolean.TRUE;
                this.state.setValue(shown);
                MainViewModel mainViewModel = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCustomerInfoCoroutine(null, mainViewModel, false));
                mainViewModel.logAnalyticsEvent("manager_refresh");
                return Unit.INSTANCE;
            }
            case 8: {
                // Same entitlement lookup as code 1, then logs a resume event after opening the
                // manager.
                CustomerInfo customerInfo = (CustomerInfo) this.state.getValue();
                EntitlementInfos entitlements;
                EntitlementInfo info;
                String productIdentifier;
                if (customerInfo != null && (entitlements = customerInfo.getEntitlements()) != null
                        && (info = entitlements.get("premium")) != null) {
                    productIdentifier = info.getProductIdentifier();
                } else {
                    productIdentifier = null;
                }
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.openSubscriptionManager(productIdentifier);
                mainViewModel.logAnalyticsEvent("manager_play_store_resume");
                return Unit.INSTANCE;
            }
            case 9: {
                // Codes 9 and 10 both open the manager and log the same fix-payment event.
                CustomerInfo customerInfo = (CustomerInfo) this.state.getValue();
                EntitlementInfos entitlements;
                EntitlementInfo info;
                String productIdentifier;
                if (customerInfo != null && (entitlements = customerInfo.getEntitlements()) != null
                        && (info = entitlements.get("premium")) != null) {
                    productIdentifier = info.getProductIdentifier();
                } else {
                    productIdentifier = null;
                }
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.openSubscriptionManager(productIdentifier);
                mainViewModel.logAnalyticsEvent("manager_play_store_fix_payment");
                return Unit.INSTANCE;
            }
            case 10: {
                CustomerInfo customerInfo = (CustomerInfo) this.state.getValue();
                EntitlementInfos entitlements;
                EntitlementInfo info;
                String productIdentifier;
                if (customerInfo != null && (entitlements = customerInfo.getEntitlements()) != null
                        && (info = entitlements.get("premium")) != null) {
                    productIdentifier = info.getProductIdentifier();
                } else {
                    productIdentifier = null;
                }
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.openSubscriptionManager(productIdentifier);
                mainViewModel.logAnalyticsEvent("manager_play_store_fix_payment");
                return Unit.INSTANCE;
            }
            case 11: {
                // Opens the manager for the premium product, then logs a reactivate event.
                CustomerInfo customerInfo = (CustomerInfo) this.state.getValue();
                EntitlementInfos entitlements;
                EntitlementInfo info;
                String productIdentifier;
                if (customerInfo != null && (entitlements = customerInfo.getEntitlements()) != null
                        && (info = entitlements.get("premium")) != null) {
                    productIdentifier = info.getProductIdentifier();
                } else {
                    productIdentifier = null;
                }
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.openSubscriptionManager(productIdentifier);
                mainViewModel.logAnalyticsEvent("manager_play_store_reactivate");
                return Unit.INSTANCE;
            }
            case 12: {
                // Codes 12, 13, 14 and 17 open the manager exactly as codes 1 and 2 do, with no
                // analytics event.
                CustomerInfo customerInfo = (CustomerInfo) this.state.getValue();
                EntitlementInfos entitlements;
                EntitlementInfo info;
                String productIdentifier;
                if (customerInfo != null && (entitlements = customerInfo.getEntitlements()) != null
                        && (info = entitlements.get("premium")) != null) {
                    productIdentifier = info.getProductIdentifier();
                } else {
                    productIdentifier = null;
                }
                this.viewModel.openSubscriptionManager(productIdentifier);
                return Unit.INSTANCE;
            }
            case 13: {
                CustomerInfo customerInfo = (CustomerInfo) this.state.getValue();
                EntitlementInfos entitlements;
                EntitlementInfo info;
                String productIdentifier;
                if (customerInfo != null && (entitlements = customerInfo.getEntitlements()) != null
                        && (info = entitlements.get("premium")) != null) {
                    productIdentifier = info.getProductIdentifier();
                } else {
                    productIdentifier = null;
                }
                this.viewModel.openSubscriptionManager(productIdentifier);
                return Unit.INSTANCE;
            }
            case 14: {
                CustomerInfo customerInfo = (CustomerInfo) this.state.getValue();
                EntitlementInfos entitlements;
                EntitlementInfo info;
                String productIdentifier;
                if (customerInfo != null && (entitlements = customerInfo.getEntitlements()) != null
                        && (info = entitlements.get("premium")) != null) {
                    productIdentifier = info.getProductIdentifier();
                } else {
                    productIdentifier = null;
                }
                this.viewModel.openSubscriptionManager(productIdentifier);
                return Unit.INSTANCE;
            }
            case 15: {
                // Clears the flag, then launches DeleteUserData in the view model's scope.
                this.state.setValue(Boolean.FALSE);
                MainViewModel mainViewModel = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteUserData(mainViewModel, null));
                return Unit.INSTANCE;
            }
            case 16: {
                // Clears the flag, then launches ResetPurchaseStateJob in the view model's scope.
                this.state.setValue(Boolean.FALSE);
                MainViewModel mainViewModel = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPurchaseStateJob(mainViewModel, null));
                return Unit.INSTANCE;
            }
            case 17: {
                CustomerInfo customerInfo = (CustomerInfo) this.state.getValue();
                EntitlementInfos entitlements;
                EntitlementInfo info;
                String productIdentifier;
                if (customerInfo != null && (entitlements = customerInfo.getEntitlements()) != null
                        && (info = entitlements.get("premium")) != null) {
                    productIdentifier = info.getProductIdentifier();
                } else {
                    productIdentifier = null;
                }
                this.viewModel.openSubscriptionManager(productIdentifier);
                return Unit.INSTANCE;
            }
            default:
                // Any code not listed above, including negative values and values above 17, clears
                // the input and sets the flag true, just like code 3.
                this.viewModel.setInputText("", false);
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
