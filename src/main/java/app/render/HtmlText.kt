/*
 * Shows a string as the body of an HTML page inside a WebView, styled as white text on a
 * transparent background. HtmlWebViewAction builds the view, reloads it and supplies the
 * accessibility text.
 */
package app.render

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun HtmlText(text: String, modifier: Modifier) {
    // text goes into the body unescaped, so any markup in it renders, and the page pulls a script
    // from a CDN, which needs network access.
    val novoTexto = """
            <!DOCTYPE html>
            <html>
            <head>
                <script>window.texme = { style: 'plain' }</script>
                <script src="https://cdn.jsdelivr.net/npm/texme"></script>
                <style>
                    body, code, blockquote, pre {
                        background: transparent !important;
                        color: white !important;
                    }
                    code {
                        font-size: 12px;
                    }
                    a:link {
                        color: #ADD8E6
                    }
                </style>
            </head>
            <body>
                $text
            </body>
            </html>
        """.trimIndent()

    // The factory builds the view once; update reloads the page on each recomposition, and
    // semantics uses tag-stripped text as the content description.
    AndroidView(
        factory = { context ->
            HtmlWebViewAction(novoTexto, 0)(context) as WebView
        },
        modifier = modifier.fillMaxSize().semantics { HtmlWebViewAction(novoTexto, 2)(this) },
        update = { webView ->
            HtmlWebViewAction(novoTexto, 1)(webView)
        }
    )
}
