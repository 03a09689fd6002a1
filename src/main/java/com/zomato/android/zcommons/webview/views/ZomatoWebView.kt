package com.zomato.android.zcommons.webview.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zomato.android.zcommons.scrollView.ScrollListener
import com.zomato.android.zcommons.webview.helpers.ZWebViewListener

/**
 * The commons kit's web view: it runs the page's scripts, sends its headers with every load, and
 * tells its delegate of each page's start, end, errors and links, and its scroll listener of
 * each scroll.
 */
@SuppressLint("SetJavaScriptEnabled")
class ZomatoWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /** Sent with every load. */
    var headers: MutableMap<String, String>? = HashMap()

    private var scrollListener: ScrollListener? = null
    private var delegate: ZWebViewListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                delegate?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                delegate?.onPageFinished(view, url)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                delegate?.shouldOverrideUrlLoading(view, url) ?: false

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only the page itself failing counts; a failed image or script leaves the page up.
                if (request?.isForMainFrame == true) {
                    delegate?.onReceivedError(
                        error?.errorCode ?: ERROR_UNKNOWN, error?.description, request.url?.toString(), null
                    )
                }
            }
        }
    }

    fun setOnScrollChangedCallback(listener: ScrollListener?) {
        scrollListener = listener
    }

    fun setWebViewDelegate(listener: ZWebViewListener?) {
        delegate = listener
    }

    override fun loadUrl(url: String) {
        val extra = headers
        if (extra.isNullOrEmpty()) super.loadUrl(url) else super.loadUrl(url, extra)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(l, t)
    }
}
