/*
 * A three-argument flow callback whose every path calls syncSubscription on the view model and
 * returns Unit. invoke ignores its first two arguments and builds a new instance bound to the
 * continuation passed third. It then runs invokeSuspend on that instance at once. The debounceMs
 * field only picks a switch branch, and all branches run the same body.
 */
package app.viewmodel2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Flow callback that calls syncSubscription on the view model; all three variants do the same.
 * */
public final class RetryOnErrorJob extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Serves only as a branch selector. Values 0 and 1 have their own cases, and every other value
     * falls to the default, which invoke rebuilds as 2. No timing is derived from it here.
     */
    public final int debounceMs;
    public final MainViewModel viewModel;

    public RetryOnErrorJob(int i, Continuation c, MainViewModel vm) {
        super(3, c);
        debounceMs = i;
        viewModel = vm;
    }

    @Override public Object invoke(Object a, Object b, Object c) {
        int variant = debounceMs;

        // Example: an instance made with 7 takes the default branch here and creates a job with 2.
        // That job also reaches the default branch in invokeSuspend.
        switch (variant) {
            case 0 -> {
                RetryOnErrorJob job = new RetryOnErrorJob(0, (Continuation) c, viewModel);
                Unit result = Unit.INSTANCE;
                // The value returned by invokeSuspend is discarded; invoke returns Unit in every
                // branch.
                job.invokeSuspend(result);
                return result;
            }
            case 1 -> {
                RetryOnErrorJob job = new RetryOnErrorJob(1, (Continuation) c, viewModel);
                Unit result = Unit.INSTANCE;
                job.invokeSuspend(result);
                return result;
            }
            default -> {
                RetryOnErrorJob job = new RetryOnErrorJob(2, (Continuation) c, viewModel);
                Unit result = Unit.INSTANCE;
                job.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override public Object invokeSuspend(Object o) {
        Unit unit = Unit.INSTANCE;

        switch (debounceMs) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when resumed with a failed Result. invoke passes Unit, so only an
                // exception from syncSubscription itself can reach the caller.
                ResultKt.throwOnFailure(o);
                viewModel.syncSubscription();
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                viewModel.syncSubscription();
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                viewModel.syncSubscription();
                return unit;
            }
        }
    }
}
