package app.render;

import android.view.View;
import android.webkit.WebView;

public final class ScrollInterceptor implements View.OnScrollChangeListener {
    public final WebView webView;

    public ScrollInterceptor(WebView webView) {
        this.webView = webView;
    }

    // Keeps the parent from taking over touches while the vertical position is unchanged.
    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only Y is compared, so a purely horizontal scroll also passes this check.
        if (scrollY == oldScrollY) {
            this.webView.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
