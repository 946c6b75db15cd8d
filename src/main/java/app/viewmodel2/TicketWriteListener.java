/*
 * Reacts to completion of the database write for a user's ticket count. A write that fails starts
 * RetryWithBackoff in the view model's scope with the same user and value. A write that succeeds
 * does nothing.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelKt;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TicketWriteListener implements DatabaseReference.CompletionListener {
    public final FirebaseUser f$user;
    /**
     * Counter value from the write that just finished. It is handed unchanged to the retry.
     */
    public final long f$newCounterValue;
    public final MainViewModel viewModel;

    public TicketWriteListener(MainViewModel viewModel, FirebaseUser firebaseUser, long newCounterValue) {
        this.viewModel = viewModel;
        this.f$user = firebaseUser;
        this.f$newCounterValue = newCounterValue;
    }

    /**
     * Launched in viewModelScope, so the retry is cancelled along with the view model.
     * EmptyCoroutineContext leaves the dispatcher to the scope.
     */
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        if (databaseError != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryWithBackoff(this.viewModel, this.f$user, this.f$newCounterValue, null));
        }
    }
}
