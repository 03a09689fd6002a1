package com.elsavo.app.v2.analytics

import com.elsavo.app.v2.utilities.AnalyticsTracker

/**
 * The copy kept on this device of the tracking events marked local (isLocal): the latest
 * MAX_EVENTS of them, oldest first.
 */
object LocalAnalytics {

    private const val MAX_EVENTS = 500

    private val events = ArrayDeque<AnalyticsTracker.TrackingEvent>()

    @Synchronized
    fun save(event: AnalyticsTracker.TrackingEvent) {
        if (events.size == MAX_EVENTS) events.removeFirst()
        events.addLast(event)
    }
}
