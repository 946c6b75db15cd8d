/*
 * Collects boolean emissions, storing each one as the view model's error DialogState and then
 * setting up and fetching Firebase Remote Config. When the stored dialog is visible, it also
 * launches a StartupCheck coroutine in the view model scope. The fetch result is handled
 * asynchronously by RemoteConfigCompleteListener, so emit returns Unit without waiting for it.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelKt;
import app.tabs.SemanticsLambda;
import app.ui.dialog.DialogState;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RemoteConfigCollector implements FlowCollector {
    public final MainViewModel this$0;

    public RemoteConfigCollector(MainViewModel mainViewModel) {
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A null emission throws NullPointerException on unboxing, before any state changes.
        boolean z = (Boolean) obj;
        DialogState dialogState;
        FirebaseRemoteConfig remoteConfig;
        MutableStateFlow mutableStateFlow = this.this$0.getMutableErrorState();
        // Replaces the whole DialogState with one built from the emitted value. It retries if
        // another writer changed the state between the read and compareAndSet.
        do {
            dialogState = (DialogState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(dialogState, new DialogState(z)));
        // Visibility is read back from the flow after the write rather than taken from z.
        if (((DialogState) this.this$0.getMutableErrorState().getValue()).getVisible()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupCheck(this.this$0, null));
        }
        // This block runs on every emission, so the settings, the defaults and a new fetch are
        // applied each time. Any exception here is dropped and emit still returns normally.
        try {
            remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
            remoteConfig.setConfigSettingsAsync(
                    RemoteConfigKt.remoteConfigSettings(new SemanticsLambda(21)));
            // XML resource with the default values
            remoteConfig.setDefaultsAsync(2131886086);
            remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(0, this.this$0, remoteConfig));
        } catch (Exception e) {
            // ignore
        }
        return Unit.INSTANCE;
    }
}
