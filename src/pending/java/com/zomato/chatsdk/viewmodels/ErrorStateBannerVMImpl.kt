/*
 * Keeps the active error banners keyed by priority and publishes the highest-priority one through
 * bannerLiveData after every add or remove. The show/hide methods build a banner with
 * BannerFactory and use a fixed or given priority as the key, which is also what removes it later.
 * Each change is tracked with the keys present before it and the count after it.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.DisableSendMessageBannerData
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.ErrorStateBanner
import com.zomato.chatsdk.curator.BannerFactory

class ErrorStateBannerVMImpl : ChatVMListener {
    val bannerLiveData: MutableLiveData<ErrorStateBanner?> = MutableLiveData()

    /**
     * Keyed by priority, so adding a banner whose priority is already present replaces the earlier
     * one.
     */
    private val banners = HashMap<Int, ErrorStateBanner>()

    // The banner with the highest priority is the one displayed.
    private fun findTopBanner(): ErrorStateBanner? {
        var best: ErrorStateBanner? = null
        for ((_, b) in banners) {
            val p = b.priority
            // Starting from 0 with a strict comparison means a banner with priority 0 or below is
            // never published, even when it is the only one.
            val curP = best?.priority ?: 0
            if (p > curP) best = b
        }
        return best
    }

    fun addBanner(banner: ErrorStateBanner?) {
        if (banner == null) return
        // Copied before the change so the event can report the keys that were present beforehand.
        val beforeState = HashMap(banners)
        banners[banner.priority] = banner
        val display = findTopBanner()
        bannerLiveData.m(display)
        AnalyticsTracker2.trackEvent(
            "ERROR_STATE_BANNER_SHOWN",
            mapOf(
                "beforeState" to beforeState.keys.toString(),
                "ADDED_BANNER" to banner.priority.toString(),
                "bannerCount" to banners.size.toString(),
                "ERROR_STATE_BANNER_RETRY_ENABLED" to (display?.retryData != null).toString()
            )
        )
    }

    fun getBanner(priority: Int) = banners[priority]

    override fun onDisableSendMessageBanner(show: Boolean, data: DisableSendMessageBannerData?) {
        if (show) {
            val banner = if (data != null) {
                // A missing priority defaults to 50, the same key the hide branch removes.
                BannerFactory.createDisableSendMessageBanner(data.priority ?: 50, data)
            } else {
                BannerFactory.createDefaultDisableSendMessageBanner(50)
            }
            addBanner(banner)
        } else {
            val priority = data?.priority ?: 50
            removeBanner(priority)
        }
    }

    fun removeBanner(priority: Int) {
        // Removing an absent priority does nothing and tracks no event.
        if (!banners.containsKey(priority)) return
        val beforeState = HashMap(banners)
        banners.remove(priority)
        bannerLiveData.m(findTopBanner())
        AnalyticsTracker2.trackEvent(
            "ERROR_STATE_BANNER_REMOVED",
            mapOf(
                "beforeState" to beforeState.keys.toString(),
                "REMOVED_BANNER" to priority.toString(),
                "bannerCount" to banners.size.toString()
            )
        )
    }

    fun setRetryBannerVisible(show: Boolean) {
        if (show) addBanner(BannerFactory.createRetryBanner(500)) else removeBanner(500)
    }

    fun setBannerVisible(show: Boolean, priority: Int) {
        if (show) addBanner(BannerFactory.createBanner(priority)) else removeBanner(priority)
    }

    fun setBannerVisibleById(show: Boolean, priority: Int) {
        if (show) addBanner(BannerFactory.createBannerById(priority)) else removeBanner(priority)
    }

    fun setBannerVisibleWithFlags(show: Boolean, primaryFlag: Boolean, secondaryFlag: Boolean) {
        // Both flag variants use key 100, so showing one replaces the other, and hiding either
        // removes whichever is present.
        if (show) addBanner(BannerFactory.createBannerWithFlags(primaryFlag, 100, secondaryFlag)) else removeBanner(100)
    }

    fun setBannerVisibleWithAltFlags(show: Boolean, primaryFlag: Boolean, secondaryFlag: Boolean) {
        if (show) addBanner(BannerFactory.createBannerWithAltFlags(primaryFlag, 100, secondaryFlag)) else removeBanner(100)
    }
}
