/*
 * Appends one character to the answer text held in the view model's historico state flow, as a
 * coroutine body that captures the view model and the character. create builds a fresh instance
 * with the same captures, invoke runs it, and invokeSuspend makes the change in a single pass
 * without suspending.
 */
package app.viewmodel2;

import app.ui.state.AnswerState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppendCharToInput extends SuspendLambda implements Function2<Object, Object, Object> {
    public final char $value;
    public final MainViewModel this$0;

    public AppendCharToInput(MainViewModel mainViewModel, char c, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$value = c;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppendCharToInput(this.this$0, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AppendCharToInput) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AnswerState answerState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.getHistoricoState();
        // Reads the current value and builds a copy whose answer is the flow's current answer plus
        // the character, so an answer of "ab" and a value of 'c' give "abc". compareAndSet fails
        // if another writer changed the state in between, and the loop then rebuilds the copy from
        // the newer value.
        do {
            answerState = (AnswerState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(answerState, AnswerState.copy$default(answerState, null, ((AnswerState) this.this$0.getHistoricoState().getValue()).getAnswer() + this.$value, false, false, false, false, null, 125)));
        return Unit.INSTANCE;
    }
}
