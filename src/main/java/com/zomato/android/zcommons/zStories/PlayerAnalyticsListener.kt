/*
 * Turns each player bandwidth estimate into an analytics event tied to the owning story fragment's
 * story data. Events are dropped while the fragment is detached or its activity is finishing or
 * destroyed.
 */
package com.zomato.android.zcommons.zStories

import androidx.media3.exoplayer.analytics.AnalyticsListener

import com.zomato.ui.atomiclib.init.AtomicLibInit

class PlayerAnalyticsListener(private val storyFragment: ZStoryFragmentType2) :
    AnalyticsListener {
    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        intValue: Int,
        firstValue: Long,
        secondValue: Long
    ) {
        super.onBandwidthEstimate(eventTime, intValue, firstValue, secondValue)
        // Only track while the fragment is attached to an activity that is still alive
        val activity = storyFragment.takeIf { it.isAdded }?.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val storyData = storyFragment.storyData
        // No event is sent when storyData is null.
        storyData?.let {

            // Integer division by 1000 truncates, e.g. 2,500,999 becomes "2500".
            val data = mapOf("var3" to (secondValue / 1000).toString(),
                "var8" to storyFragment.storyId)
            AtomicLibInit.getAnalyticsProvider()?.trackEvent(it, "event2", data)

        }
    }

}
