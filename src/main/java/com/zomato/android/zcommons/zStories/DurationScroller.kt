package com.zomato.android.zcommons.zStories

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * The scroller of ViewPagerCustomDuration: every scroll that the pager starts lasts scrollFactor
 * times its usual duration.
 */
class DurationScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    private var scrollFactor = 1.0

    fun setScrollFactor(scrollFactor: Double) {
        this.scrollFactor = scrollFactor
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())
    }
}
