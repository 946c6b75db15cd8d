package app.subscription

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import br.com.velnodor.ajudaai.R

/**
 * Sets the content description of a semantics node, chosen by the index.
 *
 * Indices mapping:
 * - 0,1,4 → save
 * - 2,3   → copy
 * - 5     → remove from favorites
 * - 6     → delete
 * - else  → public option
 */
internal class SemanticsDescriptionLambda(
    private val context: Context,
    private val index: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        val semantics: SemanticsPropertyReceiver = p1
        // Any index outside 0..6, negatives included, falls to the public-option description.
        when (this.index) {
            0, 1, 4 -> semantics.contentDescription = context.getString(R.string.save)
            2, 3 -> semantics.contentDescription = context.getString(R.string.copy)
            5 -> semantics.contentDescription = context.getString(R.string.remove_to_favorites)
            6 -> semantics.contentDescription = context.getString(R.string.delete)
            else -> semantics.contentDescription = context.getString(R.string.public_option_desc)
        }
    }
}
