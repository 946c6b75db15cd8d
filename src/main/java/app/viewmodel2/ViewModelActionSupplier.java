/*
 * Zero-argument action chosen by index. Indexes 0 to 8 return one of nine sources from the view
 * model's repository without changing anything. Indexes 9 to 20 act on the view model and return
 * N6.A_2.a, and any other index, negative ones included, does the same as 20. Several actions pass
 * a new coroutine object to l7.G_2.z together with androidx.lifecycle.Y_2.j applied to the view
 * model.
 */
package app.viewmodel2;

import app.subscription.ProfileSection;

public final class ViewModelActionSupplier implements a7.a_2 {
    public final int index;
    public final MainViewModel viewModel;

    public ViewModelActionSupplier(int index, MainViewModel viewModel) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // index is fixed at construction, so one instance always performs the same action.
        switch (this.index) {
            case 0:
                return this.viewModel.repository.firstSource;
            case 1:
                return this.viewModel.repository.secondSource;
            case 2:
                return this.viewModel.repository.thirdSource;
            case 3:
                return this.viewModel.repository.fourthSource;
            case 4:
                return this.viewModel.repository.fifthSource;
            case 5:
                return this.viewModel.repository.sixthSource;
            case 6:
                return this.viewModel.repository.seventhSource;
            case 7:
                return this.viewModel.repository.eighthSource;
            case 8:
                return this.viewModel.repository.ninthSource;
            case 9:
                this.viewModel.showStoreDialog(ProfileSection.SHARE);
                return N6.A_2.a;
            case 10:
                this.viewModel.setCloudSync(true);
                return N6.A_2.a;
            case 11: {
                MainViewModel mainViewModel = this.viewModel;
                l7.G_2.z(androidx.lifecycle.Y_2.j(mainViewModel), null, null, new LoadAccountCoroutine(mainViewModel, null), 3);
                return N6.A_2.a;
            }
            case 12: {
                MainViewModel mainViewModel = this.viewModel;
                // UpdateStateCoroutine here and SyncPurchasesCoroutine in case 14 are both built
                // with false as their flag.
                l7.G_2.z(androidx.lifecycle.Y_2.j(mainViewModel), null, null, new UpdateStateCoroutine(null, mainViewModel, false), 3);
                return N6.A_2.a;
            }
            case 13:
                this.viewModel.setPurchaseInProgress(false);
                return N6.A_2.a;
            case 14: {
                MainViewModel mainViewModel = this.viewModel;
                // getClass() throws NullPointerException if the field is null, before the
                // coroutine is built.
                mainViewModel.getClass();
                l7.G_2.z(androidx.lifecycle.Y_2.j(mainViewModel), null, null, new SyncPurchasesCoroutine(null, mainViewModel, false), 3);
                return N6.A_2.a;
            }
            case 15:
                this.viewModel.setDeleting(false);
                return N6.A_2.a;
            case 16:
                this.viewModel.setRestoreFailed(false);
                return N6.A_2.a;
            case 17:
                this.viewModel.setDebugMode(false);
                return N6.A_2.a;
            case 18:
                // Debug mode is cleared before restorePurchases is called; case 17 clears it
                // without restoring.
                this.viewModel.setDebugMode(false);
                this.viewModel.restorePurchases();
                return N6.A_2.a;
            case 19:
                this.viewModel.setRestoring(false);
                // The paywall_dismiss event is logged only for index 19, after the restoring flag
                // is cleared.
                this.viewModel.logAnalyticsEvent("paywall_dismiss");
                return N6.A_2.a;
            case 20:
                this.viewModel.setPremiumActive(false);
                return N6.A_2.a;
            // Same as case 20, so an out-of-range index still clears premium instead of failing.
            default:
                this.viewModel.setPremiumActive(false);
                return N6.A_2.a;
        }
    }
}
