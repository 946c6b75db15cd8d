/*
 * Updates the favorite flag of a history entry for a signed-in user. create copies the view model,
 * entry, flag and callback into a new instance, and invoke runs it. invokeSuspend hands the
 * entry's id, the flag and the callback to the view model's updateFavorite and returns Unit
 * without suspending.
 */
package app.viewmodel2;

import br.com.velnodor.ajudaai.data.Historico;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;
    public final Historico historico;
    public final boolean favorite;
    public final Function0 callback;

    public SaveHistoryCoroutine(MainViewModel mainViewModel, Historico historico, boolean favorite, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.historico = historico;
        this.favorite = favorite;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveHistoryCoroutine(this.viewModel, this.historico, this.favorite, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SaveHistoryCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        // With no signed-in Firebase user nothing is done, and the callback is not run by this
        // code.
        if (mainViewModel.getFirebaseAuth().getCurrentUser() != null) {
            // Only the entry's id is passed on; other fields of historico are not read here.
            mainViewModel.updateFavorite(this.historico.getId(), this.favorite, this.callback);
        }
        return Unit.INSTANCE;
    }
}
