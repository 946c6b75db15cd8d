package app.tabs;

import G2.E_2;

import app.function.a_2;

import app.render.ConfigurationLambda;

import app.viewmodel2.MainViewModel;

import androidx.lifecycle.Y_2;

import l7.G_2;

import N6.A_2;

/**
 * Navigates to the tab chosen by index, then queues that tab's state reset on the view model's
 * scope.
 */
public final class TabNavigationAction implements a_2 {
    public final int index;
    public final E_2 navigator;
    public final MainViewModel viewModel;

    public TabNavigationAction(E_2 navigator, MainViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 5 map to fixed routes. Any other value, including a negative one, falls
        // through to "subsmanager".
        switch (this.index) {
            case 0:
                this.navigator.l("camera", new ConfigurationLambda(22));
                G_2.z(Y_2.j(this.viewModel), null, null, new ResetCameraState(this.viewModel, null), 3);
                break;
            case 1:
                this.navigator.l("salvos", new ConfigurationLambda(20));
                G_2.z(Y_2.j(this.viewModel), null, null, new ResetSalvosState(this.viewModel, null), 3);
                break;
            case 2:
                this.navigator.l("historico", new ConfigurationLambda(25));
                G_2.z(Y_2.j(this.viewModel), null, null, new ResetHistoricoState(this.viewModel, null), 3);
                break;
            case 3:
                this.navigator.l("profile", new ConfigurationLambda(21));
                G_2.z(Y_2.j(this.viewModel), null, null, new ResetProfileState(this.viewModel, null), 3);
                break;
            case 4:
                this.navigator.l("ajuda", new ConfigurationLambda(23));
                G_2.z(Y_2.j(this.viewModel), null, null, new ResetAjudaState(this.viewModel, null), 3);
                break;
            case 5:
                // Settings is the only route given a PreferencesHolder instead of a
                // ConfigurationLambda.
                this.navigator.l("settings", new PreferencesHolder(0));
                G_2.z(Y_2.j(this.viewModel), null, null, new ResetSettingsState(this.viewModel, null), 3);
                break;
            default:
                this.navigator.l("subsmanager", new ConfigurationLambda(24));
                G_2.z(Y_2.j(this.viewModel), null, null, new ResetSubsmanagerState(this.viewModel, null), 3);
                break;
        }
        // The same unit value is returned whichever branch ran.
        return A_2.a;
    }
}
