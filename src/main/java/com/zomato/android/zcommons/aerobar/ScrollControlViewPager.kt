/*
 * A ViewPager that sizes itself to its tallest child and lets swiping be switched off. One flag
 * gates both onInterceptTouchEvent and onTouchEvent, so when it is false the pager neither takes
 * touches from its children nor pages. onTouchEvent also tracks the active pointer, and any
 * exception thrown during touch handling is logged rather than crashing the app.
 */
package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.init.AtomicLibInit

class ScrollControlViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    /**
     * Set only through setScrollEnabled; it starts true, so the pager swipes like a plain
     * ViewPager.
     */
    private var isScrollEnabled = true
    /**
     * Holds a pointer id, not an index, and stays -1 until the first ACTION_DOWN.
     */
    private var activePointerId = -1

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isScrollEnabled && super.onInterceptTouchEvent(event)
    }

    // Sizes the pager to the height of its tallest child
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mHeightMeasureSpec = heightMeasureSpec
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is measured with an UNSPECIFIED height, so it reports its full natural
            // height.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height)
                height = h
        }
        // The incoming height spec is discarded: children of 120 and 300 px give an EXACTLY 300
        // spec, and no children give 0.
        mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, mHeightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> activePointerId = event.getPointerId(0)

                MotionEvent.ACTION_POINTER_DOWN -> {
                    val index = event.actionIndex
                    val id = event.getPointerId(index)
                    activePointerId = id
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    val index = event.findPointerIndex(activePointerId)
                    // If the tracked pointer is missing from this event, the event returns false
                    // before ViewPager sees it.
                    if (index == -1) return false
                }
            }
            isScrollEnabled && super.onTouchEvent(event)
        } catch (e: Exception) {
            AtomicLibInit.logException(ScrollViewPagerIndexOutOfBoundsException(e,"scroll view pager index out of bounds exception"))
            false
        }
    }

    fun setScrollEnabled(enabled: Boolean) {
        isScrollEnabled = enabled
    }
}
