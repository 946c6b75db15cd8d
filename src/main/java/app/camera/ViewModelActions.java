/*
 * Turns a view model action into a zero-argument function, chosen by the stored kind. Most kinds
 * change view model flags, record a trigger string or open dialogs, then return Unit. Some kinds
 * hand a new job object to l7.G_2.z, along with the value Y_2.j gives for the view model. Kinds 24
 * to 28 and the default skip the actions and return a field of the view model's userPreferences.
 */
package app.camera;

import app.subscription.ProfileSection;

import kotlin.jvm.functions.Function0;

import app.viewmodel2.ClearSelection;
import app.viewmodel2.EmitEventJob;
import app.viewmodel2.FilterResetter;
import app.viewmodel2.MainViewModel;
import app.viewmodel2.ResetStateJob;
import app.viewmodel2.SetFlagValue;
import app.viewmodel2.UpdateUserStateFlag;

import androidx.lifecycle.Y_2;

import kotlin.Unit;

public final class ViewModelActions implements Function0 {
    public final MainViewModel viewModel;
    public final int kind;

    /**
     * The argument order is kind first, then view model, unlike the other function objects in this
     * package.
     */
    public ViewModelActions(int kind, MainViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Cases 0 and 1 do the same thing: set restoring to true, then record the "cam_ballon"
            // trigger.
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.setRestoring(true);
                mainViewModel.trackTrigger("cam_ballon");
                return Unit.INSTANCE;
            case 1:
                MainViewModel mainViewModel2 = this.viewModel;
                mainViewModel2.setRestoring(true);
                mainViewModel2.trackTrigger("cam_ballon");
                return Unit.INSTANCE;
            case 2:
                this.viewModel.setHeaderVisible(false);
                return Unit.INSTANCE;
            case 3:
                MainViewModel mainViewModel3 = this.viewModel;
                // The getClass call throws NullPointerException early if the view model is null,
                // before Y_2.j or the job are touched.
                mainViewModel3.getClass();
                // A new FilterResetter is created on each invoke, so repeated calls hand off
                // separate jobs.
                l7.G_2.z(Y_2.j(mainViewModel3), null, null, new FilterResetter(mainViewModel3, null), 3);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.setSyncing(false);
                return Unit.INSTANCE;
            case 5:
                MainViewModel mainViewModel4 = this.viewModel;
                mainViewModel4.setMenuOpen(false);
                // The menu is closed before the profile save is requested, and both arguments to
                // saveUserProfile are null.
                mainViewModel4.saveUserProfile(null, null);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.setMenuOpen(false);
                return Unit.INSTANCE;
            case 7:
                MainViewModel mainViewModel5 = this.viewModel;
                // Checkout starts before restoring is set and the "ballon_limit" trigger is
                // recorded; all three run in that order in one call.
                mainViewModel5.startCheckout();
                mainViewModel5.setRestoring(true);
                mainViewModel5.trackTrigger("ballon_limit");
                return Unit.INSTANCE;
            case 8:
                this.viewModel.startCheckout();
                return Unit.INSTANCE;
            case 9:
                MainViewModel mainViewModel6 = this.viewModel;
                // Onboarding is marked not done, then the ClearSelection job is handed off, and
                // only then is the scroll progress set to 0.5.
                mainViewModel6.setOnboardingDone(false);
                l7.G_2.z(Y_2.j(mainViewModel6), null, null, new ClearSelection(null, mainViewModel6, false), 3);
                mainViewModel6.setScrollProgress(0.5F);
                return Unit.INSTANCE;
            case 10:
                ProfileSection profileSection = ProfileSection.SELECIONADO;
                // Case 23 repeats this exact call, opening the store dialog on the SELECIONADO
                // section.
                this.viewModel.showStoreDialog(profileSection);
                return Unit.INSTANCE;
            case 11:
                MainViewModel mainViewModel7 = this.viewModel;
                mainViewModel7.getClass();
                l7.G_2.z(Y_2.j(mainViewModel7), null, null, new ResetStateJob(mainViewModel7, null), 3);
                return Unit.INSTANCE;
            case 12:
                MainViewModel mainViewModel8 = this.viewModel;
                mainViewModel8.getClass();
                // Case 18 hands off the same EmitEventJob and then also closes the menu.
                l7.G_2.z(Y_2.j(mainViewModel8), null, null, new EmitEventJob(mainViewModel8, null), 3);
                return Unit.INSTANCE;
            case 13:
                this.viewModel.setAlertVisible(false);
                return Unit.INSTANCE;
            case 14:
                MainViewModel mainViewModel9 = this.viewModel;
                mainViewModel9.getClass();
                l7.G_2.z(Y_2.j(mainViewModel9), null, null, new UpdateUserStateFlag(null, mainViewModel9, false), 3);
                return Unit.INSTANCE;
            case 15:
                this.viewModel.setWelcomeShown(false);
                return Unit.INSTANCE;
            case 16:
                this.viewModel.setHistoricoFavorite("", false);
                return Unit.INSTANCE;
            case 17:
                MainViewModel mainViewModel10 = this.viewModel;
                mainViewModel10.getClass();
                l7.G_2.z(Y_2.j(mainViewModel10), null, null, new SetFlagValue(null, mainViewModel10, false), 3);
                return Unit.INSTANCE;
            case 18:
                MainViewModel mainViewModel11 = this.viewModel;
                mainViewModel11.getClass();
                l7.G_2.z(Y_2.j(mainViewModel11), null, null, new EmitEventJob(mainViewModel11, null), 3);
                mainViewModel11.setMenuOpen(false);
                return Unit.INSTANCE;
            case 19:
                MainViewModel mainViewModel12 = this.viewModel;
                mainViewModel12.setRestoring(true);
                // Only this kind both records a trigger and logs a separate analytics event name.
                mainViewModel12.trackTrigger("manager_expired");
                mainViewModel12.logAnalyticsEvent("show_paywall_manager_expired");
                return Unit.INSTANCE;
            case 20:
                MainViewModel mainViewModel13 = this.viewModel;
                mainViewModel13.setRestoring(true);
                // Kinds 20 and 21 follow the restoring-plus-trigger pattern of kinds 0 and 1, and
                // differ only in the trigger string.
                mainViewModel13.trackTrigger("manager_unspecified");
                return Unit.INSTANCE;
            case 21:
                MainViewModel mainViewModel14 = this.viewModel;
                mainViewModel14.setRestoring(true);
                mainViewModel14.trackTrigger("profile_button");
                return Unit.INSTANCE;
            case 22:
                this.viewModel.checkEntitlement(null);
                return Unit.INSTANCE;
            case 23:
                ProfileSection profileSection2 = ProfileSection.SELECIONADO;
                this.viewModel.showStoreDialog(profileSection2);
                return Unit.INSTANCE;
            case 24:
                // The preference reads return the field values directly, and any kind outside 0 to
                // 28 returns autoSpeak.
                return this.viewModel.userPreferences.voice;
            case 25:
                return this.viewModel.userPreferences.language;
            case 26:
                return this.viewModel.userPreferences.speechRate;
            case 27:
                return this.viewModel.userPreferences.fontSize;
            case 28:
                return this.viewModel.userPreferences.history;
            default:
                return this.viewModel.userPreferences.autoSpeak;
        }
    }
}
