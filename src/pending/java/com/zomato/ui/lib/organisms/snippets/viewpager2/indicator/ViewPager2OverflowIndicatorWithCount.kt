package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

/**
 * A composite indicator that displays an overflow-aware dot indicator alongside a
 * "current / total" count text.
 */
class ViewPager2OverflowIndicatorWithCount @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val countTextView: ZTextView
    private var showCountText: Boolean = true
    var count: Int = 0
        set(value) {
            field = value
            updateCountText()
        }
    var currentCount: Int = 0
        set(value) {
            field = value
            updateCountText()
        }
    val indicatorView: ViewPager2OverflowIndicator
    private var recyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var lastPosition: Int? = null
    init {
        inflate(context, LayoutIds.overflowIndicatorWithCount, this)
        countTextView = findViewById(ViewIds.countText)
        indicatorView = findViewById(ViewIds.overflowIndicator)
        orientation = VERTICAL
    }


    private fun updateCountText() {
        // A negative position, a zero count or a hidden flag all hide the text rather than showing
        // an empty fraction.
        if(currentCount >= 0 && count > 0 && showCountText) {
            countTextView.visibility = VISIBLE
            // Wraps currentCount into the range 0 until count and shows it one-based, so
            // currentCount 7 with count 5 reads "3 / 5". The count > 0 check above keeps the
            // modulo from dividing by zero.
            val countDisplay = "%s / %s".format(currentCount % count + 1, count)
            countTextView.text = countDisplay
        } else {
            countTextView.visibility = GONE
        }
    }

    /**
     * Attaches the indicator to the given RecyclerView and registers a scroll listener
     * that updates the current count as pages snap.
     */
    fun attach(snapHelper: androidx.recyclerview.widget.PagerSnapHelper, recyclerView: RecyclerView, newCount: Int?) {
        scrollListener?.let { this.recyclerView?.removeOnScrollListener(it) }
        this.recyclerView = recyclerView
        var adapterCount: Int? = null
        recyclerView.adapter?.let {
            adapterCount = it.itemCount
        }
        indicatorView.attachRecyclerView(snapHelper, recyclerView, adapterCount)
        recyclerView.layoutManager?.let { layoutManager ->
            scrollListener = createScrollListener(snapHelper, layoutManager)
            scrollListener?.let { recyclerView.addOnScrollListener(it) }
            // newCount is applied only when a layout manager is present. Without one, both the
            // scroll listener and the count are left unchanged.
            newCount?.run { count = this }
        }
    }

    /**
     * Detaches the indicator's listeners and removes the scroll listener from the
     * attached RecyclerView to prevent leaks.
     */
    fun detach() {
        indicatorView.detachListeners()
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        scrollListener = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-adds the listener that onDetachedFromWindow removed, so page tracking resumes when
        // the view returns to a window.
        scrollListener?.let { recyclerView?.addOnScrollListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
    }

    /**
     * Method used to set the default indicator color
     */
    fun setDefaultIndicatorColor(@ColorInt color: Int?) {
        indicatorView.setDefaultIndicatorColor(color)
    }

    /**
     * Method used to set the selected indicator color
     */
    fun setSelectedIndicatorColor(@ColorInt color: Int?) {
        indicatorView.setSelectedIndicatorColor(color)
    }

    /**
     * Method used to set the indicator text color
     */
    fun setIndicatorTextColor(@ColorInt textColor: Int?) {
        countTextView.setTextColor(textColor ?: ThemeColors.getThemedColor(context, ColorResources.defaultIndicatorTextColor))
    }

    /**
     * Method used to set the indicator config for count indicator
     */
    fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorView.setIndicatorConfig(indicatorConfig)
    }

    /**
     * Method to set whether the count text be displayed or not.
     */
    fun setShowCountText(showCountText: Boolean) {
        this.showCountText = showCountText
        // Recomputes the text and its visibility from the current count and position.
        updateCountText()
    }

    private fun createScrollListener(
        snapHelper: PagerSnapHelper,
        layoutManager: LayoutManager
    ) : RecyclerView.OnScrollListener {
        return SnapIndexScrollListener(snapHelper, layoutManager)
    }

    /**
     * Custom OnScrollListener to calculate the index of currently snapped view using
     * PagerSnapHelper and LayoutManager in scroll callback.
     */
    private inner class SnapIndexScrollListener(
        private val snapHelper: PagerSnapHelper,
        private val layoutManager: LayoutManager
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // When nothing is snapped, the callback ends early and leaves the count untouched.
            val centerView: View = snapHelper.findSnapView(layoutManager) ?: return
            val position: Int = recyclerView.getChildAdapterPosition(centerView)
            // A -1 result never reaches currentCount or lastPosition.
            if (position == -1) {
                return
            }
            // On the first snapped view lastPosition is null, so previousPosition equals position
            // and currentCount is not set. Only a change of page updates the count.
            val previousPosition = lastPosition ?: position
            lastPosition = position
            if (previousPosition == position) {
                // Skip calling when the pager was initialized
            } else {
                currentCount = position
            }
        }
    }
}
