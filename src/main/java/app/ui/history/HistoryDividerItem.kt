/*
 * Draws one history entry as a list item. Unless the changed flags allow skipping, it wraps
 * HistoryCardContent for the entry in a v0.Q_2.b call whose modifier starts from a fill-width
 * element and adds 16 of padding.
 */
package app.ui.history

import androidx.compose.foundation.layout.FillElement
import br.com.velnodor.ajudaai.data.Historico

class HistoryDividerItem(val item: Historico) : a7.f_2<e0.e_2, y0.l_2, Int, N6.A_2> {

    override fun invoke(itemScope: e0.e_2, composer: y0.l_2, changed: Int): N6.A_2 {
        // 0x11 masks two flag bits, and drawing is skipped only when they equal 16 and D() also
        // returns true.
        if ((changed and 0x11) == 16 && (composer as y0.m_2).D()) {
            composer.T()
        } else {
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.A_2.a
            val padding = 16f
            // Card wrapping the history entry, padded at the end and bottom
            v0.Q_2.b(
                androidx.compose.foundation.layout.v_2.j(fillMaxWidth, 0.0f, 0.0f, padding, padding, 3),
                null, null, null, null,
                G0.g_2.b(1149004553, HistoryCardContent(item), composer),
                composer, 196614, 30
            )
        }
        return N6.A_2.a
    }
}
