package com.zomato.android.zcommons.zStories

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager

/*
* extended viewpager class with custom scrolling duration property
*/
class ViewPagerCustomDuration : ViewPager {
    private var scroller: DurationScroller? = null


    constructor(context: Context?) : super(context!!) {
        initScroller()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initScroller()
    }

    private fun initScroller() {
        try {
            // Field names must match ViewPager's declared fields. On any failure the exception is
            // swallowed, scroller stays null, and the default scroll behaviour remains.
            var scrollerF = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerF.isAccessible = true

            // Read with a null receiver, so this must be a static field.
            var interpolatorF = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorF.isAccessible = true

            scroller = DurationScroller(context, interpolatorF.get(null) as Interpolator)
            scrollerF.set(this, scroller)
        } catch (e: Exception) {
        }

    }

    /**
     * Set the factor by which the duration will change
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        // Has no effect if initScroller failed and scroller is null.
        scroller?.setScrollFactor(scrollFactor)
    }
}
