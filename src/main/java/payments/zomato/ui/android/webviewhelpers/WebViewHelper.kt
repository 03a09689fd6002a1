/*
 * Applies shared WebView settings in one companion call: JavaScript and DOM storage turned on, and
 * the HTTP cache never used for loads.
 */
package payments.zomato.ui.android.webviewhelpers

import android.webkit.WebSettings
import android.webkit.WebView

class WebViewHelper {
    companion object {
        fun configureSettings(webView: WebView) {
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }
}
