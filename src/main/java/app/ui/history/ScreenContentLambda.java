/*
 * Two-argument callback that forwards the view model, Historico, index, content, both callbacks,
 * enabled, title and timestamp, with the composer, to a screen function. kind 0 calls
 * HistoryScreenKt2.HistoryScreen, and any other kind calls HistoricoItemKt.HistoricoItem. The
 * flags come from the stored changed value, run through R0_2.a.
 */
package app.ui.history;

import app.historico.ui.HistoricoItemKt;
import app.viewmodel2.MainViewModel;
import br.com.velnodor.ajudaai.data.Historico;

import y0.R0_2;

public final class ScreenContentLambda implements a7.e_2 {
    public final a7.e_2 content;
    public final boolean enabled;
    public final Historico historico;
    public final int index;
    public final int kind;
    public final MainViewModel navigator;
    public final a7.c_2 onAction;
    public final a7.c_2 onClick;
    public final String title;
    public final long timestamp;

    public ScreenContentLambda(MainViewModel mainViewModel, Historico historico2, int i, a7.e_2 binaryFunction, a7.c_2 unaryFunction, boolean z, String str, long j, a7.c_2 unaryFunction2, int i2, int i3) {
        this.kind = i3;
        this.navigator = mainViewModel;
        this.historico = historico2;
        this.index = i;
        this.content = binaryFunction;
        this.onAction = unaryFunction;
        this.enabled = z;
        this.title = str;
        this.timestamp = j;
        this.onClick = unaryFunction2;
        this.changed = i2;
    }

    private final Object invoke(y0.l_2 composer, int i) {
        switch (this.kind) {
            case 0:
                HistoryScreenKt2.HistoryScreen(this.navigator, this.historico, this.index, this.content, this.onAction, this.enabled, this.title, this.timestamp, this.onClick, composer, R0_2.a(this.changed | 1));
                return N6.A_2.a;
            default:
                HistoricoItemKt.HistoricoItem(this.navigator, this.historico, this.index, this.content, this.onAction, this.enabled, this.title, this.timestamp, this.onClick, composer, R0_2.a(this.changed | 1));
                return N6.A_2.a;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((y0.l_2) obj, ((Number) obj2).intValue());
    }

    /**
     * Declared after the methods but assigned in the constructor from i2; bit 0 is forced on in
     * invoke, so 0 goes to R0_2.a as 1.
     */
    public final int changed;
}
