/*
 * Callback receiving the WebView, posted message, source origin, main-frame flag and reply proxy.
 */
package app.message;

import android.net.Uri;
import android.webkit.WebView;

public interface PostMessageListener {
	void onPostMessage(
			WebView view,
			PostedMessage message,
			Uri sourceOrigin,
			boolean isMainFrame,
			ReplyProxy replyProxy
	);
}
