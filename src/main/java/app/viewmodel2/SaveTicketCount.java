/*
 * Writes a ticket count for a Firebase user to the Realtime Database node users/{uid}/tickets. It
 * runs as a coroutine body with the view model, the user and the count captured at construction;
 * create clones those captures for each run and invoke starts it.
 */
package app.viewmodel2;

import com.google.firebase.auth.FirebaseUser;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveTicketCount extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The count is fixed when the coroutine is built, so later changes elsewhere do not alter what
     * this run writes.
     */
    public final long $currentTickets;
    public final FirebaseUser $it;
    public final MainViewModel this$0;

    public SaveTicketCount(MainViewModel mainViewModel, FirebaseUser firebaseUser, long j, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$it = firebaseUser;
        this.$currentTickets = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveTicketCount(this.this$0, this.$it, this.$currentTickets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveTicketCount) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // setValue returns at once. This coroutine neither waits for the write nor handles its
        // failure, and a second run replaces the value at the same node.
        this.this$0.getDatabaseReference().child("users").child(this.$it.getUid()).child("tickets").setValue(new Long(this.$currentTickets));
        return Unit.INSTANCE;
    }
}
