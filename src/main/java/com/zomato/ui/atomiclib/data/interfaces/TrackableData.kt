package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * Item data whose taps are tracked: tracking is on unless the data turns it off, and its payloads
 * are the item's own tracking list. Its visibility and id are written through the two setters.
 */
interface TrackableData : Trackable {
    val isTrackingEnabled: Boolean?
        get() = true

    val trackingData: List<TrackingData>?
        get() = trackingDataList

    fun setVisible(visible: Boolean?)

    fun setId(id: String?)
}
