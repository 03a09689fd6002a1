package payments.zomato.ui.android.webviewhelpers

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A web view that takes part in nested scrolling, so that a scrolling parent moves with it.
 */
open class NestedScrollWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    init {
        isNestedScrollingEnabled = true
    }
}
