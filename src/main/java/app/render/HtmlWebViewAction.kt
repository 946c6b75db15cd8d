package app.render

import android.content.Context
import android.webkit.WebView

class HtmlWebViewAction(val html: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val ctx = p1 as Context
                val webView = WebView(ctx)
                webView.webViewClient = WebClient(ctx)
                webView.setBackgroundColor(R0.C_2.i(R0.A_2.g))
                webView.settings.javaScriptEnabled = true
                webView.setOnScrollChangeListener(ScrollInterceptor(webView))
                webView.isHorizontalScrollBarEnabled = true
                webView.isVerticalScrollBarEnabled = false
                try {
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
                val receiver = p1 as q1.B_2
                q1.y_2.e(receiver, html)
                q1.y_2.f(receiver, 5)
                return Unit
            }
        }
    }
}
