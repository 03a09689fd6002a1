package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A list item that reports its impression when its view comes on screen (HelperAdapter asks on
 * every attach).
 */
interface TrackableItem {
    fun shouldTrack(): Boolean
    fun trackImpression(position: Int)
}
