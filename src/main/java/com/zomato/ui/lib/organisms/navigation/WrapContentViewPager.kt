/*
 * Sizes a ViewPager to the height of its tallest child instead of the full height it is offered.
 * setAdapter registers dataObserver, and that observer sets dataChangedFlag whenever the adapter
 * reports a change. onMeasure starts from the height kept by the previous pass, or from zero if
 * the flag is set. It then runs the reflective call, measures every child and clears the
 * reflective flag on each, and keeps the largest height. Both reflective members are looked up
 * once and cached. A failed lookup or call is printed and skipped.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field
import java.lang.reflect.Method

open class WrapContentViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Height inside the padding from the last measure pass. The next pass starts from this value,
     * so the measured height can grow but not shrink until dataChangedFlag resets it.
     */
    private var maxChildHeight = 0
    private var isDecorField: Field? = null
    internal var dataChangedFlag = false
    private var populateMethod: Method? = null
    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            dataChangedFlag = true
        }
    }

    // Clears a private ViewPager.LayoutParams flag through reflection.
    private fun clearDecorFlag(layoutParams: ViewPager.LayoutParams?) {
        if (isDecorField == null) {
            try {
                isDecorField = ViewPager.LayoutParams::class.java.getDeclaredField("d").apply {
                    isAccessible = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            isDecorField?.set(layoutParams, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Calls a private ViewPager method through reflection before the children are measured.
    private fun callPopulate() {
        if (populateMethod == null) {
            try {
                populateMethod = ViewPager::class.java.getDeclaredMethod("E").apply {
                    isAccessible = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            populateMethod?.invoke(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        var viewHeight = maxChildHeight

        // A data change drops the kept height, so the pager can shrink to fit the new pages. The
        // flag is consumed here, so only one pass starts from zero.
        if (dataChangedFlag) {
            viewHeight = 0
            dataChangedFlag = false
        }

        // Children get the parent's width minus the start and end padding, with the parent's width
        // mode.
        val fullWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        val fullWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
            fullWidth,
            MeasureSpec.getMode(widthMeasureSpec)
        )

        // A bounded parent caps children at the inner height as AT_MOST, floored at 0 when the
        // padding exceeds the size.
        val childHeightMeasureSpec = if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
            MeasureSpec.makeMeasureSpec(
                (height - paddingTop - paddingBottom).coerceAtLeast(0),
                MeasureSpec.AT_MOST
            )
        } else {
            // An UNSPECIFIED parent lets each child choose its own height.
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }

        callPopulate()

        for (index in 0 until childCount) {
            val child = getChildAt(index)
            child?.measure(fullWidthMeasureSpec, childHeightMeasureSpec)
            if (child?.layoutParams is ViewPager.LayoutParams) {
                val layoutParams = child.layoutParams as ViewPager.LayoutParams
                clearDecorFlag(layoutParams)
            } else {
                clearDecorFlag(null)
            }

            val childHeight = child?.measuredHeight ?: 0
            if (childHeight > viewHeight) {
                viewHeight = childHeight
            }
        }

        // Example: with AT_MOST 500, padding 10 and 10, and a tallest child of 300, totalHeight is
        // 320 and height becomes min(320, 500) = 320. With EXACTLY 500 the height stays 500.
        val totalHeight = viewHeight + paddingTop + paddingBottom
        height = when (heightMode) {
            MeasureSpec.AT_MOST -> Math.min(totalHeight, height)
            MeasureSpec.EXACTLY -> height
            else -> totalHeight
        }

        // In the EXACTLY example this stores 480, not the child's 300, so later passes start from
        // 480.
        maxChildHeight = (height - paddingTop - paddingBottom).coerceAtLeast(0)

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)

    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // Detaching from the old adapter first stops its later changes from resetting the height.
        getAdapter()?.unregisterDataSetObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerDataSetObserver(dataObserver)
        // Forces the first measure after an adapter swap to recompute from zero.
        dataChangedFlag = true
    }
}
