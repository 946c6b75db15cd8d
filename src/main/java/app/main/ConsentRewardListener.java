/*
 * Handles two callbacks for the activity. A successful consent-info update either goes straight to
 * the ad flow or first loads a consent form. An earned reward sends three updates to the main view
 * model. Both paths hand their work to coroutines or the ad loader and return without waiting for
 * it.
 */
package app.main;

import androidx.lifecycle.ViewModelKt;
import app.viewmodel2.CurrentUserChecker;
import app.viewmodel2.MainViewModel;
import app.viewmodel2.ResetCounter;
import app.viewmodel2.SetFlagValue;

import br.com.velnodor.ajudaai.ui.MainActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbi;
import com.google.android.gms.internal.consent_sdk.zzbj;
import com.google.android.gms.internal.consent_sdk.zzbk;
import com.google.android.gms.internal.consent_sdk.zzco;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConsentRewardListener implements g5.e_2, OnUserEarnedRewardListener {
    public final MainActivity activity;

    public ConsentRewardListener(MainActivity activity) {
        this.activity = activity;
    }

    // Chamado quando as informações de consentimento são atualizadas com sucesso
    @Override
    public void onConsentInfoUpdateSuccess() {
        MainActivity activity = this.activity;
        ConsentAdLoader adCallback = new ConsentAdLoader(activity);
        // When the consent information for the activity reports that ads can be requested, the ad
        // loader runs at once. Otherwise a consent form load is started through zzc(), and both
        // callback objects are given the same loader.
        if (zza.zza(activity).zzb().canRequestAds()) {
            adCallback.showAd();
        } else {
            zzbk consentFormLoader = zza.zza(activity).zzc();
            zzco.zza();
            consentFormLoader.zzb(new zzbi(activity, adCallback), new zzbj(adCallback));
        }
    }

    // Chamado quando o usuário ganha uma recompensa
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        int defaultValue = MainActivity.defaultValue;
        MainActivity mainActivity = activity;
        MainViewModel mainViewModel = mainActivity.getMainViewModel();
        // The three launches are independent in the view model's scope. None waits for another, so
        // this code does not fix the order in which they complete, and their lifetime follows the
        // view model rather than the activity.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CurrentUserChecker(mainViewModel, null));
        MainViewModel counterViewModel = mainActivity.getMainViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(counterViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetCounter(counterViewModel, null));
        MainViewModel flagViewModel = mainActivity.getMainViewModel();
        // SetFlagValue takes the view model as its second argument and true as the value to set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(flagViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetFlagValue(null, flagViewModel, true));
    }
}
