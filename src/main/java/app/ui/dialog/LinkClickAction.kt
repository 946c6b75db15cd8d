/*
 * Handles taps on the consent message's link spans. kind 0 opens the repository address from
 * string resources through the UriHandler, and any other kind opens the license address.
 */
package app.ui.dialog

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import br.com.velnodor.ajudaai.R

class LinkClickAction(
    val uriHandler: UriHandler,
    val context: Context,
    val kind: Int,
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        when (kind) {
            0 -> uriHandler.openUri(context.getString(R.string.github_repo))
            else -> uriHandler.openUri(context.getString(R.string.github_license))
        }
    }
}
