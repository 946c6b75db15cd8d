/*
 * Snackbar request carried as a NavigationEvent, holding a message and a duration, with
 * hand-written value equality, hashing and text form.
 */
package app.main

import androidx.compose.material3.SnackbarDuration

    class ShowSnackBarEvent(
        val message: String,
        val duration: SnackbarDuration
    ) : NavigationEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowSnackBarEvent) return false
            // Two events are equal exactly when message and duration match, which keeps this
            // consistent with hashCode below.
            return this.message == other.message && this.duration == other.duration
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + duration.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowSnackBar(message=$message, duration=$duration)"
        }
    }
