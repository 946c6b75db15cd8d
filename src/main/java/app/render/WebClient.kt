package app.render

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

// Links tapped inside the rendered answer open outside the app.
class WebClient(private val context: Context) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
        return true
    }
}
