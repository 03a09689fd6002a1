/*
 * Gives HPCustomViewPager a CarouselAdapter over three empty banner items and asks for page 4,
 * which lies past the last index, 2. With infinite scroll on, the pager lands on 1, which matches
 * 4 mod 3; with it off, it stops at 2.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPCustomViewPagerTest {

    /**
     * Infinite scroll is set before the adapter is attached, and both tests rely on that order.
     */
    private fun pager(infinite: Boolean): HPCustomViewPager {
        val items = List(3) { HPCarouselWidgetConfig.HPCarouselDataItem("media_banner", null) }
        val config = HPCarouselWidgetConfig(HPCarouselWidgetConfig.HPCarouselRvData(list = items))
        return HPCustomViewPager(RuntimeEnvironment.getApplication()).apply {
            setInfiniteScroll(infinite)
            // The click callback is empty because no test clicks.
            adapter = CarouselAdapter(config) {}
        }
    }

    @Test
    fun aLoopingCarouselWrapsPastItsLastPageAndAPlainOneStopsThere() {
        val looping = pager(infinite = true)
        // Passing false turns off smooth scrolling, so currentItem changes at once.
        looping.setCurrentItem(4, false)
        assertEquals(1, looping.currentItem)

        val plain = pager(infinite = false)
        plain.setCurrentItem(4, false)
        assertEquals(2, plain.currentItem)
    }
}
