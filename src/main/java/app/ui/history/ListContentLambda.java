/*
 * Two-argument callback that forwards the captured modifier, view model, items, Historico and
 * action callback to a list function. kind 0 calls HistoryListScreenKt.HistoryList, and any other
 * kind calls HistoricoListScreen.HistoricoList. Both pass the composer and the stored changed
 * flags, run through R0_2.a.
 */
package app.ui.history;

import app.historico.ui.HistoricoListScreen;
import app.viewmodel2.MainViewModel;
import br.com.velnodor.ajudaai.data.Historico;

import java.util.List;

import y0.R0_2;

public final class ListContentLambda implements a7.e_2 {
    public final List items;
    public final int kind;
    public final androidx.compose.ui.g_2 modifier;
    public final Historico historico;
    public final a7.c_2 onAction;
    public final MainViewModel navigator;

    /**
     * Flags saved at construction; bit 0 is forced on before R0_2.a, so 4 becomes 5 and 5 stays 5.
     */
    public final int changed;

    public ListContentLambda(androidx.compose.ui.g_2 modifier, MainViewModel mainViewModel, List list, Historico historico, a7.c_2 unaryFunction, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.navigator = mainViewModel;
        this.items = list;
        this.historico = historico;
        this.onAction = unaryFunction;
        this.changed = i;
    }

    private final Object invoke(y0.l_2 composer, int i) {
        switch (this.kind) {
            case 0:
                HistoryListScreenKt.HistoryList(this.modifier, this.navigator, this.items, this.historico, this.onAction, composer, R0_2.a(this.changed | 1));
                return N6.A_2.a;
            default:
                HistoricoListScreen.HistoricoList(this.modifier, this.navigator, this.items, this.historico, this.onAction, composer, R0_2.a(this.changed | 1));
                return N6.A_2.a;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((y0.l_2) obj, ((Number) obj2).intValue());
    }
}
