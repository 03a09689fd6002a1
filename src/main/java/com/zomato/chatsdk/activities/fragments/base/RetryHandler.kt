package com.zomato.chatsdk.activities.fragments.base

import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

/**
 * A chat screen that shows a no-content view while it loads and a retry state when loading fails:
 * the loader while loading, the retry screen after a failure, and the content once it is loaded.
 */
interface RetryHandler {
    fun incrementRetryCount()
    fun getRetryCount(): Int
    fun getNoContentView(): ChatSDKNoContentView?
    fun getAppBarLayout(): AppBarLayout?
    fun isProgressBarVisible(): Boolean
    fun setProgressBarVisibility(setVisibility: Boolean)
    fun getFragmentName(): String
    fun setNoContentData(retryLayoutData: ChatSDKNoContentViewData)

    /** Loading shows the loader in place of the retry screen; else the loader goes. */
    fun updateScreenState(isLoading: Boolean) {
        setNoContentProgressBarVisibility(isLoading)
    }

    fun setNoContentProgressBarVisibility(visible: Boolean) {
        if (isProgressBarVisible() != visible) setProgressBarVisibility(visible)
    }

    /**
     * A failed load counts an attempt and shows the retry screen with the server's message, or
     * the default one; the app bar hides behind it.
     */
    fun updateRetryState(retryLayoutData: ChatSDKNoContentViewData?) {
        retryLayoutData ?: return
        incrementRetryCount()
        getAppBarLayout()?.visibility = android.view.View.GONE
        setNoContentData(retryLayoutData)
        setNoContentProgressBarVisibility(false)
    }
}
