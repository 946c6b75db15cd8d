package app.paywall

import app.viewmodel2.MainViewModel
import com.revenuecat.purchases.models.StoreProduct
import v0.N3_2
import v0.P4_2
import v0.i1_2
import y0.T1_2
import y0.l_2
import y0.m_2
import y0.s0_2

/**
 * Outlined card content for one product: a period-specific surface, the formatted price
 * and the formatted period, with larger padding and weight when the product is selected.
 */
class ProductItemContent(
    val product: StoreProduct,
    val selectedProduct: s0_2,
    val selectionState: s0_2,
    val formatter: MainViewModel
) : a7.f_2 {

    /**
     * Up to three period-specific surfaces are drawn, then a centered column with price and
     * period. Each period block opens and closes its own group even when nothing is drawn.
     */
    override fun invoke(
        p_cardScope: Any?,
        p_composer: Any?,
        p_intResId: Any?
    ): Any? {
        val composer = p_composer as l_2
        val changedFlags = (p_intResId as Number).toInt()

        // Skip when nothing changed and the composer allows skipping
        if ((changedFlags and 0x11) == 16 && (composer as m_2).D()) {
            (composer as m_2).T()
        } else {
            val composerImpl = composer as m_2
            // The group opens whatever the period is, so every product produces the same group
            // sequence.
            composerImpl.Y(1416062236)
            val period = product.period
            // This is an exact match on the period string: "P12M" or a null period matches none of
            // the three blocks, and then no surface is drawn.
            val isMonthly = period?.iso8601 == "P1M"
            if (isMonthly) {
                val fillModifier = androidx.compose.foundation.layout.A_2.a
                val color: Long
                // Selection is compared with ==. Each color branch has its own group key, so the
                // two lookups never share a slot.
                if (selectedProduct.value == product) {
                    composerImpl.Y(1416071658)
                    color = o1.a_2.a(2131034185, composerImpl)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y(1416074963)
                    color = i1_2.a(composerImpl).q
                    composerImpl.q(false)
                }
                N3_2.a(
                    fillModifier, null, color, 0L, 0.0f, 0.0f, null,
                    ProductItemComposables.monthlyContent, composerImpl, 12582918, 122
                )
            }
            composerImpl.q(false)

            composerImpl.Y(1416094791)
            val period6 = product.period
            val isSixMonths = period6?.iso8601 == "P6M"
            if (isSixMonths) {
                val fillModifier = androidx.compose.foundation.layout.A_2.a
                val color: Long
                if (selectedProduct.value == product) {
                    composerImpl.Y(1416104042)
                    color = o1.a_2.a(2131034185, composerImpl)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y(1416107347)
                    color = i1_2.a(composerImpl).q
                    composerImpl.q(false)
                }
                // The six-month and yearly surfaces share PeriodSurfaceContent and differ only by
                // index 0 or 1. The monthly surface uses fixed content.
                N3_2.a(
                    fillModifier, null, color, 0L, 0.0f, 0.0f, null,
                    G0.g_2.b(-762363445, PeriodSurfaceContent(selectionState, 0), composerImpl),
                    composerImpl, 12582918, 122
                )
            }
            composerImpl.q(false)

            composerImpl.Y(1416132643)
            val period12 = product.period
            if (period12?.iso8601 == "P1Y") {
                val fillModifier = androidx.compose.foundation.layout.A_2.a
                val color: Long
                if (selectedProduct.value == product) {
                    composerImpl.Y(1416141898)
                    color = o1.a_2.a(2131034185, composerImpl)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y(1416145203)
                    color = i1_2.a(composerImpl).q
                    composerImpl.q(false)
                }
                N3_2.a(
                    fillModifier, null, color, 0L, 0.0f, 0.0f, null,
                    G0.g_2.b(1046050218, PeriodSurfaceContent(selectionState, 1), composerImpl),
                    composerImpl, 12582918, 122
                )
            }
            composerImpl.q(false)

            // Padding is 16f for the selected product and 8f otherwise.
            val modifier = androidx.compose.foundation.layout.v_2.f(
                androidx.compose.ui.g_2.a_2.a,
                if (selectedProduct.value == product) 16f else 8f
            )
            val fillModifier = androidx.compose.foundation.layout.A_2.a
            val columnModifierChain = modifier.j(fillModifier)
            val centerAlignment = K0.d_2.a_2.n
            val columnPolicy = d0.k.a(d0.b_2.e, centerAlignment, composerImpl, 54)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val columnModifier = androidx.compose.ui.f_2.c(columnModifierChain, composerImpl)
            val nodeConstructor = j1.i_2.a_2.b_4
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            T1_2.a(j1.i_2.a_2.e, columnPolicy, composerImpl)
            T1_2.a(j1.i_2.a_2.d_4, localMap, composerImpl)
            val setCompositeKeyHash = j1.i_2.a_2.f
            if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                B.s_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            T1_2.a(j1.i_2.a_2.c_4, columnModifier, composerImpl)

            val formatted = product.price.formatted
            val priceStyle: t1.T_2
            // Only the selected product gets the base style copied with weight W; otherwise the
            // base style is used unchanged.
            if (selectedProduct.value == product) {
                composerImpl.Y(2072115841)
                priceStyle = t1.T_2.a(i1_2.c(composerImpl).h, 0L, 0L, app.fonts.F_2.W, null, 0L, 0, 0L, null, null, 0, 16777211)
                composerImpl.q(false)
            } else {
                composerImpl.Y(2072121844)
                priceStyle = i1_2.c(composerImpl).h
                composerImpl.q(false)
            }

            // Longer price strings get a smaller font size
            val formatted2 = product.price.formatted
            // Longer price strings get smaller sizes. Lengths above 13 use 11, 13 uses 12, 12 uses
            // 13, 10–11 use 15, 9 uses 17, and 8 or fewer use 18. For example, "$1,234.99" (9
            // chars) gets 17.
            val priceFontSize = if (formatted2.length > 13) {
                F1.w_2.b(11)
            } else if (formatted2.length > 12) {
                F1.w_2.b(12)
            } else if (formatted2.length > 11) {
                F1.w_2.b(13)
            } else if (formatted2.length > 9) {
                F1.w_2.b(15)
            } else {
                if (formatted2.length > 8) {
                    F1.w_2.b(17)
                } else {
                    F1.w_2.b(18)
                }
            }
            P4_2.b(
                formatted, fillModifier, 0L, priceFontSize, null, null, null, 0L, null, E1.h_2(3), 0L, 0, false, 0, 0, null,
                priceStyle, composerImpl, 48, 0, 65012
            )

            // A null period passes the empty string to formatPeriod.
            val periodIso = product.period?.iso8601 ?: ""
            val formattedPeriod = formatter.formatPeriod(periodIso, true)
            val periodStyle = i1_2.c(composerImpl).h
            P4_2.b(
                formattedPeriod, null, 0L, 0L, null, null, null, 0L, null, E1.h_2(3), 0L, 0, false, 0, 0, null,
                periodStyle, composerImpl, 0, 0, 65022
            )
            composerImpl.q(true)
        }
        return N6.A_2.a
    }
}
