package com.zomato.chatsdk.baseClasses

import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.chatcorekit.network.response.BannerData
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.NoContentDataFactory

/**
 * What a chat screen with a header and a retry view offers: the header's data, the retry view's
 * data and progress, and the screen's name; the defaults build on the members a screen gives.
 */
interface ChatSDKActivityCallbacks {
    fun getPageName2(): String
    fun getScreenName(): String = getPageName2()
    fun setHeaderData(headerData: BannerData)
    fun incrementRetryCount()
    fun setPendingNavigation()
    fun getRetryCount(): Int
    fun setNoContentData(retryLayoutData: ChatSDKNoContentViewData)
    fun getAppBarLayout(): AppBarLayout?
    fun getNoContentView(): ChatSDKNoContentView?
    fun setRetryProgressVisibility(visible: Boolean)
    fun isProgressBarVisible(): Boolean

    fun setToolbarVisibility(visible: Boolean) {
        getAppBarLayout()?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** The retry view's header is the screen's own app bar: it shows it or not. */
    fun setHeaderVisibility(visible: Boolean) = setToolbarVisibility(visible)

    fun setLoading(loading: Boolean) = setRetryProgressVisibility(loading)

    /** A failed load: the retry view says so and offers to try again; each failure is counted. */
    fun setLayoutResource(errorCode: Int) {
        incrementRetryCount()
        setRetryProgressVisibility(false)
        setNoContentData(NoContentDataFactory.getRetryNoContentData())
    }
}
