/*
 * Firebase Realtime Database completion callback for a user write. On success it starts an
 * UpdateCounterState coroutine on the IO dispatcher in the view model's scope, calls sendMessage
 * with the user id and logs a write_new_user event. On error it falls back to initBilling with the
 * saved context.
 */
package app.viewmodel2;

import android.content.Context;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UserWriteListener implements DatabaseReference.CompletionListener {

    public final MainViewModel viewModel;
    public final long timestamp;
    public final String userId;
    public final Context context;

    public UserWriteListener(MainViewModel viewModel, long timestamp, String userId, Context context) {
        this.viewModel = viewModel;
        this.timestamp = timestamp;
        this.userId = userId;
        this.context = context;
    }

    @Override
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        if (databaseError == null) {
            // The cast keeps only the low 32 bits of the timestamp.
            int time = (int) this.timestamp;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateCounterState(time, null, viewModel));
            // launch returns without waiting, so this call and the log event may run before the
            // coroutine finishes.
            MainViewModel.sendMessage(viewModel, this.userId);
            viewModel.getAnalytics().logEvent("write_new_user", null);
        } else {
            viewModel.initBilling(this.context);
        }
    }
}
