/*
 * Draws a row of page dots for a ViewPager, handing the drawing itself to an IndicatorProvider
 * picked by an integer type and asking an IndicatorManager which dots are visible and how large
 * each should be. Setting count builds the manager and fills indicatorSizes and
 * indicatorAnimators. A page-change listener steps the manager once per page moved, then either
 * copies the new sizes straight in or animates them. onDraw walks the visible range using those
 * sizes and animatedPosition. Listeners are stored so they can be removed on detach and added
 * again on attach.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.AtomStyleable
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference
import kotlin.math.abs

open class OverflowPagerIndicatorV2 @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle), IndicatorManager.IndicatorManagerListener {

    companion object {
        /**
         * Shared by every instance and every animator; it carries no per-animation state.
         */
        private val DECELERATE_INTERPOLATOR = DecelerateInterpolator()

        private fun updateIndicatorSize(
            index: Int, v: OverflowPagerIndicatorV2, anim: ValueAnimator,
        ) {
            // The count setter can swap in a shorter indicatorSizes while an animator made for the
            // old array is still firing, so an out-of-range index writes nothing but still
            // redraws.
            if (index < v.indicatorSizes.size) {
                v.indicatorSizes[index] = anim.animatedValue as Int
            }
            v.invalidate()
        }

        private fun updateAnimatedPosition(v: OverflowPagerIndicatorV2, anim: ValueAnimator) {
            v.animatedPosition = anim.animatedValue as Int
            v.invalidate()
        }

        private fun applyBackground(v: OverflowPagerIndicatorV2) {
            val navigationHeight = v.resources.getDimension(R.dimen.sushi_spacing_macro)
            // Half the view height gives fully rounded ends, e.g. height 24 gives radius 12f; a
            // height of 0, before layout, falls back to the spacing dimension.
            val calculatedRadius =
                (v.height / 2).toFloat().takeIf { it > 0f } ?: navigationHeight
            ViewUtils2.drawAndSetBackgroundFloat(v, v.bgColor, calculatedRadius)
        }
    }

    private var positionAnimator: ValueAnimator? = null
    var pageChangeListener: ViewPager.OnPageChangeListener? = null
    protected var adapterChangeListener: ViewPager.OnAdapterChangeListener? = null
    protected var viewPager: ViewPager? = null
    protected var mRecyclerView: RecyclerView? = null
    protected var rvScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * A value of 0 or 1 only hides the view; the stored count and the manager keep their previous
     * values.
     */
    open var count: Int = 0
        set(value) {
            if (value <= 1) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                field = value
                // The manager captures the current max size, spacing, size map and limit, so the
                // provider must already be configured, as init does, before count is set.
                indicatorManager = IndicatorManager(
                    totalCount = value,
                    maxSize = indicatorMaxSize,
                    spacing = indicatorSpacing,
                    sizeMap = indicatorSizeMap,
                    listener = this,
                    limit = maxIndicatorShownCount
                ).apply {
                    // Slot i of indicatorSizes takes the manager's size for the i-th entry of
                    // indices(), the same pairing the page listener uses.
                    indicatorSizes = IntArray(value)
                    indices().forEachIndexed { index, indicator ->
                        indicatorSizes[index] = sizeOf(indicator)
                    }
                    // One animator per indicator, so animateIndicatorSizes can cancel a running
                    // one by index.
                    indicatorAnimators = Array(value) {
                        ValueAnimator()
                    }
                }
                invalidate()
            }
        }
    protected var indicatorSpacing = 0
    protected var indicatorManager: IndicatorManager? = null
    /**
     * Selected position as moved by positionAnimator; onDraw reads it as the selected dot.
     */
    private var animatedPosition = 0
    protected var indicatorSizeMap: Map<Int, Int> = emptyMap()
    protected var indicatorSizes = IntArray(0)

    // One animator per indicator, replaced whenever the indicator sizes change
    protected var indicatorAnimators: Array<ValueAnimator> = arrayOf<ValueAnimator>()
    protected open var maxIndicatorShownCount: Int = 6
    /**
     * Int.MIN_VALUE marks an attribute that was not set; here it also means no background is
     * applied and the smaller vertical padding is used.
     */
    protected var bgColor = Int.MIN_VALUE
    private var indicatorType: Int = 0
    protected var indicatorProvider: IndicatorProvider
    private var styledSpacing = Int.MIN_VALUE
    private var selectedColor = Int.MIN_VALUE
    private var selectedBorderColor: Int = Int.MIN_VALUE
    private var defaultIndicatorColor: Int = Int.MIN_VALUE
    fun getDefaultIndicatorCount(): Int = 6
    private var animateSelectedState: Boolean = true
    /**
     * Read from the provider on every access, so it follows a provider swapped in by
     * setIndicatorConfig.
     */
    val indicatorMaxSize: Int
        get() = indicatorProvider.maxSize()
    protected var verticalPadding = 0

    /**
     * Order matters: indicatorType is read before the provider is created, and readStyleAttributes
     * fills the fields that applyStyleAttributes then resolves against that provider.
     */
    init {
        val array =
            context.obtainStyledAttributes(attributeSet, AtomStyleable.OverflowPagerIndicatorV2)
        indicatorType =
            array.getInt(AtomStyleable.OverflowPagerIndicatorV2_indicatorType, 0)
        indicatorProvider = createIndicatorProvider()
        readStyleAttributes(array)
        applyStyleAttributes(array)
        // Depends on bgColor, which readStyleAttributes has just read.
        verticalPadding = resources.getDimensionPixelOffset(
            if (bgColor != Int.MIN_VALUE) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_small
        )
        array.recycle()
    }

    private fun createIndicatorProvider(config: IndicatorConfig? = null): IndicatorProvider {
        // Types 1, 2 and 4 get their own providers; 0, 3 and any other value fall back to
        // BasicIndicatorProvider.
        return when (indicatorType) {
            1 -> SimpleIndicatorProvider(WeakReference(context))

            // When called from init, config is null, so the interactive provider gets no
            // auto-scroll time.
            2 -> InteractiveIndicatorProvider(
                this,
                config?.autoScrollTime,
                WeakReference(context)
            )

            4 -> AnimatedIndicatorProvider(
                context = WeakReference(context)
            )

            else -> BasicIndicatorProvider(WeakReference(context))
        }
    }

    /**
     * Each setting uses the styled value unless it is still Int.MIN_VALUE; e.g. with no
     * indicatorSpacing attribute, spacing comes from the provider's defaultSpacing().
     */
    private fun applyProviderDefaults() {
        indicatorSizeMap = indicatorProvider.sizeMap()
        indicatorSpacing = if (styledSpacing == Int.MIN_VALUE) {
            indicatorProvider.defaultSpacing()
        } else {
            styledSpacing
        }
        indicatorProvider.setDefaultColor(
            if (defaultIndicatorColor == Int.MIN_VALUE) {
                indicatorProvider.defaultColor()
            } else {
                defaultIndicatorColor
            },
        )
        indicatorProvider.setSelectedColor(
            if (selectedColor == Int.MIN_VALUE) {
                indicatorProvider.defaultSelectedColor()
            } else {
                selectedColor
            },
        )
        indicatorProvider.setSelectedBorderColor(
            if (selectedBorderColor == Int.MIN_VALUE) {
                indicatorProvider.defaultBorderColor()
            } else {
                selectedBorderColor
            },
        )
    }

    override fun animateToPosition(targetPosition: Int, isAnimated: Boolean) {
        // Cancelling first keeps two animators from writing animatedPosition at once.
        positionAnimator?.cancel()
        if (!isAnimated) {
            // The jump only stores the position; the next draw picks it up.
            animatedPosition = targetPosition
            return
        }
        // ofInt yields whole positions only, so a move from 0 to 3 passes through 1 and 2 over 200
        // ms.
        positionAnimator = ValueAnimator
            .ofInt(animatedPosition, targetPosition).apply {
                duration = 200
                interpolator = DECELERATE_INTERPOLATOR
                addUpdateListener { updateAnimatedPosition(this@OverflowPagerIndicatorV2, it) }
                start()
            }
    }

    open fun animateIndicatorSizes() {
        val indicatorManager = indicatorManager ?: return
        // Only indices in [first, second) are animated; dots outside the range keep whatever size
        // they last had.
        val range = indicatorManager.visibleRange()
        (range.first until range.second).forEach { i ->
            indicatorAnimators[i].cancel()
            // Each animation starts from the size currently drawn and ends at the manager's target
            // size for that slot.
            indicatorAnimators[i] = ValueAnimator
                .ofInt(indicatorSizes[i], indicatorManager.sizeOf(indicatorManager.indices()[i]))
                .apply {
                    duration = 200
                    interpolator = DECELERATE_INTERPOLATOR
                    addUpdateListener {
                        updateIndicatorSize(
                            i,
                            this@OverflowPagerIndicatorV2,
                            it
                        )
                    }
                }
            indicatorAnimators[i].start()
        }
    }

    open fun setupWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        // Removes a previously stored listener from this pager, so calling this twice on the same
        // pager does not register twice.
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        // count is set before the listener is built, so the manager exists when the first page
        // event arrives.
        count = viewPager.adapter?.count ?: 0
        val pageChangeListenerForIndic = getPageChangeListenerForIndicator()
        viewPager.addOnPageChangeListener(pageChangeListenerForIndic)
        pageChangeListener = pageChangeListenerForIndic
        adapterChangeListener?.let { viewPager.removeOnAdapterChangeListener(it) }
        val adapterChangeListener = AdapterChangeListener()
        viewPager.addOnAdapterChangeListener(adapterChangeListener)
        this.adapterChangeListener = adapterChangeListener
        if (bgColor != Int.MIN_VALUE) {
            // Deferred to the pre-draw pass so applyBackground sees the laid-out height.
            OneShotPreDrawListener.add(this, Runnable { applyBackground(this) })
        }
        animateToPosition(0)
    }

    open fun getPageChangeListenerForIndicator(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            /**
             * Each listener instance starts at 0, so a listener rebuilt after an adapter change
             * treats the next page as a move from page 0.
             */
            private var previousPosition = 0
            override fun onPageSelected(position: Int) {
                val animateOverride = indicatorProvider.animateOverride()
                val shouldAnimateSwitch =
                    animateOverride ?: (abs(previousPosition - position) <= 1)
                animateIndicatorSwitch(previousPosition, position, shouldAnimateSwitch)
                if (!shouldAnimateSwitch) {
                    indicatorManager?.apply {
                        indices().forEachIndexed { index, indicator ->
                            indicatorSizes[index] = sizeOf(indicator)
                        }
                    }
                    invalidate()
                } else {
                    animateIndicatorSizes()
                }
                previousPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        }
    }

    /**
     * Both pass straight through to the provider; the view keeps no state for them.
     */
    fun prepareIndicators() {
        indicatorProvider.prepare()
    }

    fun finishIndicators() {
        indicatorProvider.finish()
    }

    open fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorType = indicatorConfig.type
        // Replaces the provider, but the IndicatorManager keeps the sizes and spacing it was built
        // with until count is set again.
        indicatorProvider = createIndicatorProvider(indicatorConfig)

        (indicatorProvider as? ObservableIndicatorProvider)?.setCallback(object :
            IndicatorLayoutCallback {
            // Every item is reported as one max-size dot plus spacing, using indicatorSpacing as
            // it stands when asked.
            override fun itemWidth(index: Int): Int = indicatorMaxSize + indicatorSpacing
        })

        val array =
            context.obtainStyledAttributes(attributeSet, AtomStyleable.OverflowPagerIndicatorV2)
        // Only the resolving step runs again; the values stored by readStyleAttributes in init are
        // reused against the new provider.
        applyStyleAttributes(array)
        array.recycle()
        invalidate()
    }

    fun readStyleAttributes(ta: TypedArray) {
        // Each missing attribute leaves Int.MIN_VALUE, which applyProviderDefaults later replaces
        // with the provider's default.
        styledSpacing = ta.getDimensionPixelSize(AtomStyleable.OverflowPagerIndicatorV2_indicatorSpacing, Int.MIN_VALUE)
        defaultIndicatorColor = ta.getColor(AtomStyleable.OverflowPagerIndicatorV2_defaultIndicatorColor, Int.MIN_VALUE)
        selectedColor = ta.getColor(AtomStyleable.OverflowPagerIndicatorV2_selectedIndicatorColor, Int.MIN_VALUE)
        selectedBorderColor = ta.getColor(AtomStyleable.OverflowPagerIndicatorV2_selectedBorderColor, Int.MIN_VALUE)
        maxIndicatorShownCount = ta.getColor(
            AtomStyleable.OverflowPagerIndicatorV2_maxIndicatorCount,
            6
        )
        bgColor = ta.getColor(AtomStyleable.OverflowPagerIndicatorV2_indicatorBgColor, Int.MIN_VALUE)
        animateSelectedState =
            ta.getBoolean(AtomStyleable.OverflowPagerIndicatorV2_animateSelectedState, true)
    }

    // Page size reported by the adapter for this position, 0 when unknown
    val Int.pageSize: Int
        get() = (viewPager?.adapter as? PageSizeAdapter)?.getPageSize(this) ?: 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first means a repeated attach never leaves a listener registered twice.
        removeListeners()
        pageChangeListener?.let { viewPager?.addOnPageChangeListener(it) }
        adapterChangeListener?.let { viewPager?.addOnAdapterChangeListener(it) }
        rvScrollListener?.let { mRecyclerView?.addOnScrollListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeListeners()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        indicatorProvider.beforeDraw()

        // Snapshot so every dot in this pass sees the same selected position.
        val selectedPosition = animatedPosition
        var spaceCounter = indicatorSpacing
        var currentX = spaceCounter

        val visibleRange = indicatorManager?.visibleRange() ?: Pair(0, count)
        val start = visibleRange.first
        val limit = visibleRange.second - 1

        // Starts drawing at the first visible dot's slot; with spacing 4, max size 8 and start 2,
        // currentX is 4 + 2 * 12 = 28.
        currentX += start * (indicatorMaxSize + indicatorSpacing)
        spaceCounter = currentX

        val centerY = indicatorProvider.centerY(verticalPadding)

        (start..limit).forEach { index ->
            if (animateSelectedState && index.pageSize == 1) {
                indicatorProvider.drawSelected(
                    canvas,
                    spaceCounter.toFloat(),
                    centerY,
                    selectedPosition,
                    indicatorManager?.indices()?.get(index),
                    indicatorSizes[index]
                )
            } else if (animateSelectedState) {
                indicatorProvider.drawIndicator(
                    canvas,
                    spaceCounter.toFloat(),
                    centerY,
                    selectedPosition,
                    indicatorManager?.indices()?.get(index),
                    indicatorSizes[index],
                    index < (indicatorManager?.limit() ?: Int.MIN_VALUE)
                )
            } else {
                indicatorProvider.drawIndicator(
                    canvas,
                    spaceCounter.toFloat(),
                    centerY,
                    selectedPosition,
                    indicatorManager?.indices()?.get(index),
                    indicatorSizes[index]
                )
            }
            // The step comes from the provider's own size for this index rather than max size plus
            // spacing; a null size adds nothing.
            spaceCounter += indicatorProvider.sizeAt(index) ?: 0
        }
    }

    val shouldAnimateSelectedState: Boolean
        get() = indicatorProvider.shouldAnimate() == true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width fits at most maxIndicatorShownCount dots; count 10, limit 6, size 8, spacing 4
        // gives 6 * 12 + 4 = 76, whatever the measure specs allow.
        val size = count.coerceAtMost(maxIndicatorShownCount)
        val width = (size * (indicatorMaxSize + indicatorSpacing)) + indicatorSpacing
        val height = widgetHeight
        setMeasuredDimension(width, height)
    }

    val widgetHeight: Int
        get() = indicatorProvider.measureHeight(verticalPadding)

    protected fun applyStyleAttributes(ta: TypedArray) {
        applyProviderDefaults()
        // Takes the first value of indicatorSizeMap in its iteration order, or 0 when the map is
        // empty.
        indicatorProvider.setSpacing(indicatorSizeMap.values.firstOrNull() ?: 0)
    }

    fun removeListeners() {
        // Each removal is skipped when the listener or its target is null.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        adapterChangeListener?.let { viewPager?.removeOnAdapterChangeListener(it) }
        rvScrollListener?.let { mRecyclerView?.removeOnScrollListener(it) }
    }

    fun releaseResources() {
        indicatorProvider.release()
    }

    fun setDefaultIndicatorColor(indicatorColor: Int?) {
        // Null and the Int.MIN_VALUE unset marker are ignored, as in the two color setters below.
        indicatorColor ?: return
        if (indicatorColor != Int.MIN_VALUE) {
            indicatorProvider.setDefaultColor(indicatorColor)
            invalidate()
        }
    }

    fun setMaxIndicatorCount(maxCount: Int) {
        // The new cap takes effect in onMeasure only at the next layout, and the manager keeps its
        // old limit until count is set again.
        maxIndicatorShownCount = maxCount
        invalidate()
    }

    fun setSelectedIndicatorColor(selectedColor: Int?) {
        selectedColor ?: return
        if (selectedColor != Int.MIN_VALUE) {
            indicatorProvider.setSelectedColor(selectedColor)
            invalidate()
        }
    }

    fun setSelectedStateBorderColor(borderColor: Int?) {
        borderColor ?: return
        if (borderColor != Int.MIN_VALUE) {
            indicatorProvider.setSelectedBorderColor(borderColor)
            invalidate()
        }
    }

    // Steps the indicator manager once per page moved, forwards or backwards
    protected fun animateIndicatorSwitch(
        fromPosition: Int,
        toPosition: Int,
        shouldAnimateSwitch: Boolean,
    ) {
        (0 until abs(toPosition - fromPosition)).forEach {
            // Direction is chosen per step: 1 to 4 makes three animateIn calls, 4 to 1 three
            // animateOut calls, and equal positions make none.
            if (fromPosition < toPosition) {
                indicatorManager?.animateIn(
                    animated = shouldAnimateSwitch,
                    expandSize = indicatorProvider.spacing()
                )
            } else {
                indicatorManager?.animateOut(shouldAnimateSwitch)
            }
        }
    }

    /**
     * On an adapter swap it resets count from the new adapter and installs a fresh page listener,
     * whose previous position starts at 0 again.
     */
    private inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(
            viewPager: ViewPager,
            oldAdapter: PagerAdapter?,
            newAdapter: PagerAdapter?
        ) {
            // The old listener is removed before the new one is added, so only one stays
            // registered on this pager.
            this@OverflowPagerIndicatorV2.pageChangeListener?.let {
                viewPager.removeOnPageChangeListener(it)
            }
            this@OverflowPagerIndicatorV2.count = newAdapter?.count ?: 0
            val pageChangeListenerForIndic =
                this@OverflowPagerIndicatorV2.getPageChangeListenerForIndicator()
            viewPager.addOnPageChangeListener(pageChangeListenerForIndic)
            this@OverflowPagerIndicatorV2.pageChangeListener = pageChangeListenerForIndic
        }
    }
}
