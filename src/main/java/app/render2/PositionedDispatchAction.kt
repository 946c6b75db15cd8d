package app.render2

import android.os.Trace
import kotlin.jvm.internal.Lambda

/** Clears the pending dispatch and runs it inside an "OnPositionedDispatch" trace section. */
internal class PositionedDispatchAction(private val holder: PreferencesHolder) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Cleared before dispatch() runs, so it stays empty even if dispatch throws.
        holder.pendingDispatch = null
        Trace.beginSection("OnPositionedDispatch")
        try { holder.dispatch() } finally { Trace.endSection() }
    }
}
