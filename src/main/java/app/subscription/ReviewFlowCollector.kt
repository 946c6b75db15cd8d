/*
 * Provides one FlowCollector class whose emit behaviour is chosen by kind. primary and secondary
 * are untyped and cast inside emit according to kind, so a wrong pairing fails with a
 * ClassCastException on the first emitted value, not at construction. Kind 0 turns navigation
 * events into flags, as FlowCollectSuspend uses it. The other kinds react to back gestures, start
 * a review request, record downstream errors, take values while a predicate holds, find the first
 * match, or run an action before forwarding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.subscription

import android.content.Context
import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.main.NavigationEvent
import app.viewmodel2.MainViewModel
import app.viewmodel2.ReviewFlowListener
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/** Flow collector whose behaviour on each value is selected by [kind]. */
class ReviewFlowCollector(private val kind: Int, private val primary: Any?, private val secondary: Any?) : FlowCollector<Any?> {

    /**
     * Kind 6 falls to the else branch. The action runs first, so if it throws, the value is never
     * forwarded.
     */
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(6, downstream, action)

    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(5, predicate, result)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Events other than Prompt and Math are ignored, and a value that is not a
                // NavigationEvent throws.
                val event = value as NavigationEvent
                when (event) {
                    is NavigationEvent.Prompt -> (this.primary as MutableState<Boolean>).value = true
                    is NavigationEvent.Math -> (this.secondary as MutableState<Boolean>).value = true
                    else -> {}
                }
            }

            1 -> {
                // Raises the flag and copies the gesture's progress, which runs from 0 to 1, into
                // the float state.
                val info = value as BackEventCompat
                (this.primary as MutableState<Boolean>).value = true
                (this.secondary as MutableFloatState).floatValue = info.progress
            }

            2 -> {
                // Not yet reviewed: ask Play for the in-app review flow.
                if (!(value as Boolean)) {
                    val context = this.primary as Context
                    val manager = ReviewManagerFactory.create(context)
                    // A value of true does nothing. For false, the request completes
                    // asynchronously and its result goes to ReviewFlowListener.
                    val request = manager.requestReviewFlow()
                    request.addOnCompleteListener(ReviewFlowListener(this.secondary as MainViewModel, context, manager))
                }
            }

            3 -> {
                // Remember exceptions thrown downstream before passing them on.
                try {
                    (this.primary as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (this.secondary as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing keeps the failure visible upstream, while the Ref lets the caller
                    // see that it came from downstream.
                    throw e
                }
            }

            4 -> {
                val predicate = this.primary as suspend (Any?) -> Boolean
                if (!predicate.invoke(value))
                    // The first value that fails the predicate stops collection. That value and
                    // any later ones are never forwarded.
                    throw AbortFlowException(this)
                (this.secondary as FlowCollector<Any?>).emit(value)
            }

            5 -> {
                val predicate = this.primary as suspend (Any?) -> Boolean
                if (predicate.invoke(value)) {
                    (this.secondary as Ref.ObjectRef<Any?>).element = value
                    // Only the first match is stored. If nothing matches, the Ref keeps whatever
                    // element it already held.
                    throw AbortFlowException(this)
                }
            }

            else -> {
                // Kind 6 and any unrecognised kind land here.
                val downstream = this.primary as FlowCollector<Any?>
                (this.secondary as suspend (Any?) -> Unit).invoke(value)
                downstream.emit(value)
            }
        }
    }
}
