/*
 * Orders Historico entries by date, newest first, by comparing the second argument's date against
 * the first's.
 */
package app.viewmodel2;

import br.com.velnodor.ajudaai.data.Historico;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class HistoricoDateComparator implements Comparator {
    @Override
    public final int compare(Object historico, Object historico2) {
        // compareValues ranks null below any value, so with the arguments reversed, entries with a
        // null date sort last.
        return ComparisonsKt.compareValues(((Historico) historico2).getDate(), ((Historico) historico).getDate());
    }
}
