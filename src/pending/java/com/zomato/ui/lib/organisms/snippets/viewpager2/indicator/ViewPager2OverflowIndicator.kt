/*
 * Draws a row of page indicators for a ViewPager2 or a snapping RecyclerView, shows at most a
 * capped number of them, and shifts the visible window as pages change. Styled attributes and an
 * optional IndicatorConfig choose an IndicatorProvider, which supplies sizes, colors and the
 * actual drawing. An IndicatorManager built for the page count tracks which indicators are visible
 * and how large each one should be. Selections from the pager callback or the snap scroll listener
 * reach onIndexChanged, which steps the manager one page at a time and then either copies the
 * target sizes at once or animates toward them. The indicatorSizes array and currentPosition are
 * the shared state that onDraw reads.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedIndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.BasicIndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorManager
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.InteractiveIndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.PageSizeAdapter
import com.zomato.ui.atomiclib.data.overflowindicator.SimpleIndicatorProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LibStyleables
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.min

@Suppress("unused")
open class ViewPager2OverflowIndicator
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(
    context,
    attrs,
    defStyleAttr,
),
    IndicatorManager.IndicatorManagerListener {
    // Read from styled attributes and replaced by setIndicatorConfig; it must hold the wanted type
    // before createIndicatorProvider runs, because the provider is chosen from it.
    open var indicatorType: Int = 0

    // Hides the indicator for a single page, otherwise rebuilds the indicator state for the new count
    open var count: Int = 0
        set(value) {
            // A value of 0 or 1 returns before storing it, so the field, manager, sizes and
            // animators keep whatever the previous count built.
            if (value <= 1) {
                visibility = GONE
                return
            }
            visibility = VISIBLE
            field = value
            // The manager is built from indicatorMaxSize and indicatorSpacing, so both must
            // already reflect the current provider; each slot of indicatorSizes then starts at the
            // manager's target size, so the first draw needs no animation.
            indicatorManager = IndicatorManager(value, indicatorMaxSize, indicatorSpacing, indicatorSizeMap, this, maxIndicators)
            indicatorSizes = IntArray(value)
            indicatorManager?.let {
                val indicators = it.getIndicators()
                for (i in indicators.indices) {
                    indicatorSizes[i] = it.getIndicatorSize(indicators[i])
                }
            }
            // One placeholder animator per page lets animateIndicators cancel any slot by index
            // before replacing it.
            indicatorAnimators = Array(value) { ValueAnimator() }
            requestLayout()
        }

    private var currentPosition: Int = 0
    // Int.MIN_VALUE marks a styled value as unset, here and in the two color fields below, so
    // initIndicatorDefaults falls back to the provider's default.
    private var styledSpacing: Int = Int.MIN_VALUE
    private var defaultIndicatorColor: Int = Int.MIN_VALUE
    private var selectedColor: Int = Int.MIN_VALUE
    var indicatorSizeMap: Map<Int, Int> = emptyMap()
    var indicatorManager: IndicatorManager? = null
    var indicatorSizes: IntArray = intArrayOf()
    var indicatorSpacing: Int = 0
    private var maxIndicators: Int = DEFAULT_MAX_INDICATORS
    var indicatorAnimators: Array<ValueAnimator> = arrayOf()
    private var animationEnabled: Boolean = true
    // Int.MIN_VALUE means no background; any other value selects the larger vertical padding and a
    // rounded background applied before the first draw.
    var bgColor: Int = Int.MIN_VALUE
    var indicatorProvider: IndicatorProvider
    private var selectionAnimator: ValueAnimator? = null
    var verticalPadding: Int = 0
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var rvScrollListener: RecyclerView.OnScrollListener? = null
    // Kept so setIndicatorConfig can read the styled attributes again after construction.
    private val attributes: AttributeSet? = attrs

    // Only the interactive and animated types receive auto scroll settings from the config, and
    // any unknown type falls back to the basic provider; the context is passed through a
    // WeakReference.
    private fun createIndicatorProvider(indicatorConfig: IndicatorConfig?): IndicatorProvider {
        val weakContext = WeakReference(context)
        return when (indicatorType) {
            TYPE_INTERACTIVE -> {
                InteractiveIndicatorProvider(this, indicatorConfig?.autoScrollTime, weakContext)
            }

            TYPE_SIMPLE -> {
                SimpleIndicatorProvider(weakContext)
            }

            TYPE_ANIMATED -> {
                AnimatedIndicatorProvider(
                    indicatorConfig?.autoScrollTime,
                    indicatorConfig?.autoScrollDurationList,
                    weakContext
                )
            }

            else -> BasicIndicatorProvider(weakContext)
        }
    }

    var viewPager: ViewPager2? = null

    var mRecyclerView: RecyclerView? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                LibStyleables.overflowIndicator,
            )

        // The type must be read before the provider is created, and readAttributes must run before
        // applyIndicatorSizes because the defaults step consults the spacing and colors that
        // readAttributes stores.
        indicatorType = typedArray.getInt(LibStyleables.overflowIndicatorType, TYPE_DEFAULT)
        indicatorProvider = createIndicatorProvider(null)
        readAttributes(typedArray)
        applyIndicatorSizes(typedArray)
        // With a background color the padding dimension for backgrounds is used, and the result
        // doubles into the measured height.
        val radius = if (bgColor == Int.MIN_VALUE) DimenRes.indicatorPadding else DimenRes.indicatorPaddingWithBg
        verticalPadding = resources.getDimensionPixelOffset(radius)
        typedArray.recycle()
    }

    private fun createScrollListener(
        helper: PagerSnapHelper,
        lm: RecyclerView.LayoutManager
    ): RecyclerView.OnScrollListener = SnapScrollListener(helper, lm, this)

    // Each styled value wins when set; when a color was not styled, the provider is handed its own
    // default back.
    private fun initIndicatorDefaults() {
        indicatorSizeMap = indicatorProvider.getIndicatorSizeMap()
        indicatorSpacing =
            if (styledSpacing == Int.MIN_VALUE)
                indicatorProvider.getDefaultSpacing()
            else
                styledSpacing
        indicatorProvider.setDefaultColor(
            if (defaultIndicatorColor == Int.MIN_VALUE)
                indicatorProvider.getDefaultColor()
            else
                defaultIndicatorColor
        )
        indicatorProvider.setSelectedColor(
            if (selectedColor == Int.MIN_VALUE)
                indicatorProvider.getSelectedColor()
            else
                selectedColor
        )
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Starts at 0 to match the animateToPosition(0) made when the pager is attached.
            private var lastPosition = 0

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                // Adjacent pages animate; a jump from 1 to 4 has a distance of 3, so that change
                // is applied without animation.
                val isSimpleTransition = abs(lastPosition - position) <= 1
                onIndexChanged(lastPosition, position, isSimpleTransition)
                lastPosition = position
            }
        }

    private fun readAttributes(array: TypedArray) {
        styledSpacing =
            array.getDimensionPixelSize(LibStyleables.overflowIndicatorSpacing, Int.MIN_VALUE)

        defaultIndicatorColor = array.getColor(LibStyleables.overflowIndicatorDefaultColor, Int.MIN_VALUE)
        selectedColor = array.getColor(LibStyleables.overflowIndicatorSelectedColor, Int.MIN_VALUE)
        // Falls back to DEFAULT_MAX_INDICATORS, which is 6, when the attribute is absent.
        maxIndicators = array.getColor(LibStyleables.overflowIndicatorMaxCount, DEFAULT_MAX_INDICATORS)
        bgColor = array.getColor(LibStyleables.overflowIndicatorBgColor, Int.MIN_VALUE)
        animationEnabled = array.getBoolean(LibStyleables.overflowIndicatorAnimationEnabled, true)
    }

    override fun animateToPosition(
        position: Int,
        animate: Boolean
    ) {
        // Cancelling first keeps two animators from writing currentPosition at the same time.
        selectionAnimator?.cancel()
        if (animate) {
            selectionAnimator =
                ValueAnimator.ofInt(currentPosition, position).apply {
                    duration = ANIMATION_DURATION
                    interpolator = decelerateInterpolator
                    addUpdateListener { onSelectionAnimationUpdate(this@ViewPager2OverflowIndicator, it) }
                    start()
                }
        } else {
            // Without animation the position jumps and no invalidate is issued here, so the change
            // shows on the next redraw.
            currentPosition = position
        }
    }

    // For each visible index, animates from the size currently drawn to the manager's target size
    // over 200 ms; any earlier animator for that slot is cancelled first so only one writes to it.
    open fun animateIndicators() {
        indicatorManager?.let { manager ->
            val (startPosition, endPosition) = manager.getVisibleRange()

            for (i in startPosition until endPosition) {
                indicatorAnimators[i].cancel()
                indicatorAnimators[i] =
                    ValueAnimator.ofInt(
                        indicatorSizes[i],
                        manager.getIndicatorSize(manager.getIndicators()[i]),
                    ).apply {
                        duration = ANIMATION_DURATION
                        interpolator = decelerateInterpolator
                        addUpdateListener { updateIndicatorSize(i, this@ViewPager2OverflowIndicator, it) }
                    }
                indicatorAnimators[i].start()
            }
        }
    }

    open fun attachToViewPager(viewPager: ViewPager2) {
        // The old callback is removed from the previous pager before switching, so the old pager
        // stops driving this view.
        pageChangeCallback?.let { this.viewPager?.unregisterOnPageChangeCallback(it) }
        this.viewPager = viewPager
        // A pager without an adapter gives 0, which hides the view through the count setter.
        count = viewPager.adapter?.itemCount ?: 0
        pageChangeCallback = createPageChangeCallback().also(viewPager::registerOnPageChangeCallback)
        if (bgColor != Int.MIN_VALUE) {
            // Deferred to pre-draw so the height is measured and the radius can be half of it.
            doOnPreDraw { applyCornerRadius(this) }
        }
        animateToPosition(0)
    }

    fun attachRecyclerView(
        snapHelper: PagerSnapHelper,
        recyclerView: RecyclerView,
        filterCount: Int?
    ) {
        rvScrollListener?.let {
            mRecyclerView?.removeOnScrollListener(it)
        }
        this.mRecyclerView = recyclerView
        // Without a layout manager the RecyclerView is stored, but no listener is added and
        // filterCount is ignored.
        val lm = recyclerView.layoutManager ?: return

        val listener = createScrollListener(snapHelper, lm)
        rvScrollListener = listener

        recyclerView.addOnScrollListener(listener)

        // A non-null filterCount replaces the page count; null leaves the count unchanged.
        filterCount?.let { count = it }
    }

    open fun resetIndicators() {
        indicatorProvider.reset()
    }

    // Returns 0 unless the pager's adapter is a PageSizeAdapter; a value of 1 selects animated
    // drawing in onDraw.
    fun getItemIndicatorValue(position: Int): Int =
        (viewPager?.adapter as? PageSizeAdapter)?.getIndicatorValue(position) ?: 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps each stored listener registered at most once across
        // repeated attach cycles.
        detachListeners()
        pageChangeCallback?.let { viewPager?.registerOnPageChangeCallback(it) }
        rvScrollListener?.let { mRecyclerView?.addOnScrollListener(it) }
    }

    override fun onDetachedFromWindow() {
        // Cancelling size animators on detach stops their update callbacks from invalidating a
        // view that is off the window.
        indicatorAnimators.forEach { it.cancel() }
        super.onDetachedFromWindow()
        detachListeners()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Without a manager, every index from 0 up to count is drawn.
        val (visibleStart, visibleEnd) = indicatorManager?.getVisibleRange() ?: (0 to count)
        // With spacing 8, max size 12 and visibleStart 2, drawing starts at x = 8 + 20 × 2 = 48.
        var x = indicatorSpacing + ((indicatorMaxSize + indicatorSpacing) * visibleStart)
        val y = indicatorProvider.getStartY(verticalPadding)

        for (position in visibleStart until visibleEnd) {
            val indicatorsDrawable = indicatorManager?.getIndicators()?.get(position)

            // Animated drawing needs both the styled flag and an adapter value of 1 for that page;
            // every other case uses plain drawing.
            if (animationEnabled && getItemIndicatorValue(position) == 1)
                indicatorProvider.drawAnimatedIndicator(
                    canvas,
                    x.toFloat(),
                    y,
                    currentPosition,
                    indicatorsDrawable,
                    indicatorSizes[position]
                )
            else
                indicatorProvider.drawIndicator(
                    canvas,
                    x.toFloat(),
                    y,
                    currentPosition,
                    indicatorsDrawable,
                    indicatorSizes[position]
                )
            // The animated type advances by the provider's per-item width, and a null width leaves
            // x where it is; other types step by one size plus one spacing.
            x += when (indicatorType) {
                TYPE_ANIMATED -> indicatorProvider.getItemWidth(position)
                else -> indicatorMaxSize + indicatorSpacing
            } ?: 0
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // With 10 pages, a cap of 6, size 12 and spacing 8, the width is 6 × 20 + 8 = 128, and the
        // height is 12 plus twice the vertical padding.
        val width = min(count, maxIndicators)
        val measuredWidth = width * (indicatorMaxSize + indicatorSpacing) + indicatorSpacing

        setMeasuredDimension(measuredWidth, indicatorMaxSize + verticalPadding * 2)
    }

    fun cancelAnimations() {
        indicatorAnimators.forEach { it.cancel() }
    }

    // Sets the provider's indicator size to the first value in the size map, or 0 when the map is
    // empty.
    fun applyIndicatorSizes(ta: TypedArray) {
        initIndicatorDefaults()
        indicatorProvider.setIndicatorSize(
            indicatorSizeMap.values.firstOrNull() ?: 0
        )
    }

    // The listeners stay stored, so onAttachedToWindow can register them again.
    fun detachListeners() {
        pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        rvScrollListener?.let { mRecyclerView?.removeOnScrollListener(it) }
    }

    // Swapping the provider reapplies the stored styled spacing and colors to the new provider and
    // resets the selection to page 0.
    open fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorType = indicatorConfig.type
        indicatorProvider = createIndicatorProvider(indicatorConfig)
        val typedArray =
            context.obtainStyledAttributes(
                attributes,
                LibStyleables.overflowIndicator,
            )
        applyIndicatorSizes(typedArray)
        typedArray.recycle()
        animateToPosition(0)
        invalidate()
    }

    fun setDefaultIndicatorColor(color: Int?) {
        // Null and the Int.MIN_VALUE sentinel are ignored, so an unset color never overrides the
        // provider's current one; the two setters below follow the same rule.
        if (color == null || color == Int.MIN_VALUE) return
        indicatorProvider.setDefaultColor(color)
        invalidate()
    }

    fun setSelectedIndicatorColor(color: Int?) {
        if (color == null || color == Int.MIN_VALUE) return
        indicatorProvider.setSelectedColor(color)
        invalidate()
    }

    fun setSelectedStateBorderColor(color: Int?) {
        if (color == null || color == Int.MIN_VALUE) return
        indicatorProvider.setSelectedBorderColor(color)
        invalidate()
    }

    open fun refreshAnimations() {
        animateIndicators()
    }

    // Read from the provider on every access, so measuring and drawing follow any provider swapped
    // in by setIndicatorConfig.
    val indicatorMaxSize: Int
        get() = indicatorProvider.getMaxIndicatorSize()

    // Steps the manager once per page crossed: moving from 2 to 5 calls moveForward three times
    // with animate false, because the distance is above 1, and then copies the target sizes
    // straight into indicatorSizes.
    fun onIndexChanged(
        lastPosition: Int,
        newPosition: Int,
        animate: Boolean
    ) {
        val scrolledBy = abs(newPosition - lastPosition)
        for (position in 0 until scrolledBy) {
            val isMovingForward = lastPosition < newPosition
            if (isMovingForward) {
                indicatorManager?.moveForward(
                    animate
                )
            } else {
                indicatorManager?.moveBackward(
                    animate
                )
            }
        }
        // Without animation, the sizes are copied and one invalidate redraws them; with animation,
        // each visible slot animates and invalidates itself on every frame.
        if (!animate) {
            indicatorManager?.let { manager ->
                val indicators = manager.getIndicators()
                for (i in indicators.indices) {
                    indicatorSizes[i] = manager.getIndicatorSize(indicators[i])
                }
            }
            invalidate()
        } else {
            animateIndicators()
        }
    }

    fun getAttachedPageChangeCallback(): ViewPager2.OnPageChangeCallback? = pageChangeCallback

    // Reports changes in the snapped child of a RecyclerView the same way the pager callback
    // reports selections, and keeps its own last position, starting at 0.
    private class SnapScrollListener(
        private val helper: PagerSnapHelper,
        private val layoutManager: RecyclerView.LayoutManager,
        private val indicator: ViewPager2OverflowIndicator,
    ) : RecyclerView.OnScrollListener() {
        private var lastPosition = 0

        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(recyclerView, dx, dy)
            // When no view is snapped, no change is reported.
            val snap = helper.findSnapView(layoutManager) ?: return
            val newPosition = recyclerView.k0(snap)

            // Scroll events arrive many times per page, so only a valid position that differs from
            // the last one reaches onIndexChanged.
            if (newPosition == RecyclerView.NO_POSITION ||
                lastPosition == newPosition
            ) {
                return
            }
            val previousPosition = lastPosition
            lastPosition = newPosition
            val isSimpleTransition = abs(newPosition - previousPosition) <= 1
            indicator.onIndexChanged(previousPosition, newPosition, isSimpleTransition)
        }
    }

    companion object {
        /**
         * Matched against both the styled type attribute and IndicatorConfig.type in
         * createIndicatorProvider.
         */
        private const val TYPE_DEFAULT = 0
        private const val TYPE_SIMPLE = 1
        private const val TYPE_ANIMATED = 4
        private const val TYPE_INTERACTIVE = 2
        private const val DEFAULT_MAX_INDICATORS = 6
        private const val ANIMATION_DURATION = 200L
        private val decelerateInterpolator = DecelerateInterpolator()

        private fun updateIndicatorSize(
            position: Int,
            indicator: ViewPager2OverflowIndicator,
            animation: ValueAnimator
        ) {
            // The bounds check covers an animator still running after the count setter has
            // replaced indicatorSizes with a shorter array.
            if (position in indicator.indicatorSizes.indices) {
                indicator.indicatorSizes[position] = animation.animatedValue as Int
            }
            indicator.invalidate()
        }

        private fun applyCornerRadius(indicator: ViewPager2OverflowIndicator) {
            val defaultRadius =
                indicator.resources.getDimension(
                    DimenRes.indicatorCornerRadius
                )
            // Half the height gives fully rounded ends; before layout, when the height is 0, the
            // dimension resource radius is used instead.
            val height = (indicator.height / 2).toFloat()
            val radius = if (height > 0f) height else defaultRadius
            ViewUtils2.setRoundedBackground(
                indicator,
                indicator.bgColor,
                radius,
            )
        }

        private fun onSelectionAnimationUpdate(
            indicator: ViewPager2OverflowIndicator,
            animation: ValueAnimator
        ) {
            // The animated value steps through whole positions between the start and the target,
            // so each frame redraws with one position selected.
            indicator.currentPosition = animation.animatedValue as Int
            indicator.invalidate()
        }
    }
}
