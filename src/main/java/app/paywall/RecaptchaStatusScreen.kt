/*
 * A status section is composed from a SharedViewModel's uiState. It shows a title with inline
 * content, a row with the period label, the formatted date, a description and hint, and a
 * clickable link row. The content reads the schedule, remembers two DerivedValue states and a
 * coroutine scope, and then emits six nested layout nodes. Each node is opened with c0() and
 * closed with q(true). The link's click handler is a LinkClickAction, rebuilt whenever the scope,
 * context or view model changes. When composition ends, a RestartLambda is attached so the
 * function can run again with the same arguments.
 */
package app.paywall

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import common.DerivedValue
import common.RestartLambda
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import v0.P4_2
import v0.f1_2
import v0.i1_2
import viewmodel.SharedViewModel
import y0.A1_2
import y0.P1_2
import y0.T1_2

/**
 * The node calls must stay balanced. Every c0() needs a matching q(true), and every Y() needs a
 * matching q(false). Otherwise later reads of remembered slots would line up with the wrong
 * entries.
 */
fun RecaptchaStatusContent(sharedViewModel: SharedViewModel, composer: y0.l_2, changed: Int) {
    val composerImpl = composer as y0.m_2
    composerImpl.a0(2075138660)
    // If bits 2 and 4 are both clear, this composer decides them. For example, changed = 0 with
    // i(sharedViewModel) true gives dirty = 4, and 4 and 3 = 0, so the body runs. If i() is false,
    // dirty = 2 and D() decides whether to skip.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.i(sharedViewModel)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composerImpl.D()) {
        composerImpl.T()
    } else {
        // Context comes from the composition local, not from a parameter. LinkClickAction later
        // receives it and treats it as a dependency.
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b_4) as Context
        var rememberedScope = composerImpl.N()
        val empty = y0.l_2.a_2.a
        // This is the remember pattern used throughout. N() returns the stored slot, and the empty
        // sentinel means nothing is stored yet, so the value is created and saved with j0. Later
        // passes get the same object back.
        if (rememberedScope == empty) {
            rememberedScope = y0.V_2.i(composerImpl)
            composerImpl.j0(rememberedScope)
        }
        val coroutineScope = rememberedScope as l7.E_2
        // The schedule is taken from the current uiState. The value is cast to ScheduleState, so
        // any other state type fails here.
        val scheduleState = A1_2.l(
            (k4.a_2.i(sharedViewModel.uiState, composerImpl).value as ScheduleState).schedule,
            composerImpl
        )
        composerImpl.Y(1844329084)
        var rememberedDate = composerImpl.N()
        if (rememberedDate == empty) {
            // The date and the period (codes 13 and 14) are two DerivedValue objects over the same
            // scheduleState. Each is made once and reused on later passes.
            rememberedDate = A1_2.d(DerivedValue(scheduleState, 13))
            composerImpl.j0(rememberedDate)
        }
        val dateState = rememberedDate as P1_2
        // This call replaces a plain N() read, and its result is compared with empty in the same
        // way as the read above.
        var rememberedPeriod = com.google.android.recaptcha.internal.a_2.d(composerImpl, false, 1844333853)
        if (rememberedPeriod == empty) {
            rememberedPeriod = A1_2.d(DerivedValue(scheduleState, 14))
            composerImpl.j0(rememberedPeriod)
        }
        val selectedPeriod = rememberedPeriod as P1_2
        composerImpl.q(false)
        composerImpl.Y(1844339567)
        // The title is the resource text, a space, and whatever U0_2.a appends. i() then turns the
        // builder into the value shown by P4_2.c.
        val titleBuilder = t1.c_2.b_2()
        titleBuilder.b(o1.f_2.a(2131689570, composerImpl))
        titleBuilder.b(" ")
        app.player.state.U0_2.a(titleBuilder)
        val title = titleBuilder.i()
        composerImpl.q(false)
        // Both placeholder dimensions come from F1.w_2.b(20). The placeholder and iconContent are
        // wrapped into the only entry of the inlineContent map.
        val placeholderWidth = F1.w_2.b(20)
        val placeholderHeight = F1.w_2.b(20)
        val placeholder = t1.A_2(placeholderWidth, placeholderHeight, 4)
        val iconContent = TitleInlineContent.icon
        val inlineIcon = app.player.state.T0_2(placeholder, iconContent)
        val inlineContent = O6.D_2.z(N6.j_2("inlineContent", inlineIcon))
        val modifier = androidx.compose.ui.g_2.a_2.a
        val spacing = 16f
        val paddedModifier = androidx.compose.foundation.layout.v_2.f(modifier, spacing)
        val verticalArrangement = d0.b_2.c
        // Each of the six nodes follows the same steps: policy, P hash, m() locals and modifier
        // are read, then c0(). After that, l(nodeFactory) runs when O is true and m0() otherwise.
        // Finally the policy, locals, hash and modifier are set, in that order.
        val outerPolicy = d0.k.a(verticalArrangement, K0.d_2.a_2.m, composerImpl, 0)
        val outerHash = composerImpl.P
        val outerLocals = composerImpl.m()
        val outerModifier = androidx.compose.ui.f_2.c(paddedModifier, composerImpl)
        val nodeFactory = j1.i_2.a_2.b_4
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = j1.i_2.a_2.e
        T1_2.a(setMeasurePolicy, outerPolicy, composerImpl)
        val setLocals = j1.i_2.a_2.d_4
        T1_2.a(setLocals, outerLocals, composerImpl)
        val setCompositeHash = j1.i_2.a_2.f
        // The hash is written only when O is true or the stored value differs from P. This skips
        // the write on unchanged passes.
        if (composerImpl.O || composerImpl.N() != outerHash) {
            B.s_2.t(outerHash, composerImpl, outerHash, setCompositeHash)
        }
        val setModifier = j1.i_2.a_2.c_4
        T1_2.a(setModifier, outerModifier, composerImpl)
        val titleStyle = i1_2.c(composerImpl).g
        P4_2.c(
            title, null, 0L, 0L, null, null, null, 0L, null, E1.h_2(3), 0L, 0, false, 0, 0, inlineContent, null,
            titleStyle, composerImpl, 0, 0, 97790
        )
        val centerAlignment = K0.d_2.a_2.n
        val headerPolicy = d0.k.a(verticalArrangement, centerAlignment, composerImpl, 48)
        val headerHash = composerImpl.P
        val headerLocals = composerImpl.m()
        val headerModifier = androidx.compose.ui.f_2.c(modifier, composerImpl)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.m0()
        }
        T1_2.a(setMeasurePolicy, headerPolicy, composerImpl)
        T1_2.a(setLocals, headerLocals, composerImpl)
        if (composerImpl.O || composerImpl.N() != headerHash) {
            B.s_2.t(headerHash, composerImpl, headerHash, setCompositeHash)
        }
        T1_2.a(setModifier, headerModifier, composerImpl)
        val rowAlignment = K0.d_2.a_2.k
        // The period row sits inside the header column. It holds the t0.Y_2 value and the label,
        // and is closed by the q(true) after the label.
        val periodRowPolicy = d0.J_2.a(d0.b_2.a, rowAlignment, composerImpl, 48)
        val periodRowHash = composerImpl.P
        val periodRowLocals = composerImpl.m()
        val periodRowModifier = androidx.compose.ui.f_2.c(modifier, composerImpl)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.m0()
        }
        T1_2.a(setMeasurePolicy, periodRowPolicy, composerImpl)
        T1_2.a(setLocals, periodRowLocals, composerImpl)
        if (composerImpl.O || composerImpl.N() != periodRowHash) {
            B.s_2.t(periodRowHash, composerImpl, periodRowHash, setCompositeHash)
        }
        T1_2.a(setModifier, periodRowModifier, composerImpl)
        f1_2.b(t0.Y_2.a(), null, null, 0L, composerImpl, 48, 12)
        // The label is built as the resource text, then " | ", then getPeriodLabel of the
        // remembered period. The value is cast to String, so a null or non-String value throws
        // here.
        P4_2.b(
            B.s_2.k(
                o1.f_2.a(2131689502, composerImpl),
                " | ",
                sharedViewModel.getPeriodLabel(selectedPeriod.value as String)
            ),
            androidx.compose.foundation.layout.v_2.f(modifier, spacing), 0L, F1.w_2.b(16), null, app.fonts.F_2.W, null, 0L,
            null, E1.h_2(5), 0L, 0, false, 0, 0, null, null, composerImpl, 199728, 0, 130516
        )
        composerImpl.q(true)
        val fillWidth: FillElement = androidx.compose.foundation.layout.A_2.a
        val dateColumnPolicy = d0.k.a(verticalArrangement, centerAlignment, composerImpl, 48)
        val dateColumnHash = composerImpl.P
        val dateColumnLocals = composerImpl.m()
        val dateColumnModifier = androidx.compose.ui.f_2.c(fillWidth, composerImpl)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.m0()
        }
        T1_2.a(setMeasurePolicy, dateColumnPolicy, composerImpl)
        T1_2.a(setLocals, dateColumnLocals, composerImpl)
        if (composerImpl.O || composerImpl.N() != dateColumnHash) {
            B.s_2.t(dateColumnHash, composerImpl, dateColumnHash, setCompositeHash)
        }
        T1_2.a(setModifier, dateColumnModifier, composerImpl)
        // The date is copied through its time field into a new Date. A null date state gives null,
        // which shows as an empty string.
        val selected = (dateState.value as Date?)?.time?.let(::Date)
        // The formatter uses the short date and short time styles of the current default locale.
        // It is rebuilt on every pass that reaches this line.
        val dateFormatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
        val formattedDate = selected?.let { dateFormatter.format(it) } ?: ""
        P4_2.b(
            formattedDate, null, 0L, F1.w_2.b(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, 3072, 0, 131062
        )
        // The first q(true) closes the date column and the second closes the header column.
        // Everything after this goes straight into the outer column.
        composerImpl.q(true)
        composerImpl.q(true)
        d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifier, spacing), composerImpl)
        val description = o1.f_2.a(2131689571, composerImpl)
        val descriptionStyle = i1_2.c(composerImpl).j
        P4_2.b(
            description, fillWidth, 0L, 0L, null, null, null, 0L, null, E1.h_2(3), 0L, 0, false, 0, 0, null,
            descriptionStyle, composerImpl, 48, 0, 65020
        )
        d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifier, spacing), composerImpl)
        composerImpl.Y(-1453657084)
        val linkBuilder = t1.c_2.b_2()
        linkBuilder.b(o1.f_2.a(2131689915, composerImpl))
        val decoration = E1.i_2.c
        // The decoration style spans from 0 to the builder's current length, so it covers all of
        // the text appended above. Text appended after this line would not be styled.
        linkBuilder.a(
            t1.I_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61439),
            0,
            linkBuilder.a.length
        )
        val linkText = linkBuilder.i()
        composerImpl.q(false)
        val hint = o1.f_2.a(2131689916, composerImpl)
        val hintStyle = i1_2.c(composerImpl).j
        P4_2.b(
            hint, fillWidth, 0L, 0L, null, null, null, 0L, null, E1.h_2(3), 0L, 0, false, 0, 0, null, hintStyle,
            composerImpl, 48, 0, 65020
        )
        val linkRowPolicy = d0.J_2.a(d0.b_2.e, rowAlignment, composerImpl, 54)
        val linkRowHash = composerImpl.P
        val linkRowLocals = composerImpl.m()
        val linkRowModifier = androidx.compose.ui.f_2.c(fillWidth, composerImpl)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.m0()
        }
        T1_2.a(setMeasurePolicy, linkRowPolicy, composerImpl)
        T1_2.a(setLocals, linkRowLocals, composerImpl)
        if (composerImpl.O || composerImpl.N() != linkRowHash) {
            B.s_2.t(linkRowHash, composerImpl, linkRowHash, setCompositeHash)
        }
        T1_2.a(setModifier, linkRowModifier, composerImpl)
        val linkIcon = t0.W_2.a()
        val iconTint = i1_2.a(composerImpl).q
        f1_2.b(linkIcon, null, androidx.compose.foundation.layout.A_2.l(modifier, 24f), iconTint, composerImpl, 432, 0)
        d0.O_2.a(androidx.compose.foundation.layout.A_2.o(modifier, 8f), composerImpl)
        composerImpl.Y(1751637856)
        // Kotlin's `or` on Booleans does not short-circuit, so all three i() calls run on every
        // pass, even after one returns true.
        val dependenciesChanged =
            composerImpl.i(coroutineScope) or composerImpl.i(context) or composerImpl.i(sharedViewModel)
        var rememberedClick = composerImpl.N()
        if (dependenciesChanged || rememberedClick == empty) {
            // The click action captures the remembered period and date state objects themselves,
            // not the values they hold right now.
            rememberedClick = LinkClickAction(coroutineScope, context, sharedViewModel, selectedPeriod, dateState, 0)
            composerImpl.j0(rememberedClick)
        }
        val onLinkClick = rememberedClick as a7.a_2
        composerImpl.q(false)
        // The remembered handler is passed to the clickable modifier. Because the modifier wraps
        // the box, the whole box around the link text responds to clicks.
        val clickableModifier = androidx.compose.foundation.i_2.c(modifier, false, null, onLinkClick, 7)
        val boxPolicy = androidx.compose.foundation.layout.g_2.e(K0.d_2.a_2.a, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = androidx.compose.ui.f_2.c(clickableModifier, composerImpl)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.m0()
        }
        T1_2.a(setMeasurePolicy, boxPolicy, composerImpl)
        T1_2.a(setLocals, boxLocals, composerImpl)
        if (composerImpl.O || composerImpl.N() != boxHash) {
            B.s_2.t(boxHash, composerImpl, boxHash, setCompositeHash)
        }
        T1_2.a(setModifier, boxModifier, composerImpl)
        val linkStyle = i1_2.c(composerImpl).j
        P4_2.c(
            linkText, null, 0L, 0L, null, null, null, 0L, null, E1.h_2(3), 0L, 0, false, 0, 0, null, null, linkStyle,
            composerImpl, 0, 0, 130558
        )
        // These close, in order, the box, the link row and, after the final spacer, the outer
        // column. This balances all six c0() calls.
        composerImpl.q(true)
        composerImpl.q(true)
        d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifier, spacing), composerImpl)
        composerImpl.q(true)
    }
    // The scope is fetched after both branches, skipped or drawn. RestartLambda gets the original
    // changed value rather than dirty, together with 7.
    val recomposeScope = composerImpl.u()
    if (recomposeScope != null) {
        // Re-invokes this content when the scope is recomposed.
        recomposeScope.d = RestartLambda(sharedViewModel, changed, 7)
    }
}
