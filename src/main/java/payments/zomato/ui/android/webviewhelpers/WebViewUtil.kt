/*
 * Sets up a WebView with JavaScript and DOM storage turned on and the cache mode set to
 * LOAD_NO_CACHE, so pages are fetched from the network rather than from the cache.
 */
package payments.zomato.ui.android.webviewhelpers

import android.webkit.WebSettings
import android.webkit.WebView

class WebViewUtil {
    companion object {
        fun configureWebView(webView: WebView) {
            val webSettings = webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }
}
