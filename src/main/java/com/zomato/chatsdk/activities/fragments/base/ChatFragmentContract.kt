package com.zomato.chatsdk.activities.fragments.base

import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.chatuikit.data.BannerData2
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

/**
 * A chat screen as its host sees it: its names, its app bar, its no-content and retry states, and
 * its header.
 */
interface ChatFragmentContract {
    fun getScreenName(): String
    fun getFragmentTag(): String
    fun setFullScreen(isFullScreen: Boolean)
    fun getChatAppBarLayout(): AppBarLayout?
    fun shouldShowNoContentView(): Boolean
    fun getNoContentView(): ChatSDKNoContentView?
    fun showRetryLayout(retryLayoutData: ChatSDKNoContentViewData)
    fun hideRetryLayout()
    fun getRetryCount(): Int
    fun setHeaderData(headerData: BannerData2)
    fun onRetryClicked()
}
