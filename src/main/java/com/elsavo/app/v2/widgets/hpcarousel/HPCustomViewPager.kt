/*
 * A ViewPager that can loop: when infinite scroll is on and the adapter has at least two pages,
 * setCurrentItem wraps positions by the adapter page count, and getCurrentItem folds the pager
 * position back by a CarouselAdapter's realCount. Both setCurrentItem forms go through
 * setItemWrapped. The looping check is re-read on every call, so setInfiniteScroll can be called
 * at any time. Under wrap-content height specs, the pager takes the height of its tallest page.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HPCustomViewPager @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null) :
    ViewPager(ctx, set) {
    private var infiniteScroll = false

    // Rounds offset to the nearest multiple of input
    private fun alignToCycle(input: Int, offset: Int = adapter?.let { it.count / 2 } ?: 1): Int {
        // Adding half of input before dropping the remainder rounds to the nearest multiple: with
        // input 3 and offset 49, aligned is 50, 50 % 3 is 2, and the result is 48.
        val aligned = offset + input / 2
        return aligned - aligned % input
    }

    private fun setItemWrapped(item: Int, smoothScroll: Boolean) {
        if (isNotLooping) {
            super.setCurrentItem(item, smoothScroll)
        } else {
            // With 100 adapter pages, item 103 becomes 3.
            super.setCurrentItem(item % (adapter?.count ?: 1), smoothScroll)
        }
    }

    private val isNotLooping: Boolean
        private get() = !infiniteScroll || (adapter?.count ?: 0) < 2

    private val offsetAmount: Int
        private get() = if ((adapter?.count ?: 0) >= 2)
            (adapter as? CarouselAdapter)?.let { alignToCycle(it.realCount()) }
                ?: (adapter?.count ?: 0)
        else
            adapter?.count ?: 0


    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        setItemWrapped(item, smoothScroll)
    }

    fun setInfiniteScroll(enabled: Boolean) {
        infiniteScroll = enabled
    }

    // While looping, maps the pager position back to the real item index
    override fun getCurrentItem(): Int {

        // With a CarouselAdapter whose realCount is 4, pager position 10 is reported as 2; other
        // adapters report the raw position.
        return if (isNotLooping)
            super.getCurrentItem()
        else {
            (adapter as? CarouselAdapter)?.takeIf { infiniteScroll }?.realCount()?.let { count ->
                super.getCurrentItem() % count
            } ?: super.getCurrentItem()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        // currentItem here uses the overridden getter, so touches are ignored only while the
        // folded index is 0 and no children are attached.
        return if (currentItem > 0 || childCount > 0)
            super.onInterceptTouchEvent(ev)
        else
            false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecTemp = heightMeasureSpec
        var mode = MeasureSpec.getMode(heightMeasureSpec)

        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            // The first super pass lets the pager create its page views, so they can be measured
            // below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var height = 0

            var i = 0

            val count = childCount
            while (i < count) {
                val child = getChildAt(i)
                child.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                var h = child.measuredHeight
                if (h > height) height = h
                i++
            }

            // Pages are measured with unbounded height, and the tallest fixes the pager height
            // exactly; children of 120 and 180 px give 180 px.
            heightMeasureSpecTemp =
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpecTemp)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {

        return if (currentItem > 0 || childCount > 0)
            super.onTouchEvent(ev)
        else
            false
    }

    override fun setCurrentItem(item: Int) {
        setCurrentItem(item, false)
    }
}
