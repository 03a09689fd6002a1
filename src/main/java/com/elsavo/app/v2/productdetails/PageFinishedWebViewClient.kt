/*
 * Calls the description info's completion callback when a page finishes loading, but only if the
 * WebView reports progress 100.
 */
package com.elsavo.app.v2.productdetails

import android.webkit.WebView
import android.webkit.WebViewClient

class PageFinishedWebViewClient(val info: HPProductDetailsInteractor.ProductDescriptionInfo): WebViewClient() {

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        if(webView?.progress == 100) {
            info.webPageProcessingCompletedCallback?.invoke()
        }
    }
}
