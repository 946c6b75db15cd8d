/*
 * Performs one of three WebView steps for a fixed HTML page, chosen by kind. Kind 0 creates and
 * configures a WebView from a Context and loads the page, kind 1 reloads the page into an existing
 * view, and any other kind sets a plain-text content description.
 */
package app.render

import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class HtmlWebViewAction(val html: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val ctx = p1 as Context
                val webView = WebView(ctx)
                webView.webViewClient = WebClient(ctx)
                // The transparent view background lets the page's transparent body show what lies
                // behind, and JavaScript must be on for the page's scripts to run.
                webView.setBackgroundColor(Color.Transparent.toArgb())
                webView.settings.javaScriptEnabled = true
                webView.setOnScrollChangeListener(ScrollInterceptor(webView))
                webView.isHorizontalScrollBarEnabled = true
                webView.isVerticalScrollBarEnabled = false
                try {
                    // Load exceptions are swallowed, so the view is still returned.
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                } catch (e: Exception) { }
                return webView
            }
            1 -> {
                val webView = p1 as WebView
                try {
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                } catch (e: Exception) { }
                return Unit
            }
            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = readableText(html)
                return Unit
            }
        }
    }

    /**
     * Script and style blocks go first with their contents, matched case-insensitively across
     * lines, then the remaining tags, then whitespace runs collapse. Example:
     * "<b>Hi</b>\n<i>you</i>" becomes "Hi you".
     */
    private fun readableText(source: String): String =
        source.replace(Regex("(?is)<(script|style)\\b.*?</\\1\\s*>"), " ")
            .replace(Regex("(?s)<[^>]*>"), " ")
            .replace(Regex("\\s+"), " ")
            .trim()
}
