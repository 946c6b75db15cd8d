/*
 * ViewModelProvider factory that holds six dependencies and builds a MainViewModel from them. Each
 * create call constructs a new MainViewModel with the same shared dependency instances, whatever
 * class is requested.
 */
package app.viewmodel2;

import android.net.ConnectivityManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.preferences.PreferenceKeys;
import app.repository.HistoricoRepository;
import app.repository.PromptsRepository;
import app.repository.SalvosRepository;
import br.com.velnodor.ajudaai.AjudaAiApplication;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final HistoricoRepository adRepository;
    public final AjudaAiApplication application;
    public final SalvosRepository billingRepository;
    public final ConnectivityManager connectivityManager;
    public final PreferenceKeys sessionRepository;
    public final PromptsRepository subscriptionRepository;

    /**
     * Stores the dependencies as given, with no null checks; they are passed on unchanged at each
     * create.
     */
    public ViewModelFactory(SalvosRepository billingRepository, PromptsRepository subscriptionRepository, HistoricoRepository adRepository, PreferenceKeys preferenceKeys, ConnectivityManager connectivityManager, AjudaAiApplication application) {
        this.billingRepository = billingRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.adRepository = adRepository;
        this.sessionRepository = preferenceKeys;
        this.connectivityManager = connectivityManager;
        this.application = application;
    }

    /**
     * modelClass is ignored, so a request for any other class still receives a MainViewModel,
     * which fails only when the caller casts it.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        // Argument order matches the constructor: billing, subscription and ad repositories, then
        // session keys, connectivity manager and application.
        return new MainViewModel(this.billingRepository, this.subscriptionRepository, this.adRepository, this.sessionRepository, this.connectivityManager, this.application);
    }
}
