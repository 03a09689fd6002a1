package com.zomato.android.zcommons.zStories

import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.zomato.ui.lib.init.AnalyticsProvider

/**
 * With a null fragment nothing is tracked.
 */
public class PlayerAnalyticsListener(private val fragment: ZStoryFragmentType3?) : AnalyticsListener {
    override fun n(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, bitrateEstimate: Long, totalBitrate: Long) {
        // The default behaviour still runs before the tracking.
        super.n(eventTime, droppedFrames, bitrateEstimate, totalBitrate)
        fragment?.let { fragment ->
            // Only track while the fragment is attached to an activity that is still alive
            val activity = fragment.takeIf { it.isAdded }?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // No event is sent without a current story.
                fragment.currentStory?.let {
                    // Integer division before string conversion, e.g. 2500999 becomes "2500".
                    val totalBufferingTime = totalBitrate.div(1000).toString()
                    AnalyticsProvider.provider
                        .exceptionHandler()
                        ?.getStoryTrackingProvider()
                        ?.trackEvent(
                            it,
                            "event2",
                            mapOf(
                                "var3" to totalBufferingTime,
                                "var8" to (ZStoryFragmentType3.getRequestId(fragment))
                            )
                        )
                }
            }

        }
    }
}
