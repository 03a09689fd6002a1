/*
 * Draws a row of page dots for a ViewPager, sizing each dot by the level an IndicatorManager gives
 * it and tracking the selected page. attachToPager must run first: it records the pager and its
 * page count, builds the IndicatorManager with this view as listener, and seeds one size and one
 * animator per page. Page selections flow from the pager callback into onPageChanged, which steps
 * the manager a page at a time and then either snaps or animates the dot sizes; onDraw paints the
 * visible range through the IndicatorProvider.
 */
package com.zomato.android.zcommons.legacyViews.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.DimenRes
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.overflowindicator.BasicIndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorManager
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorProvider
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.min

class CircularFlowIndicator : View, IndicatorManager.IndicatorManagerListener {
    /**
     * Level-to-pixel size table handed to IndicatorManager; its first value, largeSize, also
     * becomes the drawer's maximum dot size in refreshColors.
     */
    private var colors: Map<Int, Int> = mapOf()
    var count = 0

    private var indicatorType: Int = 0
    private var indicatorHelper: IndicatorManager? = null
    private var indicatorDrawer: IndicatorProvider

    private var largeSize: Int = 0
    private var mediumSize: Int = 0
    private var smallSize: Int = 0
    private var maxVisible: Int = 4

    /**
     * Int.MIN_VALUE marks a colour as unset, in which case applyColors asks the drawer for its
     * fallback.
     */
    private var selectedColor = Int.MIN_VALUE
    private var defaultColor = Int.MIN_VALUE

    private var selectedPosition = 0
    /**
     * One entry per page holding the pixel size its dot is currently drawn at; animators is
     * indexed the same way.
     */
    private var currentSizes: IntArray = intArrayOf()
    private var animators: Array<ValueAnimator> = arrayOf()
    private var viewPager: ViewPager? = null
    /**
     * Whichever listener attachToPager recorded, so it can be removed or re-added as the view
     * leaves and rejoins the window.
     */
    var attachedPageChangeCallback: ViewPager.OnPageChangeListener? = null
        private set
    private var spacing = ResourceUtils.getDimensionPixelOffset(DimenRes.indicatorSpacing)

    private var verticalPadding = ResourceUtils.getDimensionPixelOffset(DimenRes.sizeSmall)
    private var horizontalPadding = ResourceUtils.getDimensionPixelOffset(DimenRes.sizeLarge)

    private var moveAnimator: ValueAnimator? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        largeSize = ResourceUtils.getDimensionPixelSize(DimenRes.sizeLarge)
        mediumSize = ResourceUtils.getDimensionPixelSize(DimenRes.sizeMedium)
        smallSize = ResourceUtils.getDimensionPixelSize(DimenRes.sizeSmall)
        selectedColor = ResourceUtils.getColor(context, ColorRes.indicatorSelected)
        defaultColor = ResourceUtils.getColor(context, ColorRes.indicatorDefault)

        colors = mapOf(	
            4 to largeSize,
            3 to mediumSize,
            2 to mediumSize,
            1 to smallSize
        )
        indicatorDrawer = BasicIndicatorProvider(WeakReference(context))
        refreshColors()
    }

    private fun updateSelectedPosition(indicator: CircularFlowIndicator, animation: ValueAnimator) {
        indicator.selectedPosition = animation.animatedValue as Int
        indicator.invalidate()
    }

    private fun updateSizeFromAnimation(
        position: Int,
        indicator: CircularFlowIndicator,
        animation: ValueAnimator
    ) {
        // Drops updates whose index falls outside currentSizes, which attachToPager replaces when
        // the page count changes.
        if (position >= 0 && position < indicator.currentSizes.size) {
            indicator.currentSizes[position] = animation.animatedValue as Int
        }
        indicator.invalidate()
    }

    private fun animateIndicators() {
        indicatorHelper?.run {
            val (start, end) = getVisibleRange()
            for (index in start until end) {
                // Cancelling first keeps two animators from writing to the same dot; each new one
                // runs 200 ms from the drawn size to the size for the dot's current level.
                if (animators.size > index) {
                    animators[index].cancel()
                }
                if (currentSizes.size > index && getIndicatorLevels().size > index) {
                    animators[index] = ValueAnimator.ofInt(currentSizes[index], getSizeForLevel(getIndicatorLevels()[index]))
                        .apply {
                            duration = 200
                            interpolator = CircularFlowIndicator.interpolator
                            addUpdateListener { animation -> updateSizeFromAnimation(index,this@CircularFlowIndicator,animation) }

                        }
                    animators[index].start()
                }
            }
        }
    }

    override fun onSelectedPositionChanged(
        position: Int,
        animate: Boolean
    ) {
        moveAnimator?.cancel()

        if (animate) {
            // The int animator steps through whole positions, so a move from 2 to 5 passes 3 and 4
            // along the way.
            moveAnimator = ValueAnimator
                .ofInt(selectedPosition, position)
                .apply {
                    duration = 200
                    interpolator = CircularFlowIndicator.interpolator
                    addUpdateListener { animation -> updateSelectedPosition(this@CircularFlowIndicator,animation) }
                    start()
                }
        } else {
            selectedPosition = position
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var left = horizontalPadding
        // Without an IndicatorManager every page from 0 to count is drawn.
        val (start, end) = indicatorHelper?.getVisibleRange() ?:  Pair(0, count)
        // Dots keep their absolute slots: with start 2, a maximum size of 12 and spacing 4,
        // drawing begins 32 pixels past the left padding.
        left += (indicatorMaxSize + spacing) * start
        val top = indicatorDrawer.getIndicatorTop(verticalPadding)
        for (i in start until end) {
            indicatorDrawer.drawIndicator(
                canvas,
                left.toFloat(),
                top,
                selectedPosition,
                indicatorHelper?.getIndicatorLevels()?.get(i),
                currentSizes[i]
            )
            left += indicatorMaxSize + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The incoming measure specs are ignored; the size is always the dot row plus padding on
        // both sides.
        setMeasuredDimension(
            indicatorTotalWidth + horizontalPadding * 2,
            indicatorMaxSize + verticalPadding * 2
        )
    }


    private val indicatorMaxSize: Int
        get() = indicatorDrawer.getMaxIndicatorSize()

    val indicatorTotalWidth: Int
        get() {
            // At most maxVisible dots are laid out: with count 7 and maxVisible 4 the width is
            // four dot sizes plus three spacings.
            val requiredCircleCount = min(count, maxVisible)
            return indicatorMaxSize * requiredCircleCount + (requiredCircleCount - 1) * spacing
        }

    fun removePageChangeListener() {
        attachedPageChangeCallback?.let {
            viewPager?.removeOnPageChangeListener(it)
        }
    }

    /**
     * Sizes currentSizes and animators to the pager's page count, which onDraw and onPageChanged
     * index into; a missing pager or adapter leaves zero pages.
     */
    fun attachToPager(position: Int, vp : ViewPager?, pageChangeCallback: ViewPager.OnPageChangeListener? = null) {
        attachedPageChangeCallback?.let {
            viewPager?.removeOnPageChangeListener(it)
        }
         viewPager = vp
        // Only the internal callback is registered here; a caller-supplied one is just recorded
        // and gets added by onAttachedToWindow.
        val callback = pageChangeCallback ?: this.pageChangeCallback.apply {
            viewPager?.addOnPageChangeListener(this)
        }
        attachedPageChangeCallback = callback
        count = vp?.adapter?.count ?: 0
        val indicatorHelper = IndicatorManager(
            position,
            indicatorMaxSize,
            spacing,
            colors,
            this,
            maxVisible
        )
        this.indicatorHelper = indicatorHelper
        currentSizes = IntArray(count)
        indicatorHelper.getIndicatorLevels().forEachIndexed { index, value ->
            currentSizes[index] = indicatorHelper.getSizeForLevel(value)
        }
        // Placeholder animators let animateIndicators cancel any slot without a null check.
        animators = Array(count) { _ -> ValueAnimator() }

        invalidate()

        onSelectedPositionChanged(0)
    }

    fun onPageChanged(previousPosition: Int, newPosition: Int, animate: Boolean) {
        // The manager is moved one page per step, so jumping from page 1 to 4 calls moveForward
        // three times.
        val pageStep = abs(newPosition - previousPosition)
        for (i in 0 until pageStep) {
            if (previousPosition < newPosition) {
                indicatorHelper?.moveForward(animate)
            } else {
                indicatorHelper?.moveBackward(animate)
            }
        }

        // Without animation the sizes snap straight to the new levels and the view redraws once.
        if (!animate) {
            indicatorHelper?.run {
                getIndicatorLevels().forEachIndexed { index, value ->
                    currentSizes[index] = getSizeForLevel(value)
                }
            }
            invalidate()
        } else {
            animateIndicators()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Removing before adding keeps the listener from being registered twice on the pager.
        removePageChangeListener()
        attachedPageChangeCallback?.let { viewPager?.addOnPageChangeListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removePageChangeListener()
    }

    fun setSelectedIndicatorColor(color: Int?) {
        // Null and the Int.MIN_VALUE unset marker are ignored; the colour goes straight to the
        // drawer without changing selectedColor, so setIndicatorConfig later re-applies the stored
        // colour.
        if (color != null && color != Int.MIN_VALUE) {
            indicatorDrawer.setSelectedColor(color)
            invalidate()
        }
    }

    fun setDefaultIndicatorColor(color: Int?) {
        if (color != null && color != Int.MIN_VALUE) {
            indicatorDrawer.setDefaultColor(color)
            invalidate()
        }
    }

    fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorType = indicatorConfig.type
        // Replacing the drawer means colours and maximum size have to be applied to it again
        // through refreshColors before the redraw.
        indicatorDrawer = BasicIndicatorProvider(WeakReference(context))
        refreshColors()
        invalidate()
    }

    private fun applyColors() {
        indicatorDrawer.run {
            setDefaultColor(if (defaultColor != Int.MIN_VALUE) defaultColor else fallbackDefaultColor())
            setSelectedColor(if (selectedColor != Int.MIN_VALUE) selectedColor else fallbackSelectedColor())
        }
    }

    private fun refreshColors() {
        applyColors()
        indicatorDrawer.setMaxIndicatorSize(colors.values.firstOrNull() ?: 0)
    }

    /**
     * The getter builds a new listener on every read, each with its own previousPosition starting
     * at 0.
     */
    private val pageChangeCallback: ViewPager.OnPageChangeListener
        get() = object :
            ViewPager.OnPageChangeListener {
            private var previousPosition = 0

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Forward moves of any length and single steps back animate; a backward jump such
                // as 5 to 2 gives 3 and snaps instead.
                val animate = previousPosition - position <= 1
                onPageChanged(previousPosition,position,animate)
                previousPosition = position
            }
        }

    companion object {
        private val interpolator = DecelerateInterpolator()
    }
}
