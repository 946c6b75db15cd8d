/*
 * Writes a user's ticket count to the Realtime Database at users/<uid>/tickets. The outcome is
 * reported to a TicketWriteListener, which retries on error. invokeSuspend only starts the
 * asynchronous setValue and returns Unit. The write's result arrives later, through the listener.
 */
package app.viewmodel2;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WriteTicketToDatabase extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseUser f$user;
    /**
     * Count to store. It is also handed to the listener so a retry writes the same number.
     */
    public final long f$newCounterValue;
    public final MainViewModel viewModel;

    public WriteTicketToDatabase(MainViewModel viewModel, FirebaseUser firebaseUser, long newCounterValue, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.f$user = firebaseUser;
        this.f$newCounterValue = newCounterValue;
    }

    /**
     * Ignores the scope value; the new instance keeps the same view model, user and count.
     */
    public final Continuation create(Object value, Continuation<?> continuation) {
        WriteTicketToDatabase writeTicketToDatabase = new WriteTicketToDatabase(this.viewModel, this.f$user, this.f$newCounterValue, continuation);
        return writeTicketToDatabase;
    }

    public final Object invoke(Object scope, Object completion) {
        return ((WriteTicketToDatabase) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The path is built from the view model's root reference, so the write lands under
        // whatever location that reference points to.
        DatabaseReference usersRef = this.viewModel.getDatabaseReference().child("users");
        FirebaseUser firebaseUser = this.f$user;
        // getUid is called on the captured user, so a null user throws here before any write
        // starts. The long is boxed because setValue takes an Object.
        usersRef.child(firebaseUser.getUid()).child("tickets").setValue(Boxing.boxLong(this.f$newCounterValue), new TicketWriteListener(this.viewModel, firebaseUser, this.f$newCounterValue));
        return Unit.INSTANCE;
    }
}
