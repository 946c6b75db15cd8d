/*
 * Collects flow emissions into a Compose MutableState, and the variant fixed at construction
 * decides how. Variant 0 latches the state to true when a StartEvent arrives. Every other variant
 * ignores the emitted value and stores the current Firebase user's email.
 */
package app.subscription;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.AuthKt;
import com.google.firebase.Firebase;

import app.main.NavigationEvent;
import app.main.StartEvent;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AuthStateCollector implements FlowCollector {
    public final int variant;
    public final MutableState state;

    public AuthStateCollector(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Other events never reset it, so the state stays true once it is set.
                if (((NavigationEvent) obj) instanceof StartEvent) {
                    this.state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                String str = null;
                FirebaseUser currentUser = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
                // With no signed-in user str stays null, so the state is cleared to null.
                if (currentUser != null) {
                    str = currentUser.getEmail();
                }
                this.state.setValue(str);
                return Unit.INSTANCE;
        }
    }
}
