/*
 * Decides for each link whether the WebView follows it, by URL scheme.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the sign-in site's http(s) links inside the WebView. */
public final class LoginWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        // False for http and https lets the WebView load those itself; any other scheme returns
        // true, so the WebView doesn't load it.
        return !"http".equals(scheme) && !"https".equals(scheme);
    }
}
