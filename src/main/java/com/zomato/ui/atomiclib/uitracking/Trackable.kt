package com.zomato.ui.atomiclib.uitracking

/**
 * Data whose impressions and clicks are tracked: the tracking payloads the server sent, and
 * whether the impression was sent or is about to be (so that it goes out once).
 */
interface Trackable {
    val trackingDataList: List<TrackingData>?
    val eventTrackingConfig: TrackingConfig?
        get() = null
    var isTracked: Boolean
    var isTrackingScheduled: Boolean
}
