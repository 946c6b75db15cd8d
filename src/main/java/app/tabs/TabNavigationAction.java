/*
 * Turns a fixed tab index into navigation plus a flag reset on MainViewModel. invoke looks up
 * index in a switch and calls navigate on the NavHostController with that tab's route and a
 * ConfigurationLambda or PreferencesHolder. It then launches the matching reset lambda in the view
 * model's viewModelScope with an empty context and default start. navigate(DrawerSection) is a
 * second entry point into the same path.
 */
package app.tabs;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import app.render.ConfigurationLambda;

import app.viewmodel2.MainViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

public final class TabNavigationAction implements Function0 {
    public final int index;
    public final NavHostController navigator;
    public final MainViewModel viewModel;

    /**
     * index is fixed here, so each instance always leads to one tab.
     */
    public TabNavigationAction(NavHostController navigator, MainViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // 0 to 5 map to camera, salvos, historico, profile, ajuda and settings; any other value,
        // such as 6 or -1, falls to subsmanager.
        switch (this.index) {
            case 0:
                this.navigator.navigate("camera", new ConfigurationLambda(22));
                // Navigation is requested first. launch then returns at once and the reset runs in
                // viewModelScope, so it is cancelled with the view model, not with the caller.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetCameraState(this.viewModel, null));
                break;
            case 1:
                this.navigator.navigate("salvos", new ConfigurationLambda(20));
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetSalvosState(this.viewModel, null));
                break;
            case 2:
                this.navigator.navigate("historico", new ConfigurationLambda(25));
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetHistoricoState(this.viewModel, null));
                break;
            case 3:
                this.navigator.navigate("profile", new ConfigurationLambda(21));
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetProfileState(this.viewModel, null));
                break;
            case 4:
                this.navigator.navigate("ajuda", new ConfigurationLambda(23));
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetAjudaState(this.viewModel, null));
                break;
            case 5:
                // Only this route uses PreferencesHolder rather than a ConfigurationLambda.
                this.navigator.navigate("settings", new PreferencesHolder(0));
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetSettingsState(this.viewModel, null));
                break;
            default:
                this.navigator.navigate("subsmanager", new ConfigurationLambda(24));
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetSubsmanagerState(this.viewModel, null));
                break;
        }
        return Unit.INSTANCE;
    }

    /** The rail's camera entry: the section it is shown in changes nothing. */
    public final Object navigate(DrawerSection section) {
        // The destination depends on index alone; an instance built with index 3 still goes to
        // profile here.
        return invoke();
    }
}
