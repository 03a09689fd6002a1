/*
 * Shows a paged carousel: a ViewPager2 and a page indicator inflated into a ConstraintLayout,
 * filled from ZViewPagerData through setData. setData cancels any running scroll animation, styles
 * the pager, builds a fresh adapter, moves to the start page and then wires up the indicator. The
 * adapter loops when the XML type is 1 and there is more than one item. Auto-scroll runs
 * autoScrollRunnable through the ZViewPagerActions hooks. Each tick advances data.currentPosition
 * and scrolls through customViewPager2Methods, either jumping straight to the page or running a
 * ValueAnimator that fake-drags the pager. Attaching to a window restarts auto-scroll, and
 * detaching calls refresh and cancels the animator.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.adapter.LoopingAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.LibStyleables
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.ViewPagerInteractionHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType67VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType68VR

open class ZViewPagerV2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataConsumer<ZViewPagerData>, ZViewPagerActions {

    /**
     * Set once in init from the inflated layout, and every use is null-safe.
     */
    var viewPager2: ViewPager2? = null
    /**
     * Replaced on each successful setData, and may be a LoopingAdapter whose positions differ from
     * item indexes.
     */
    var pagerAdapter: AdapterViewTypes? = null
        private set
    /**
     * The last ZViewPagerData with items. It is the caller's own object, and its currentPosition
     * is rewritten by setInitialPosition and by each auto-scroll tick.
     */
    private var data: ZViewPagerData? = null
    /**
     * Holds at most one scroll animation. It is cancelled by setData, by onDetachedFromWindow and
     * before a new animateScrollTo begins.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * The default scroll does a plain setCurrentItem when no duration is given. Otherwise it
     * fake-drags with an accelerate-decelerate curve over durationOverride pixels per page, or the
     * pager's width or height when durationOverride is null.
     */
    open var customViewPager2Methods: CustomPager2Methods =
        object : CustomPager2Methods {
            override fun scrollTo(
                position: Int,
                smoothScroll: Boolean,
                duration: Long?,
                interpolator: TimeInterpolator?,
                durationOverride: Int?,
            ) {
                if (duration == null) {
                    viewPager2?.setCurrentItem(
                        position, smoothScroll
                    )
                } else {
                    viewPager2?.let {
                        animateScrollTo(
                            it,
                            position,
                            duration,
                            AccelerateDecelerateInterpolator(),
                            durationOverride ?: pagerSize
                        )
                    }
                }
            }
        }
    private var interceptListener: OnInterceptTouchListener? = null
    /**
     * Each tick first checks canAutoScroll. If the check fails, it calls refresh and returns
     * without scheduling the next tick. Otherwise it moves currentPosition forward by one, for
     * example from 5 to 6, scrolls there over 450 ms and schedules itself again with
     * autoScrollDuration.
     */
    override var autoScrollRunnable: Runnable = Runnable {
        run {
            if (!canAutoScroll()) {
                refresh()
                return@Runnable
            }
            // The position grows without bound. On a looping adapter getNormalisedPosition maps it
            // back to an item index.
            data?.let { it -> it.currentPosition = it.currentPosition + 1 }
            customViewPager2Methods.scrollTo(
                data?.currentPosition ?: 0,
                data?.shouldSmoothScroll ?: false,
                450,
                AccelerateInterpolator(),
                null
            )
            startAutoScroll(data?.autoScrollDuration?.toLong())
        }
    }

    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        viewPager2?.addItemDecoration(itemDecoration)
    }

    fun removeItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        viewPager2?.removeItemDecoration(itemDecoration)
    }

    /**
     * A null callback is ignored, not registered.
     */
    fun addOnPageChangeCallback(callBack: ViewPager2.OnPageChangeCallback?) {
        if (callBack == null) {
            return
        }
        viewPager2?.registerOnPageChangeCallback(callBack)
    }

    override fun handleEvent(event: ZViewPagerEvent): Boolean {
        return super.handleEvent(event)
    }

    /**
     * Null and unknown types both fall back to the dot style (0). Only "dash" gives 1.
     */
    private fun mapIndicatorStyle(indicatorType: String?): Int {
        return when (indicatorType) {
            "dot" -> 0
            "dash" -> 1
            else -> 0
        }
    }

    /**
     * Read from the zViewPagerV2Type XML attribute and defaults to 0. The value 1 selects the
     * looping adapter, the looping start position and the two-step sync in syncPagerPosition.
     */
    var zViewPagerV2Type: Int = 0

    /**
     * The 16 dp default radius in pixels, applied by setData before setPagerConfigs may replace
     * it.
     */
    val cornerRadius = ViewUtils2.dpToPx(16).toFloat()

    private val pageIndicator: ViewPager2OverflowIndicator
    private val dotsContainer: View

    init {
        // Inflates the layout into this view and keeps the pager found inside it. The styled
        // attributes are read and then recycled below.
        viewPager2 = inflate(getContext(), LayoutIds.layout_z_viewpager_v2, this).findViewById(ViewIds.view_pager)
        val  ta = context.obtainStyledAttributes(attrs, LibStyleables.ZViewPagerV2)
        zViewPagerV2Type = ta.getInt(LibStyleables.ZViewPagerV2_zViewPagerV2Type, 0)
        pageIndicator = findViewById(ViewIds.page_indicator)
        dotsContainer = findViewById(ViewIds.indicator_container)
        ta.recycle()
    }

    override val scrollHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Returns true only when shouldAutoScroll is true and nothing blocks. A block comes either
     * from the data-level flag or from the current item, looked up at its normalised index. If
     * that item is not an AutoScrollableItem, it does not block.
     */
    override fun canAutoScroll(): Boolean {
        var canAutoScroll = data?.shouldAutoScroll ?: false
        val eventualBlock = (data?.isAutoScrollBlocked ?: false) || (data?.items?.let { ListUtils2.getItemSafely(it, getCurrentNormalisedPosition()) } as? AutoScrollableItem)?.isAutoScrollBlocked() ?: false
        canAutoScroll = canAutoScroll && !eventualBlock
        return canAutoScroll
    }

    /**
     * A looping pager whose data still points at 0 starts at the adapter's start position, so it
     * can scroll both ways. Any other case keeps currentPosition as given, for example a restored
     * position of 7.
     */
    fun getInitialPosition(data: ZViewPagerData?): Int{
        // type 1 is the looping pager
        val isLooping = zViewPagerV2Type == 1
        val needsLooping = data != null && data.currentPosition == 0
        return if (isLooping && needsLooping) (pagerAdapter?.getStartPosition() ?: 0) else (data?.currentPosition?: 0)
    }

    /**
     * Maps an adapter position to an item index through the LoopingAdapter. For a plain adapter
     * the position is returned unchanged.
     */
    fun getNormalisedPosition(position: Int): Int {
        return (pagerAdapter as? LoopingAdapter)?.getActualPosition(position) ?: position
    }

    fun getCurrentNormalisedPosition(): Int {
        return getNormalisedPosition(data?.currentPosition ?: 0)
    }

    /**
     * Writes the chosen position back into the data so that auto-scroll continues from it. The
     * null duration makes scrollTo jump without animation.
     */
    private fun setInitialPosition(zViewPagerData: ZViewPagerData?) {
        val position = getInitialPosition(zViewPagerData)
        zViewPagerData?.currentPosition = position
        customViewPager2Methods.scrollTo(position, false, null, null, null)
    }

    /**
     * Reads the item count from this.data, so setData must assign data before calling this. Type 1
     * with a single item gets a plain adapter. The adapter is attached first, then given its
     * items, and only then does the pager move to the initial position.
     */
    private fun setPagerAdapter(zViewPagerData: ZViewPagerData) {
        val hasMultipleItems = (data?.items?.size ?: 0) > 1
        val shouldLoop = zViewPagerV2Type == 1 && hasMultipleItems
        val pagerAdapter = if (shouldLoop) LoopingAdapter(getRendererList()) else AdapterViewTypes(getRendererList())
        this.pagerAdapter = pagerAdapter
        viewPager2?.adapter = pagerAdapter
        zViewPagerData.items?.let {
            this.pagerAdapter?.setItems(it)
        }
        setInitialPosition(zViewPagerData)
    }

    /**
     * When shown, the indicator takes its style and colours from pagingConfig. It is detached and
     * attached again to the current pager, then synced to the start page. When hidden, both the
     * indicator and its container are gone.
     */
    private fun setPagerBottomDotsIndicator(zViewPagerData: ZViewPagerData) {
        val pager = viewPager2 ?: return
        if (zViewPagerData.shouldShowIndicator) {
            pageIndicator.visibility = View.VISIBLE
            dotsContainer.visibility = View.VISIBLE
            val style = mapIndicatorStyle(zViewPagerData.layoutData?.pagingConfig?.indicatorType)
            pageIndicator.indicatorConfig = IndicatorConfig(
                indicatorStyle = style
            )
            pageIndicator.detachListeners()
            pageIndicator.attachToViewPager(pager)
            pageIndicator.setSelectedIndicatorColor(ViewUtils2.getColorOrDefault(context,zViewPagerData.layoutData?.pagingConfig?.selectedColor))
            pageIndicator.setDefaultIndicatorColor(ViewUtils2.getColorOrDefault(context,zViewPagerData.layoutData?.pagingConfig?.unselectedColor))
            syncPagerPosition(zViewPagerData)
        } else {
            dotsContainer.visibility = View.GONE
            pageIndicator.visibility = View.GONE
        }
    }

    fun setNestedScrolling(value : Boolean){
        viewPager2?.setNestedScrollingEnabled(value)
    }

    fun setPagerHeight(height : Int){
        viewPager2?.let {
            ViewUtils2.setViewHeight(
                it,height)
        }
    }

    /**
     * Returns early unless roundedCorners is true or cornerRadiusDp is set to something other than
     * 16. For example, roundedCorners null with 24 dp re-styles the pager at 24 dp, and
     * roundedCorners true with no radius gives 16 dp.
     */
    private fun setPagerConfigs(zViewPagerData: ZViewPagerData) {
        if (zViewPagerData.roundedCorners != true) {
            val cornerRadiusDp = zViewPagerData.cornerRadiusDp
            val isDefaultRadius = cornerRadiusDp == null || cornerRadiusDp == 16
            if (isDefaultRadius) return
        }
        val radius = ViewUtils2.dpToPx(zViewPagerData.cornerRadiusDp ?: 16).toFloat()
        viewPager2?.let {
                ViewUtils2.applyBackgroundAndCornerRadius(
                    view = it ,
                    backgroundColor = ViewUtils2.getColorFromData(context,data?.backgroundColor) ?: ViewUtils2.getColorFromToken(context,ColorToken.COLOR_BACKGROUND_PRIMARY),
                    radius = radius
                )
        }
    }

    fun setViewPagerOrientation(orientation: Int = ViewPager2.ORIENTATION_HORIZONTAL) {
        viewPager2?.orientation = orientation
    }

    /**
     * Null data or data with no items is ignored, leaving the previous data in place, but any
     * running animation has already been cancelled. Every accepted call resets the orientation to
     * horizontal.
     */
    override fun setData(data: ZViewPagerData?) {
        valueAnimator?.cancel()
        data?.takeIf { !it.items.isNullOrEmpty() }?.let {
            this.data = data ?: return
            viewPager2?.let {
                ViewUtils2.applyBackgroundAndCornerRadius(
                    view = it ,
                    backgroundColor = ViewUtils2.getColorFromData(context,data.backgroundColor) ?: ViewUtils2.getColorFromToken(context,ColorToken.COLOR_BACKGROUND_PRIMARY),
                    radius = cornerRadius
                )
            }
            setPagerConfigs(data)
            setPagerAdapter(data)
            setViewPagerOrientation()
            setPagerBottomDotsIndicator(data)
        }
    }

    /**
     * The transformers run in list order inside one CompositePageTransformer, which replaces any
     * earlier transformer.
     */
    fun setPageTransformer(transformers: List<ViewPager2.PageTransformer>) {
        val combined = CompositePageTransformer()
        for (t in transformers) combined.addTransformer(t)
        viewPager2?.setPageTransformer(combined)
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        viewPager2?.setPageTransformer(transformer)
    }

    fun removeOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback?) {
        if(callback==null) return
        viewPager2?.unregisterOnPageChangeCallback(callback)
    }

    // Remove interceptor
    fun clearInterceptor() {
        interceptListener = null
    }

    fun setOnInterceptTouchEvent(interceptor: OnInterceptTouchListener) {
        interceptListener = interceptor
    }

    // Interface to intercept touch events
    fun interface OnInterceptTouchListener {
        fun onInterceptTouch(ev: MotionEvent): Boolean
    }

    /**
     * An installed interceptor fully decides. Without one, ConstraintLayout's default applies.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Let user decide if the event should be intercepted
        return interceptListener?.onInterceptTouch(ev) ?: super.onInterceptTouchEvent(ev)
    }

    fun setZViewPagerV2Interaction(interaction: ZViewPagerInteraction?) {
        this.interaction = interaction
    }

    /**
     * Called on every setPagerAdapter. If the interaction does not implement a renderer's
     * interaction type, that renderer gets null, so setZViewPagerV2Interaction must run before
     * setData to take effect.
     */
    protected open fun getRendererList(): ArrayList<Any> {
        val arrayList = ArrayList<Any>()
        arrayList.add(V2ImageTextSnippetType68VR(getPagerInteraction() as? V2ImageTextSnippetType68View.V2ImageTextSnippetType68Interaction))
        arrayList.add(V2ImageTextSnippetType67VR(getPagerInteraction() as? V2ImageTextSnippetType67View.V2ImageTextSnippetType67Config))
        return arrayList
    }

    private var interaction: ZViewPagerInteraction? = null
    open fun getPagerInteraction(): ViewPagerInteractionHolder.PagerInteraction? = interaction as? ViewPagerInteractionHolder.PagerInteraction

    /**
     * The scroll distance of one page. It is 0 when there is no pager or it has not yet been laid
     * out.
     */
    private val pagerSize: Int
        get() = if (viewPager2?.orientation == ViewPager2.ORIENTATION_VERTICAL) viewPager2?.height
            ?: 0 else viewPager2?.width ?: 0

    /**
     * Moves by scrollSize times the page difference. For example, with a width of 1080 going from
     * page 4 to 5 the offset is 1080, and going from 5 to 3 it is -2160. The old animator's
     * listeners are removed before it is cancelled, so none of its callbacks fire.
     */
    fun animateScrollTo(
        viewPager: ViewPager2,
        targetPage: Int,
        duration: Long,
        interpolator: TimeInterpolator,
        scrollSize: Int
    ) {
        val currentPage = viewPager.currentItem
        val pageDelta = targetPage - currentPage
        val offsetPx = (scrollSize * pageDelta)

        valueAnimator?.removeAllListeners()
        valueAnimator?.cancel()

        valueAnimator = ValueAnimator.ofInt(0, offsetPx).apply {
            // Tracks the last value so that each frame drags only by the step since the previous
            // frame.
            var previousValue = 0

            addUpdateListener { animator ->
                val currentValue = animator.animatedValue as Int
                val delta = currentValue - previousValue
                // The step is negated because a positive fake drag moves toward earlier pages.
                viewPager.fakeDragBy(-delta.toFloat())
                previousValue = currentValue
            }

            // The fake drag starts with the animation and ends on finish or cancel, so ViewPager2
            // settles on a page.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    viewPager.endFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewPager.endFakeDrag()
                }

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    viewPager.beginFakeDrag()
                }
            })

            this.interpolator = interpolator
            this.duration = duration
            start()
        }
    }

    fun setCustomPager2Methods(action: CustomPager2Methods){
        customViewPager2Methods = action
    }

    fun resetIndicator(indicator: ViewPager2OverflowIndicator) {
        indicator.detachListeners()
    }

    /**
     * Attaches an outside indicator, then syncs the pager. The sync still notifies the built-in
     * pageIndicator's callback.
     */
    fun attachIndicator(indicator: ViewPager2OverflowIndicator, zViewPagerData: ZViewPagerData?) {
        val pager = viewPager2 ?: return
        indicator.detachListeners()
        indicator.attachToViewPager(pager)

        syncPagerPosition(zViewPagerData)
    }

    /**
     * A non-looping pager jumps straight to the page and tells the built-in indicator directly. A
     * looping pager first jumps one item-count ahead and then back, for example 305 then 300 with
     * 5 items. This makes the final jump a real page change that the registered callbacks observe.
     */
    private fun syncPagerPosition(zViewPagerData: ZViewPagerData?) {
        val preferedIndex =  getInitialPosition(zViewPagerData)
        if(zViewPagerV2Type != 1){
            viewPager2?.setCurrentItem(preferedIndex, false)
            pageIndicator.attachedPageChangeCallback?.onPageSelected(preferedIndex)
            return
        }

        val totalSizeOfItems  = zViewPagerData?.items?.size ?: 0
        viewPager2?.setCurrentItem(preferedIndex + totalSizeOfItems, false)
        viewPager2?.setCurrentItem(preferedIndex, false)
    }

    /**
     * Calls refresh, then restarts auto-scroll with the data's interval if it is enabled.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refresh()
        if (data?.shouldAutoScroll == true) {
            startAutoScroll(data?.autoScrollDuration?.toLong())
        }
    }

    /**
     * Cancelling the animator here also ends any fake drag still in progress.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        refresh()
        valueAnimator?.cancel()
    }

    override fun startAutoScroll(duration: Long?) {
        super.startAutoScroll(duration)
    }

    override fun refresh() {
        super.refresh()
    }

    /**
     * In the default implementation a null scrollDurationInMillis means an immediate jump.
     * customPageSize is the number of pixels scrolled per page.
     */
    interface CustomPager2Methods {
        fun scrollTo(
            page: Int,
            animateScroll: Boolean,
            scrollDurationInMillis: Long?,
            timeInterpolator: TimeInterpolator?,
            customPageSize: Int?,
        )
    }

    fun getCustomPager2Methods(): CustomPager2Methods{
        return customViewPager2Methods
    }

    /**
     * Sets the ViewPager2 offscreen page limit directly.
     */
    fun setOffScreenPageLimit(limit: Int) {
        viewPager2?.offscreenPageLimit = limit
    }
}
