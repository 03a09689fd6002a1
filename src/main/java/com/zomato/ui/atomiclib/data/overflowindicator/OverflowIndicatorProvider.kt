package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * An item of a paged carousel that tells the overflow indicator what kind of media it shows
 * (0 an image, 1 a video).
 */
interface OverflowIndicatorProvider {
    fun getMediaType(): Int
}
