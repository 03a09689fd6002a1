/*
 * A Robolectric test that sets a scroll duration factor on ViewPagerCustomDuration and checks its
 * effect on the Scroller the pager holds.
 */
package com.zomato.android.zcommons.zStories

import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewPagerCustomDurationTest {

    @Test
    fun thePagerScrollsForTheGivenFactorOfTheUsualDuration() {
        val pager = ViewPagerCustomDuration(RuntimeEnvironment.getApplication())
        pager.setScrollDurationFactor(2.5)

        // Reads ViewPager's private mScroller by reflection, as the pager offers no getter for it.
        val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            .apply { isAccessible = true }
            .get(pager) as Scroller
        scroller.startScroll(0, 0, 300, 0, 200)
        // 200 ms times the factor 2.5 gives 500 ms.
        assertEquals(500, scroller.duration)
    }
}
