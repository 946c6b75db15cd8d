package app.viewmodel2;

import br.com.velnodor.ajudaai.data.Historico;

public final class SaveHistoryCoroutine extends T6.j_2 implements a7.e_2 {

    public final MainViewModel viewModel;
    public final Historico historico;
    public final boolean favorite;
    public final a7.a_2 callback;

    public SaveHistoryCoroutine(MainViewModel mainViewModel, Historico historico, boolean favorite, a7.a_2 callback, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.historico = historico;
        this.favorite = favorite;
        this.callback = callback;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new SaveHistoryCoroutine(this.viewModel, this.historico, this.favorite, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SaveHistoryCoroutine) create((l7.E_2) obj, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        MainViewModel mainViewModel = this.viewModel;
        // With no signed-in user nothing is saved, and this code never calls callback, so a caller
        // waiting on it gets no signal.
        if (mainViewModel.getFirebaseAuth().getCurrentUser() != null) {
            // Only the entry's id and the favorite flag are passed on; no other Historico field is
            // read here.
            mainViewModel.updateFavorite(this.historico.getId(), this.favorite, this.callback);
        }
        return N6.A_2.a;
    }
}
