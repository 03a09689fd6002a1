/*
 * Draws an animated dot-and-dash pager indicator on top of OverflowPagerIndicatorV2 and keeps it
 * in step with a ViewPager. Setting count builds the size array, one ValueAnimator per page and a
 * DotDashIndicatorManager. Page selections then copy each indicator's size from the manager's
 * state array and either redraw at once or restart a progress animation for the current page. That
 * animation feeds its progress into AnimatedIndicatorProvider and invalidates on every frame.
 * Count must be set before pages are selected, because indicatorSizes and indicatorAnimators are
 * allocated there.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.p0
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.AtomStyleable
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getSafely
import java.lang.ref.WeakReference
import kotlin.math.abs

class AnimatedDotDashPagerIndicator @JvmOverloads constructor(
    context: Context,
    private val attributeSet2: AttributeSet? = null,
    defStyle: Int = 0,
) : OverflowPagerIndicatorV2(
    context,
    attributeSet2,
    defStyle,
),
    IndicatorManager.IndicatorManagerListener {
    /**
     * Backing field for the maxIndicatorShownCount override further down.
     */
    private var maxShownCount = 500

    /**
     * Backing field for count, so reading count never goes through the parent class.
     */
    private var count2: Int = 0

    private var indicatorType: Int = 4

    init {
        indicatorType = 4
        setWillNotDraw(false)
        // Creates a provider at construction so one exists before setIndicatorConfig runs; the
        // context is only held through a WeakReference.
        indicatorProvider = AnimatedIndicatorProvider(context = WeakReference(context))
    }

    override fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorType = 4
        indicatorProvider = AnimatedIndicatorProvider(context = WeakReference(context))
        val observableProvider: ObservableIndicatorProvider? = indicatorProvider as? AnimatedIndicatorProvider
        // Per-index sizes come from this callback: the current index is widest, the index just
        // before it is slightly narrower, and all others use the default. With indicatorMaxSize
        // 30px on a 3px-per-dp screen in dot-dash mode, the current index gets 60 − 9 = 51px and
        // the previous one gets 30 − 3 = 27px.
        observableProvider?.setLayoutCallback(
            object : IndicatorLayoutCallback {
                override fun shouldAnimate(): Boolean = true
                override fun sizeFor(index: Int): Int {
                    return when {
                        index == indicatorManager?.currentIndex() -> {
                            return if ((indicatorProvider as? AnimatedIndicatorProvider)?.isDotDash() == true) {
                                indicatorMaxSize * 2 - ViewUtils2.dpToPx(3f)
                            } else {
                                indicatorMaxSize * 2 - ViewUtils2.dpToPx(14f)
                            }
                        }

                        // When there is no manager, currentIndex falls back to 0, so this compares
                        // against −1 and matches no real index.
                        index == (indicatorManager?.currentIndex() ?: 0) - 1 -> {
                            return if ((indicatorProvider as? AnimatedIndicatorProvider)?.isDotDash() == true) {
                                indicatorMaxSize - ViewUtils2.dpToPx(1f)
                            } else {
                                indicatorMaxSize - ViewUtils2.dpToPx(2f)
                            }
                        }

                        else -> indicatorMaxSize - ViewUtils2.dpToPx(2f)
                    }
                }
            },
        )
        // Styled attributes are read from the AttributeSet kept from the constructor. The
        // TypedArray is recycled right after it is applied.
        val typedArray =
            context.obtainStyledAttributes(
                attributeSet2,
                AtomStyleable.AnimatedDotDashPagerIndicator,
            )
        applyStyleAttributes(typedArray)
        typedArray.recycle()
        invalidate()
    }

    override fun setupWithViewPager(viewPager: ViewPager) {
        this@AnimatedDotDashPagerIndicator.viewPager = viewPager

        // Old listeners are removed before new ones are added, so calling setup again does not
        // stack duplicate callbacks on the ViewPager.
        this.pageChangeListener?.let {
            viewPager.removeOnPageChangeListener(it)
        }

        val newPageChangeListener =
            getPageChangeListenerForIndicator().also {
                viewPager.addOnPageChangeListener(it)
            }
        pageChangeListener = newPageChangeListener

        adapterChangeListener?.let {
            viewPager.removeOnAdapterChangeListener(it)
        }

        val newAdapterChangeListener =
            PagerAdapterChangeListener().also {
                viewPager.addOnAdapterChangeListener(it)
            }
        adapterChangeListener = newAdapterChangeListener

        // Int.MIN_VALUE marks that no background colour is set. Inside the lambda, half the height
        // gives a pill shape; while the height is still 0, the common corner radius is used
        // instead.
        if (bgColor != Int.MIN_VALUE) {
            p0.a(
                this@AnimatedDotDashPagerIndicator,
            ) {
                val cornerRadius =
                    this@AnimatedDotDashPagerIndicator
                        .resources
                        .getDimension(
                            AtomicConstants.corner_radius_common_interaction,
                        )
                ViewUtils2.setRoundedBackground(
                    this@AnimatedDotDashPagerIndicator,
                    bgColor,
                    (height / 2).toFloat().takeIf { it > 0f } ?: cornerRadius,
                )
            }
        }

        // Every new ViewPager starts the indicator on the first page.
        setActiveIndex(0)
    }

    override var count: Int
        get() = count2
        set(count) {
        count2 = count
        // With zero or one page the view is hidden, and the arrays and manager keep their previous
        // contents.
        if (count <= 1) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            indicatorSizes = IntArray(count)
            indicatorAnimators = Array(count) { ValueAnimator() }
            val manager =
                DotDashIndicatorManager(
                    count,
                    indicatorMaxSize,
                    indicatorSpacing,
                    indicatorSizeMap,
                    this,
                    maxIndicatorShownCount,
                )
            // Marks pages with state 3. For count 5 and a limit of 500, indices 1 to 4 are marked.
            // For count 600, only indices 500 to 599 are marked.
            if (count <= maxIndicatorShownCount) {
                for (i in 1 until count) {
                    manager.stateArray()[i] = 3
                }
            } else {
                for (i in maxIndicatorShownCount until count) {
                    manager.stateArray()[i] = 3
                }
            }
            indicatorManager = manager
            invalidate()
        }
    }

    override fun getPageChangeListenerForIndicator(): ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            // The starting value is taken from the count when the listener is created. After each
            // selection it is replaced by the selected index.
            private var previousPosition: Int = 504 - getCount()

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                pos: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }
            override fun onPageSelected(index: Int) {
                // The provider decides whether to animate. If it returns null, only moves of at
                // most one page are animated, so a jump from page 0 to page 3 snaps.
                val shouldAnimate = indicatorProvider.shouldAnimate() ?: (abs(previousPosition - index) <= 1)
                animateIndicatorSwitch(previousPosition, index, shouldAnimate)
                // Without animation, sizes are copied straight from the manager's states and the
                // view redraws once.
                if (!shouldAnimate) {
                    indicatorManager?.let { manager ->
                        manager.stateArray().forEachIndexed { idx, i ->
                            indicatorSizes[idx] = manager.sizeOf(i)
                        }
                    }
                    invalidate()
                } else {
                    animateIndicatorSizes()
                }
                previousPosition = index
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing the listeners before re-adding them keeps repeated attach and detach cycles
        // from registering duplicates.
        removeListeners()
        pageChangeListener?.let { viewPager?.addOnPageChangeListener(it) }
        adapterChangeListener?.let { viewPager?.addOnAdapterChangeListener(it) }
        rvScrollListener?.let { mRecyclerView?.addOnScrollListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeListeners()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For 4 pages, indicatorMaxSize 30 and spacing 10, the width is 5 × 40 + 10 + dpToPx(24),
        // which is 282px at 3px per dp.
        val cWidth = Math.min(getCount(), maxIndicatorShownCount)
        val width =
            (cWidth + 1) * (indicatorMaxSize + indicatorSpacing) +
                indicatorSpacing + ViewUtils2.dpToPx(24f)
        setMeasuredDimension(width, widgetHeight)
    }

    override fun animateIndicatorSizes() {
        indicatorManager?.visibleRange()?.let { (start, end) ->
            indicatorManager?.let { manager ->
                manager.stateArray().forEachIndexed { idx, i ->
                    indicatorSizes[idx] = manager.sizeOf(i)
                }
            }
            // Restart the progress animation of the current indicator only
            indicatorAnimators.forEach { it.cancel() }
            // All animators were cancelled above. Only the current index gets a new one.
            for (idx in start until end) {
                if (idx != indicatorManager?.currentIndex()) continue
                indicatorAnimators[idx].cancel()
                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    val provider = indicatorProvider as? AnimatedIndicatorProvider
                    val durationList = provider?.autoScrollDurations()
                    // A per-page duration is used first, then the provider default, then 2000 ms.
                    // With durations [3000, 5000] and idx 1, the animation runs 5000 + 1000 = 6000
                    // ms.
                    val autoScrollTime = durationList?.getSafely(idx) ?: (provider?.defaultAutoScrollTime() ?: 2000L)
                    duration = autoScrollTime + 1000 // 1 sec extra
                    // Each frame passes progress from 0 to 1 to the provider and redraws.
                    addUpdateListener { animation ->
                        (animation.animatedValue as? Float)?.let {
                            (indicatorProvider as? AnimatedIndicatorProvider)?.setAnimatedProgress(it)
                            invalidate()
                        }
                    }
                    start()
                }
                indicatorAnimators[idx] = animator
            }
        }
    }

    override var maxIndicatorShownCount: Int
        get() = maxShownCount
        set(value) {
            maxShownCount = value
        }

    /**
     * Whenever the adapter changes, the page listener is swapped for a fresh one, so the
     * previous-position tracking starts over.
     */
    inner class PagerAdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(
            viewPager: ViewPager,
            oldAdapter: PagerAdapter?,
            newAdapter: PagerAdapter?,
        ) {
            // remove old listener if exists
            pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }

            // create new listener
            val newListener = getPageChangeListenerForIndicator()
            viewPager.addOnPageChangeListener(newListener)
            pageChangeListener = newListener
        }
    }
}
