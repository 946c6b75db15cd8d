/*
 * Stores a captured ImageResult in MainViewModel's results state each time the lambda runs. create
 * and invoke clone the lambda for a new continuation and run it immediately. invokeSuspend does a
 * single write and returns Unit without suspending.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.ImageResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sets the captured ImageResult as the value of the results state.
 * Unlike the other updates here, it has no compare-and-set loop of its own.
 */
public final class SetResultUpdate extends SuspendLambda implements BinaryFunction {

    public final MainViewModel this$0;
    /**
     * The result written on each run; it is fixed at construction.
     */
    public final ImageResult $result;

    public SetResultUpdate(MainViewModel mainViewModel, ImageResult imageResult, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$result = imageResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetResultUpdate(this.this$0, this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetResultUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The new value does not depend on the old one, so a plain setValue is enough; if two of
        // these race, the later write wins.
        this.this$0.getResultsState().setValue(this.$result);
        return Unit.INSTANCE;
    }
}
