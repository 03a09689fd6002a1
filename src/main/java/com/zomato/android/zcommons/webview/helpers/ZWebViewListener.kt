package com.zomato.android.zcommons.webview.helpers

import android.graphics.Bitmap
import android.webkit.WebView

/** What a ZomatoWebView's page client hands on to the screen that shows it. */
interface ZWebViewListener {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onPageFinished(view: WebView?, url: String?)

    /** True when the screen took the URL over and the web view should not load it. */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean

    fun onReceivedError(errorCode: Int, description: CharSequence?, failingUrl: String?, provider: String?)
}
