/*
 * A ViewPager that can make pages appear to loop when infinite scroll is on and the adapter
 * reports at least two pages. In that mode, setCurrentItem shifts the requested index by
 * offsetAmount, which is based on ImageTextPagerAdapter.realCount. getCurrentItem then folds the
 * raw position back into the real page range with a modulo. Call setInfiniteScroll before
 * positioning, because the flag is read on every call. onMeasure sizes a wrap-content pager to its
 * tallest child, and setCustomScrollDuration swaps the internal scroller by reflection.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.init.ExceptionLoggerProvider

class EnhancedViewPager @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : ViewPager(ctx, attrs) {

    private var infiniteScrollEnabled: Boolean = false

    /**
     * Rounds centre + realCount/2 down to a multiple of realCount; for example, realCount 5 and
     * centre 500 give 502, 502 % 5 = 2, and the result is 500, so page 0 sits near the middle.
     */
    private fun computeCenteredIndex(realCount: Int, centre: Int): Int {
        val center = centre + realCount / 2
        val pos = center % realCount
        return center - pos
    }

    // Looping only applies when infinite scroll is on and there are at least two pages.
    private val isNotLooping: Boolean
        get() = !infiniteScrollEnabled || (adapter?.count ?: 0) < 2

    /**
     * With an ImageTextPagerAdapter of at least two pages, this uses half of its count as the
     * centre; a count of 1000 with realCount 5 gives 500. Any other adapter yields its count, and
     * no adapter yields 0.
     */
    private val offsetAmount: Int
        get() {
            if (adapter != null && adapter!!.count >= 2) {
                if (adapter is ImageTextPagerAdapter) {
                    val loopingAdapter = adapter as ImageTextPagerAdapter
                    val centre = if (adapter != null) (adapter as ImageTextPagerAdapter).count / 2 else 1
                    return computeCenteredIndex(loopingAdapter.realCount, centre)
                }
                return if (adapter != null) adapter!!.count else 0
            } else {
                return if (adapter != null) adapter!!.count else 0
            }
        }

    /**
     * When looping, the item is wrapped by the adapter count and added to the offset; with count
     * 1000, offset 500 and item 3, the pager moves to 503.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val pos: Int
        if (isNotLooping) {
            super.setCurrentItem(item, smoothScroll)
        } else {
            val offsetAmount = offsetAmount
            val count = adapter?.count ?: 1
            pos = item % count
            super.setCurrentItem(offsetAmount + pos, smoothScroll)
        }
    }

    /**
     * Only stores the flag and does not move the current page, so the change takes effect on the
     * next setCurrentItem or getCurrentItem call.
     */
    fun setInfiniteScroll(looping: Boolean) {
        infiniteScrollEnabled = looping
    }

    /**
     * Unlike setCurrentItem, this adds no offset and only wraps the index; with count 1000, item
     * 1003 moves to 3.
     */
    fun setCurrentItemModular(item: Int, smoothScroll: Boolean) {
        if (isNotLooping) {
            super.setCurrentItem(item, smoothScroll)
        } else {
            super.setCurrentItem(item % (adapter?.count ?: 1), smoothScroll)
        }
    }

    /**
     * When looping with an ImageTextPagerAdapter, the raw position is reduced modulo realCount, so
     * 503 with realCount 5 returns 3. Other adapters fall through to the raw position.
     */
    override fun getCurrentItem(): Int {
        val pos: Int

        if (isNotLooping) {
            pos = super.getCurrentItem()
            return pos
        }

        val loopingAdapter = adapter as? ImageTextPagerAdapter
        val adapter = loopingAdapter?.takeIf { infiniteScrollEnabled }
        val currentItem: Int = adapter?.let { super.getCurrentItem() % it.realCount } ?: -1

        if (currentItem != -1) {
            return currentItem
        }

        pos = super.getCurrentItem()
        return pos
    }

    /**
     * Uses the overridden currentItem, and returns false only when the pager is on page 0 and has
     * no children, so the parent gets those touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (currentItem > 0 || childCount > 0) super.onInterceptTouchEvent(ev) else false
    }

    /**
     * Only UNSPECIFIED or AT_MOST heights are recomputed; an EXACTLY height passes straight to
     * ViewPager.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpecRaw: Int) {
        var heightMeasureSpec = heightMeasureSpecRaw
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            // This first measure pass lets ViewPager set up and measure its page children before
            // their heights are read.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var maxHeight = 0
            var h: Int
            var i = 0
            val n: Int = childCount
            while(i < n) {
                val c = getChildAt(i)
                // An unbounded height lets each child report its natural height at the pager's
                // width.
                c.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                h = c.measuredHeight
                if (h > maxHeight) {
                    maxHeight = h
                }
                i++
            }
            h = maxHeight
            // With children 120 and 200 pixels tall, the pager is measured at exactly 200; with no
            // children it becomes 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (currentItem > 0 || childCount > 0) super.onTouchEvent(event) else false
    }

    /**
     * Routes through the two-argument override without smooth scrolling, so the looping offset
     * still applies.
     */
    override fun setCurrentItem(index: Int) {
        this.setCurrentItem(index, false)
    }

    /**
     * If reflection fails, the exception is printed and passed to ExceptionLoggerProvider.provider
     * when it is non-null, and the pager keeps its existing scroller.
     */
    fun setCustomScrollDuration(scrollDuration: Int) {
        try {
            // Replaces ViewPager's private scroller field to change the scroll duration.
            val scroller = ViewPager::class.java.getDeclaredField("H")
            scroller.isAccessible = true
            // The new CameraController gets the view's context and the requested duration and is
            // stored into the reflected field on this instance.
            scroller.set(this, CameraController(this.context, scrollDuration))
        } catch (e: Exception) {
            e.printStackTrace()
            val analyticLogger = ExceptionLoggerProvider.provider
            analyticLogger?.logException(e)
        }
    }
}
