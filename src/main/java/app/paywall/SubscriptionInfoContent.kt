package app.paywall

import v0.P4_2
import v0.i1_2
import y0.P1_2
import y0.T1_2
import y0.l_2
import y0.m_2

/**
 * Outlined card content: a padded column of three rows, each a styled label followed by a state's value.
 */
class SubscriptionInfoContent(
    val trialEndDateText: P1_2,
    val subscriptionPriceText: P1_2,
    val cancellationPolicyText: P1_2
) : a7.f_2 {

    override fun invoke(
        cardScope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val p_composer = composer as l_2
        // The body is skipped only when the masked flags equal exactly 16 (bit 4 set, bit 0 clear)
        // and D() allows it; for example, 16 skips, while 17 or 0 always redraw.
        val changedFlags = (changed as Number).toInt()

        // Skip when nothing changed and the composer allows skipping
        if ((changedFlags and 0x11) == 16 && (p_composer as m_2).D()) {
            (p_composer as m_2).T()
        } else {
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val f = 16f
            val modifier = androidx.compose.foundation.layout.v_2.f(modifierCompanion, f)
            val columnPolicy = d0.k.a(d0.b_2.c, K0.d_2.a_2.m, p_composer, 0)
            val p_composer2 = p_composer as m_2
            val columnHash = p_composer2.P
            val columnLocals = p_composer2.m()
            val columnModifier = androidx.compose.ui.f_2.c(modifier, p_composer)
            val CONSTRUCTOR = j1.i_2.a_2.b_4
            p_composer2.c0()
            // When O is set, a new node is built from CONSTRUCTOR; otherwise m0() runs instead.
            // The setters below then apply to whichever node is current.
            if (p_composer2.O) {
                p_composer2.l(CONSTRUCTOR)
            } else {
                p_composer2.m0()
            }
            val SETSETS = j1.i_2.a_2.e
            T1_2.a(SETSETS, columnPolicy, p_composer)
            val SETTER4 = j1.i_2.a_2.d_4
            T1_2.a(SETTER4, columnLocals, p_composer)
            val setCompositeKeyHash = j1.i_2.a_2.f
            // The key hash is written only when O is set or when the stored N() differs from
            // columnHash, so an unchanged node skips the write.
            if (p_composer2.O || p_composer2.N() != columnHash) {
                B.s_2.t(columnHash, p_composer2, columnHash, setCompositeKeyHash)
            }
            val setModifier = j1.i_2.a_2.c_4
            T1_2.a(setModifier, columnModifier, p_composer)

            // This group holds the first row. The first q(true) below closes the row node and the
            // first q(false) closes this group.
            p_composer2.Y(773325361)
            val trialEndDate = trialEndDateText.value as String?
            val rowArrangement = d0.b_2.a
            val rowAlignment = K0.d_2.a_2.j
            val rowPolicy = d0.J_2.a(rowArrangement, rowAlignment, p_composer, 0)
            val rowHash = p_composer2.P
            val rowLocals = p_composer2.m()
            val rowModifier = androidx.compose.ui.f_2.c(modifierCompanion, p_composer)
            p_composer2.c0()
            if (p_composer2.O) {
                p_composer2.l(CONSTRUCTOR)
            } else {
                p_composer2.m0()
            }
            T1_2.a(SETSETS, rowPolicy, p_composer)
            T1_2.a(SETTER4, rowLocals, p_composer)
            if (p_composer2.O || p_composer2.N() != rowHash) {
                B.s_2.t(rowHash, p_composer2, rowHash, setCompositeKeyHash)
            }
            T1_2.a(setModifier, rowModifier, p_composer)
            val resString = o1.f_2.a(2131690076, p_composer)
            val labelBaseStyle = i1_2.c(p_composer).j
            val labelWeight = app.fonts.F_2.W
            P4_2.b(
                resString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                t1.T_2.a(labelBaseStyle, 0L, 0L, labelWeight, null, 0L, 0, 0L, null, null, 0, 16777211),
                p_composer, 0, 0, 65534
            )
            // A_2.o with 16f puts a gap between label and value. A_2.d with 8f adds the space
            // after the row.
            d0.O_2.a(androidx.compose.foundation.layout.A_2.o(modifierCompanion, f), p_composer)
            // The value is passed as String? without toString(), unlike the other two rows.
            P4_2.b(
                trialEndDate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, p_composer, 0, 0, 131070
            )
            p_composer2.q(true)
            // The 8f spacer that follows lies outside group 773325361.
            p_composer2.q(false)
            val f2 = 8f
            d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifierCompanion, f2), p_composer)

            p_composer2.Y(773350585)
            val subscriptionPrice = subscriptionPriceText.value as String?
            val rowPolicy2 = d0.J_2.a(rowArrangement, rowAlignment, p_composer, 0)
            val rowHash2 = p_composer2.P
            val rowLocals2 = p_composer2.m()
            val rowModifier2 = androidx.compose.ui.f_2.c(modifierCompanion, p_composer)
            p_composer2.c0()
            if (p_composer2.O) {
                p_composer2.l(CONSTRUCTOR)
            } else {
                p_composer2.m0()
            }
            T1_2.a(SETSETS, rowPolicy2, p_composer)
            T1_2.a(SETTER4, rowLocals2, p_composer)
            if (p_composer2.O || p_composer2.N() != rowHash2) {
                B.s_2.t(rowHash2, p_composer2, rowHash2, setCompositeKeyHash)
            }
            T1_2.a(setModifier, rowModifier2, p_composer)
            P4_2.b(
                o1.f_2.a(2131689749, p_composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                t1.T_2.a(i1_2.c(p_composer).j, 0L, 0L, labelWeight, null, 0L, 0, 0L, null, null, 0, 16777211),
                p_composer, 0, 0, 65534
            )
            d0.O_2.a(androidx.compose.foundation.layout.A_2.o(modifierCompanion, f), p_composer)
            // toString() on a null String? gives the text "null", so a missing price shows that
            // word.
            P4_2.b(
                subscriptionPrice.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, p_composer, 0, 0, 131070
            )
            p_composer2.q(true)
            // Unlike the first row, this 8f spacer sits after the row node closes but inside group
            // 773350585.
            d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifierCompanion, f2), p_composer)
            p_composer2.q(false)

            p_composer2.Y(773378341)
            val cancellationPolicy = cancellationPolicyText.value as String?
            val rowPolicy3 = d0.J_2.a(rowArrangement, rowAlignment, p_composer, 0)
            val rowHash3 = p_composer2.P
            val rowLocals3 = p_composer2.m()
            val rowModifier3 = androidx.compose.ui.f_2.c(modifierCompanion, p_composer)
            p_composer2.c0()
            if (p_composer2.O) {
                p_composer2.l(CONSTRUCTOR)
            } else {
                p_composer2.m0()
            }
            T1_2.a(SETSETS, rowPolicy3, p_composer)
            T1_2.a(SETTER4, rowLocals3, p_composer)
            if (p_composer2.O || p_composer2.N() != rowHash3) {
                B.s_2.t(rowHash3, p_composer2, rowHash3, setCompositeKeyHash)
            }
            T1_2.a(setModifier, rowModifier3, p_composer)
            P4_2.b(
                o1.f_2.a(2131689802, p_composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                t1.T_2.a(i1_2.c(p_composer).j, 0L, 0L, labelWeight, null, 0L, 0, 0L, null, null, 0, 16777211),
                p_composer, 0, 0, 65534
            )
            d0.O_2.a(androidx.compose.foundation.layout.A_2.o(modifierCompanion, f), p_composer)
            // As with the price, a null value is shown as "null".
            P4_2.b(
                cancellationPolicy.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, p_composer, 0, 0, 131070
            )
            // Three scopes are still open here: the third row node, group 773378341 and the outer
            // column. All of them must be closed before returning.
            com.google.android.recaptcha.internal.a_2.v(p_composer2, true, false, true)
        }
        return N6.A_2.a
    }
}
