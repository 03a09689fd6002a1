/*
 * Base chat screen activity that holds three views handed in by subclasses: the app bar, the
 * toolbar and the no-content retry view. It also holds a chat header that is built lazily inside
 * the toolbar. setupRetryLayout wires the retry view's centre button and shows the view, which
 * hides the app bar; hideRetryLayout hides the retry view and restores the app bar to the last
 * header state requested. Header visibility sends analytics events only when it changes. The retry
 * count and the pending-navigation flag are stored here and exposed through overridden callbacks.
 */
package com.zomato.chatsdk.baseClasses

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.chatcorekit.network.response.BannerData
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.ChatHeaderMapper
import com.zomato.chatsdk.utils.helpers.LinkRouter
import java.lang.ref.WeakReference

abstract class BaseChatSDKActivity : BaseAppCompactActivity(), ChatHeaderViewHolder.ChatHeaderListener, ChatSDKActivityCallbacks {
    /**
     * Last header state requested through updateHeaderVisibility. hideRetryLayout restores this
     * state, and trackViewVisibility compares against it so that events fire only on a change.
     */
    private var headerVisible = false
    /**
     * Built on first use by inflating the header layout and attaching it to the toolbar, so
     * setToolbar has to run before setHeaderData or updateChatHeader is first called. With a null
     * toolbar the header view is inflated without a parent.
     */
    private val headerViewHolder: ChatHeaderViewHolder by lazy {
        ChatHeaderViewHolder(
            LayoutInflater.from(this).inflate(ChatLayouts.chatHeaderLayout, toolbar, true),
            this,
        )
    }

    private var appBarLayout: AppBarLayout? = null

    private var toolbar: Toolbar? = null

    private var noContentView: ChatSDKNoContentView? = null

    override fun getPageName2() = "BaseChatSDKActivity"

    override fun setHeaderData(headerData: BannerData) {
        headerViewHolder.bind(ChatHeaderMapper.mapChatHeader(headerData))
    }

    private var retryCount: Int = 0
    /**
     * Nothing shown here clears this flag, so once it is set, every later centre-button tap opens
     * the retry link instead of retrying in place.
     */
    private var pendingNavigation: Boolean = false

    override fun incrementRetryCount() {
        retryCount++
    }
    override fun setPendingNavigation() {
        pendingNavigation = true
    }

    /** Screens whose header the server may turn off say so; the others always show it. */
    protected open fun isHeaderEnabled(): Boolean = true

    protected abstract fun onRetryClicked()

    override fun onViewReferenceChanged(
        key: Any?,
        view: WeakReference<View>?,
    ) {
    }

    protected open fun getRetryLink(): String? = null

    protected open fun setupRetryLayout() {
        noContentView?.setInteraction(
            object : ChatSDKNoContentView.ChatSDKNoContentInteraction {
                // The retry view of these screens shows no bottom button.
                override fun onBottomButtonClicked() {}

                override fun onCenterButtonClicked() {
                    AnalyticsTracker2.trackEvent(
                        "RETRY_SCREEN_BUTTON_CLICKED",
                        hashMapOf("screen_name" to getScreenName()),
                    )
                    setToolbarVisibility(false)
                    if (pendingNavigation) {
                        // getRetryLink returns null unless a subclass overrides it.
                        LinkRouter.openLink(this@BaseChatSDKActivity, getRetryLink())
                    } else {
                        // The retry view is shown again before onRetryClicked, so the subclass
                        // starts its reload with the retry view on screen.
                        showRetryLayout()
                        onRetryClicked()
                    }
                }
            },
        )
        // Wiring the interaction also shows the retry view at once.
        showRetryLayout()
    }

    protected open fun showRetryLayout() {
        noContentView?.visibility = View.VISIBLE
        // The app bar is hidden directly and headerVisible is left unchanged, so hideRetryLayout
        // can bring back the earlier header state.
        appBarLayout?.visibility = View.GONE
        setHeaderVisibility(true)
    }

    protected open fun hideRetryLayout() {
        noContentView?.visibility = View.GONE
        updateHeaderVisibility(headerVisible)
    }

    fun updateChatHeader(chatHeaderData: BannerData) {
        headerViewHolder.bind(ChatHeaderMapper.mapChatHeader(chatHeaderData))
    }

    protected fun setNoContentView(noContentView: ChatSDKNoContentView?) {
        this.noContentView = noContentView
    }

    protected fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }

    protected fun setAppBarLayout(appBarLayout: AppBarLayout?) {
        this.appBarLayout = appBarLayout
    }

    /**
     * Example: with headerVisible false, a call with true sends ACTIVITY_HEADER_VISIBLE and shows
     * the app bar. A second call with true sends nothing but sets the visibility again.
     */
    protected fun updateHeaderVisibility(visible: Boolean) {
        trackViewVisibility(
                            visible,
                            headerVisible,
                            appBarLayout,
                            "ACTIVITY_HEADER_VISIBLE",
                            "ACTIVITY_HEADER_GONE",
                            hashMapOf("screen_name" to getScreenName()),
                        )
                        headerVisible = visible
    }

    protected fun trackViewVisibility(
        visible: Boolean,
        wasVisible: Boolean,
        view: View?,
        shownEventName: String,
        hiddenEventName: String,
        map: HashMap<String, String>? = null,
    ) {
        // The event depends only on wasVisible versus visible. The view's visibility below is set
        // on every call.
        if (wasVisible != visible) {
            AnalyticsTracker2.trackEvent(
                if (!visible) hiddenEventName else shownEventName,
                map,
            )
        }
        view?.visibility = if (visible) View.VISIBLE else View.GONE
        // When isHeaderEnabled returns false, the view stays GONE whatever visible says, but the
        // event above is still chosen from visible alone.
        if (!isHeaderEnabled()) {
            view?.visibility = View.GONE
        }
    }

    override fun setNoContentData(retryLayoutData: ChatSDKNoContentViewData) {
        noContentView?.setData(retryLayoutData)
    }

    override fun getAppBarLayout() = appBarLayout

    override fun setRetryProgressVisibility(visible: Boolean) {
        noContentView?.setProgressBarVisibility(visible)
    }

    override fun getNoContentView(): ChatSDKNoContentView? {
        return noContentView
    }

    override fun getRetryCount() = retryCount

    /**
     * Reports false when no retry view has been set.
     */
    override fun isProgressBarVisible(): Boolean = noContentView?.getProgressBarVisibility() ?: false

    override fun onBackRequested() {
        onBackPressed()
    }

}
