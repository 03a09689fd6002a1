/*
 * Shows a paged carousel of snippet items with optional auto-scroll, page indicators, a corner
 * tag, overlay images and video playback. setData stores the data, sizes this view and the pager
 * from the first item's type, picks one of three indicator views, and sets the adapter. It then
 * either jumps to a chosen page or starts auto-scroll. Auto-scroll ticks come from a
 * java.util.Timer, reach the main thread through scrollHandler and the pager's queue, and end in
 * advanceAutoScroll. Every page change runs applyItemStyle, and touch, lifecycle, media and window
 * events start or stop scrolling through carouselData.shouldAutoScroll and the timer field.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.AutoScrollChild
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAware
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfigHelper
import com.zomato.ui.atomiclib.utils.rv.data.PayloadReceiver
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.interfaces.ContentConfigHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.data.GradientBackgroundProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.UiLibInit
import com.zomato.ui.lib.organisms.snippets.helper.CurrentStateItem
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelperContract
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1ContainerData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Snippet
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractions
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaVideoVM
import com.zomato.ui.lib.utils.BackgroundUtils
import com.zomato.ui.lib.utils.PillViewUtils
import java.lang.ref.WeakReference
import java.util.Timer

/**
 * Hosts the pager and its decorations. interaction is held through a WeakReference, so this view
 * does not keep its receiver alive, and every call through it is skipped once that receiver is
 * gone.
 */
class CarouselGalleryView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: WeakReference<Interaction>? = null,
): ConstraintLayout(ctx, attrs, defStyleAttr),
    DataConsumer<ZCarouselGalleryRvData>,
    MediaVideoVM.Listener,
    ItemCarouselHost,
    PayloadReceiver,
    LifecycleAware,
    CarouselControl {

    /**
     * Delay in milliseconds before the first auto-scroll tick when the data gives no
     * initialAutoScrollDelay and scale animation is off.
     */
    private val defaultInitialDelay = 2000L
    /**
     * Used instead of defaultInitialDelay when shouldScaleAnimate is set and the data gives no
     * initialAnimatedAutoScrollDelay.
     */
    private val defaultInitialAnimatedAutoScrollDelay = 5000L
    /**
     * Fallback tick period for auto-scroll. It is also the fixed length of the zoom animation in
     * applyItemStyle, the fallback scrolling time handed to the indicator, and a resume delay in
     * onMediaCompleted.
     */
    private val defaultAutoScrollTime = 5000L
    /**
     * The zoom animation grows the image from its normal size to 1.2 times, about its centre
     * (pivot 0.5 of its own width and height).
     */
    private val scaleStart = 1f
    private val scaleEnd = 1.2f
    private val pivot = 0.5f
    /**
     * Pager scroll duration used when the data has no carouselScrollSpeed; it is applied at the
     * end of setData.
     */
    private val customScrollDuration: Int = 300
    /**
     * Scales the initial delay handed to the adapter: 2000 ms becomes 1200 ms, and 5000 ms becomes
     * 3000 ms.
     */
    private val delayFactor: Double = 0.6
    /**
     * Corner radius for the stroked gradient background drawn in applyItemStyle; the same value
     * fills all eight radius slots.
     */
    private val cornerRadius: Float = ViewUtils2.getDimenPx(context, R.dimen.Q3).toFloat()

    /**
     * Main-thread handler that receives auto-scroll ticks. stopAutoScroll clears every callback
     * and message queued on it.
     */
    val scrollHandler = Handler(Looper.getMainLooper())

    val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // ViewPager does not call onPageSelected for the page it shows first. The first scroll
            // callback that settles at zero offset stands in for that call, but only when the
            // carousel starts on page 0. isPageSettled limits this to once per setData.
            if (!isPageSettled && positionOffset == 0f && positionOffsetPixels == 0 && (carouselData?.initialItemIndex == 0 || carouselData?.initialItemIndex == null)) {
                onPageSelected(0)
                isPageSettled = true
            }
        }

        override fun onPageSelected(position: Int) {
            // Every page change, whether from a swipe, an accessibility action or auto-scroll,
            // goes through applyItemStyle.
            applyItemStyle(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Created in setData and setUpAutoScroll, and cancelled and set to null by stopAutoScroll. A
     * null value tells onAttachedToWindow that no schedule is running.
     */
    private var timer: Timer? = null
    private val closeIcon: ZIconFontTextView
    private var bottomGradientView: View
    private var topGradientView: View
    private var defaultIndicator: OverflowPagerIndicatorV2
    private var overflowIndicator: OverflowPagerIndicatorV2
    private var animatedIndicator: AnimatedDotDashPagerIndicator
    /**
     * Which of the three indicator views is active. setupViewPagerLayout and setupDotsLayout
     * reassign it, and the indicator setup later in setData acts on whichever one they chose.
     */
    var dotsIndicator: OverflowPagerIndicatorV2
    /**
     * Page index kept by this view, separate from the pager's currentItem. advanceAutoScroll, the
     * accessibility actions and selectedItemId matching move it, getCurrentItem reports it, and
     * detaching resets it to 0.
     */
    private var currentPage = 0
    /**
     * Set once the user touches the pager. While it is set, onMediaCompleted will not resume
     * auto-scroll. setData clears it, and so does a STARTED lifecycle change while auto-scroll is
     * on.
     */
    private var isScrollCancelledByTouch = false
    private var isPageSettled = false

    private var tagView: ZTag
    private var primaryImage: ZRoundedImageView
    private var secondaryImage: ZRoundedImageView
    var viewPager: EnhancedViewPager? = null

    /**
     * Data from the last setData call that had items. It is null until then, so most methods fall
     * back to defaults or do nothing.
     */
    private var carouselData: ZCarouselGalleryRvData? = null

    /**
     * Runnable posted on each tick. stopAutoScroll sets it to null, so ticks arriving afterwards
     * post nothing in onAutoScrollTick.
     */
    private var autoScrollRunnable: Runnable? = null

    /**
     * Image view currently running the zoom animation; it is cleared before the next one starts.
     * While it is null, setData treats the first page as not yet styled.
     */
    private var currentAnimatedView: View? = null

    init {
        // The non-null view fields have no initializers, so each must be found here, right after
        // the layout is inflated into this view.
        View.inflate(context, R.layout.D0, this)

        closeIcon = findViewById(R.id.R4)

        bottomGradientView = findViewById(R.id.F5)
        topGradientView = findViewById(R.id.D5)
        defaultIndicator = findViewById(R.id.C5)
        overflowIndicator = findViewById(R.id.E5)
        animatedIndicator = findViewById(R.id.u)
        // The default indicator is active until setData picks another.
        dotsIndicator = defaultIndicator
        tagView = findViewById<ZTag>(R.id.G0).apply {
            // Reads carouselData at click time, so the tag reports the data from the latest
            // setData.
            setOnClickListener { onBottomRightTagClicked(carouselData, it) }
        }

        primaryImage = findViewById(R.id.F0)
        secondaryImage = findViewById(R.id.Ed)

        viewPager = findViewById(R.id.Qt)
        // Lets page content draw into the padding that setData applies to the pager later.
        viewPager?.clipToPadding = false

        // Registered here, before any adapter is set, so the listener sees every page change.
        setOnPageChangeListener(onPageChangeListener)

        viewPager?.apply {
            // Any touch on the pager turns auto-scroll off for the current data. The flag is
            // cleared, the timer is stopped, the indicator animation halts, and auto-scrolling
            // children are paused. It stays off until the close icon or onMediaCompleted turns it
            // back on. Returning false leaves the touch to the pager, so swiping still works.
            setOnTouchListener { _, _ ->
                interaction?.get()?.onCarouselTouch()
                isScrollCancelledByTouch = true
                carouselData?.shouldAutoScroll = false
                dotsIndicator.stopAnimation()
                if (carouselData?.shouldAutoScrollChildren == true) {
                    for (i in 0 until childCount) {
                        (getChildAt(i) as? AutoScrollChild)?.pause()
                    }
                }
                stopAutoScroll()
                false
            }

            // Exposes the pager to accessibility services with a description and custom next and
            // previous actions, which call nextPageClick and previousPageClick.
            AccessibilityUtils.setAccessibilityImportance(this, 1)
            AccessibilityUtils.setAccessibilityDescription(this, AtomicLibInit.getString(R.string.d))
            AccessibilityUtils.addAccessibilityAction(this, AtomicLibInit.getString(R.string.e)) {
                nextPageClick()
            }
        }

        AccessibilityUtils.addAccessibilityAction(
            viewPager,
            AtomicLibInit.getString(R.string.f),
            { previousPageClick() }
        )
    }

    /**
     * Accessibility next action: moves one page forward if one exists, else announces the end
     * string. With 5 pages and currentPage 4, the check 4 < 4 fails, so only the announcement
     * happens.
     */
    private fun nextPageClick() {
        if (currentPage < (viewPager?.adapter?.count ?: 0) - 1) {
            currentPage++
            viewPager?.setCurrentItem(currentPage, true)
        } else {
            viewPager?.let {
                AccessibilityUtils.announceForAccessibility(it, resources.getString(R.string.j))
            }
        }
    }

    /**
     * Mirror of nextPageClick; at page 0 it only announces the start string.
     */
    private fun previousPageClick() {
        if (currentPage > 0) {
            currentPage--
            viewPager?.setCurrentItem(currentPage, true)
        } else {
            viewPager?.let {
                AccessibilityUtils.announceForAccessibility(it, resources.getString(R.string.k))
            }
        }
    }

    /**
     * Restyles the carousel for the page at index. It sets the background, tracks the impression,
     * reports the current id, plays video, updates child attachment and current-state flags, and
     * then runs the zoom animation. An index with no item gives a null currentItem, which removes
     * the background.
     */
    private fun applyItemStyle(index: Int) {
        val item = carouselData?.items?.let { ListUtils2.getOrNull(it, index) }
        val currentItem = item?.itemData
        (currentItem as? ContentConfigHolder)?.contentConfig?.apply {
            var bgGradient = contentBgGradient
            if (bgGradient == null) {
                bgGradient = GradientColorData(listOf(
                    ColorData("white", "500"),
                    ColorData("white", "500", bucket = BucketData(ColorToken.COLOR_SURFACE_PRIMARY))
                ))
            }
            BackgroundUtils.setGradientBackgroundWithStroke(
                view = this@CarouselGalleryView,
                gradientColorData = bgGradient,
                cornerRadiusForAllCorners = FloatArray(8) { this@CarouselGalleryView.cornerRadius },
                strokeColor = ViewUtils2.resolveColor(
                    context,
                    contentBorderData?.colors?.let { ListUtils2.getOrNull(it, 0) }
                ) ?: ContextCompat.getColor(context, R.color.j1),
                strokeWidth = contentBorderData?.width?.let {
                    ViewUtils2.dpToPx(it)
                } ?: ViewUtils2.getDimenPx(context, R.dimen.j),
            )
        } ?: run {
            // Without a content config, the item's own gradient is used only if the carousel asks
            // to override with the child background and the item is a DataProvider with a non-null
            // gradient. Otherwise the background is removed, so the previous page's styling does
            // not stay.
            val provider = (currentItem as? DataProvider)?.takeIf { carouselData?.shouldOverrideWithChildBackground == true }
            if (provider?.gradientColorData != null) {
                ViewUtils2.setGradientBackground(
                    this@CarouselGalleryView,
                    provider.gradientColorData
                        ?: (currentItem as? GradientBackgroundProvider)?.backgroundGradient ?: GradientColorData(
                            listOf(
                                ColorData(
                                    "white",
                                    "500",
                                    bucket = BucketData(ColorToken.COLOR_SURFACE_PRIMARY)
                                )
                            )
                        ),
                    R.color.j1,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    R.dimen.x3
                )
            } else {
                background = null
            }
        }

        run {
            // Impressions are recorded on selection, and at most once per item object; see
            // trackItemImpression.
            trackItemImpression(currentItem)
            // Type 37 items that have an id report it to the interaction, together with the
            // current auto-scroll flag.
            val type37Data = (currentItem as? ImageTextSnippetType37Data)
                ?.takeIf { it.id != null }
            if (type37Data != null) {
                interaction?.get()?.updateCarousalGalleryCurrentItemId(
                    type37Data.id,
                    carouselData?.shouldAutoScroll
                )
            }
        }
        // Plays the selected item's video if a child video view matches it, pausing playing videos
        // met before the match.
        playMediaVMIfNeeded(currentItem)
        notifyRendererAttachment(index)
        updateItemStates(index)
        // Finds the page view by a tag built from the index. The zoom runs only when that view
        // exists and data is set.
        viewPager?.findViewWithTag<View>("carousal$index")?.let { view ->
            val data = carouselData ?: return

            // Zoom mode pads the page by R.dimen.j on every side and slowly scales its image view.
            // The previous page's animation is cleared first, so only one image stays enlarged.
            if (data.shouldScaleAnimate) {
                val padding = resources.getDimensionPixelSize(R.dimen.j)
                view.setPadding(padding, padding, padding, padding)

                // Cancel any existing animation
                currentAnimatedView?.clearAnimation()

                val actualImageView = view.findViewById<ImageView>(R.id.y8)

                actualImageView?.let {
                    currentAnimatedView = it
                    val scaleAnimation = ScaleAnimation(
                        scaleStart, scaleEnd,
                        scaleStart, scaleEnd,
                        Animation.RELATIVE_TO_SELF, pivot,
                        Animation.RELATIVE_TO_SELF, pivot
                    ).apply {
                        // Always runs for the 5000 ms default, whatever the data's autoScrollTime.
                        // fillAfter keeps the image at 1.2 times once the animation ends.
                        duration = defaultAutoScrollTime
                        fillAfter = true
                    }

                    it.startAnimation(scaleAnimation)
                }
            }
        }
    }

    /**
     * Tells snippet-helper children which one is selected, by child index. The child at index
     * selected gets onAttachToWindow and every other one gets onDetachFromWindow; a null selected
     * detaches them all.
     */
    private fun notifyRendererAttachment(selected: Int?) {
        val count = viewPager?.childCount ?: 0
        for (i in 0..count) {
            (viewPager?.getChildAt(i) as? SnippetHelperContract)?.let {
                if (selected == null || selected != i) {
                    it.onDetachFromWindow()
                } else {
                    it.onAttachToWindow()
                }
            }
        }
    }

    /**
     * Sends onDetachFromWindow to every snippet-helper child; used when this view leaves the
     * window.
     */
    private fun detachAllRenderers() {
        val count = viewPager?.childCount ?: 0
        for (i in 0..count) {
            (viewPager?.getChildAt(i) as? SnippetHelperContract)?.onDetachFromWindow()
        }
    }

    /**
     * Timer period: the data's autoScrollTime, else 5000 ms.
     */
    private val autoScrollTime: Long
        get() = carouselData?.autoScrollTime ?: defaultAutoScrollTime

    private val initialAnimatedAutoScrollDelay: Long
        get() = carouselData?.initialAnimatedAutoScrollDelay ?: defaultInitialAnimatedAutoScrollDelay

    /**
     * Delay before the first tick. In zoom mode it is the animated delay (5000 ms by default);
     * otherwise it is initialAutoScrollDelay or 2000 ms. With no data it is 2000 ms.
     */
    private val initialDelay: Long
        get() = if (carouselData?.shouldScaleAnimate == true) {
            initialAnimatedAutoScrollDelay
        } else {
            carouselData?.initialAutoScrollDelay ?: defaultInitialDelay
        }

    @SuppressLint("ClickableViewAccessibility")
    fun setUpAutoScroll() {
        // Reuses an existing timer, such as the fresh one setData creates, and makes a new one
        // only after stopAutoScroll has cleared it.
        timer = if (timer != null) {
            timer
        } else {
            Timer()
        }

        // Rebuilt on each call because stopAutoScroll sets it to null; onAutoScrollTick posts it
        // on each tick.
        autoScrollRunnable = Runnable {
            postAutoScroll()
        }

        // java.util.Timer runs the task on its own background thread, first after initialDelay and
        // then every autoScrollTime milliseconds, each measured from the previous run. For
        // example, a 2000 ms delay and a 5000 ms period give ticks near 2 s, 7 s and 12 s. The
        // task holds this view only through a WeakReference.
        timer?.schedule(
            ScrollTask(WeakReference(this)),
            initialDelay,
            autoScrollTime
        )

        val data = carouselData

        // Children that auto-scroll on their own follow the carousel's flag: they start while it
        // is on and stop otherwise.
        if (data?.shouldAutoScrollChildren == true) {
            viewPager?.apply {
                for (i in 0 until childCount) {
                    if (carouselData?.shouldAutoScroll == true) {
                        (getChildAt(i) as? AutoScrollChild)?.start()
                    } else {
                        (getChildAt(i) as? AutoScrollChild)?.stop()
                    }
                }
            }
        }
    }

    /**
     * Same value as getIsScrollCancelledByTouch, exposed through CarouselControl.
     */
    override val isTouchScrollCancelled: Boolean
        get() = isScrollCancelledByTouch

    fun getIsScrollCancelledByTouch(): Boolean {
        return isScrollCancelledByTouch
    }

    /**
     * Updates the state of the info rail page whose id matches. It acts only when the first item's
     * type equals type. The tag index counts InfoRailType8Data items only, so it equals the page
     * index only when every item has that class.
     */
    fun updateInfoRailItemState(
        id: String,
        state: Boolean,
        type: String
    ) {
        carouselData?.items?.takeIf {
            ListUtils2.getOrNull(it, 0)?.type.equals(type)
        }?.map {
            it.itemData
        }?.filterIsInstance<InfoRailType8Data>()?.forEachIndexed { i, item ->
            if (item.id == id) {
                viewPager?.findViewWithTag<View>("carousal$i")?.let { childView ->
                    (childView as? InfoRailType8Snippet)?.updateState(state)
                }
            }
        }
    }

    /**
     * A started video turns carousel auto-scroll off. The timer keeps ticking, but
     * onAutoScrollTick ignores ticks while the flag is false, and onMediaCompleted may turn it
     * back on.
     */
    override fun onMediaStarted() {
        if (carouselData?.shouldAutoScroll == true) {
            carouselData?.shouldAutoScroll = false
        }
    }

    /**
     * Advances from the first item whose data reports auto-scroll enabled, wrapping past the end.
     * With 3 items and that item at index 2, the next index 3 wraps to 0. If no item qualifies,
     * indexOfFirst gives -1 and the pager goes to 0. Smooth scrolling is skipped for indicator
     * type 2. Returns false without moving when auto-scroll is off.
     */
    override fun moveToNextItem(): Boolean {
        if (carouselData?.shouldAutoScroll == true) {
            val currentIndex = carouselData?.items?.indexOfFirst {
                (it.itemData as? AutoScrollItem)?.isAutoScrollEnabled() ?: false
            } ?: 0

            var nextIndex = currentIndex + 1

            // Handle wrapping to first page
            if (nextIndex >= (carouselData?.items?.size ?: 0)) {
                nextIndex = 0
            }

            viewPager?.setCurrentItem(nextIndex, carouselData?.indicatorType != 2)
            return true
        }
        return false
    }

    /**
     * Reads the data's flag; it is false before any data is set.
     */
    override val isAutoScrolling: Boolean
        get() = carouselData?.shouldAutoScroll ?: false

    /**
     * Looks up the pager child at position as a child index. Nothing happens if that child has no
     * R.id.Of button.
     */
    fun updateBookmarkButton(position: Int, bookmarkActionData: ToggleButtonData) {
        val button = viewPager?.getChildAt(position)?.findViewById<ZButton>(R.id.Of)
        if (button != null) {
            SnippetHelper.bindToggleButton(button, bookmarkActionData, interaction?.get())
        }
    }

    /**
     * Turns auto-scroll back on and schedules a new timer task; it is called only from the delayed
     * block in onMediaCompleted.
     */
    private fun resumeAutoScroll() {
        carouselData?.shouldAutoScroll = true
        setUpAutoScroll()
    }

    /**
     * Marks the child at index i as current and every other CurrentStateItem child as not current.
     */
    private fun updateItemStates(i: Int) {
        val cnt = viewPager?.childCount ?: 0
        for (x in 0..cnt) {
            val view = viewPager?.getChildAt(x)
            if (view != null && view is CurrentStateItem) {
                (view as? CurrentStateItem)?.setCurrentlyItemState(x == i)
            }
        }
    }

    /**
     * RESUMED plays the current page's video and, when the flag is on, restarts auto-scroll and
     * the indicator animation. STARTED but not RESUMED pauses every child video; if auto-scroll is
     * on, it clears the touch flag and stops the timer and animation. The flag itself stays on, so
     * a later RESUMED restarts scrolling. Lower states change nothing here. Every state is then
     * passed on to lifecycle-aware children.
     */
    override fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State) {
        if (lifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            val item = carouselData?.items?.let {
                ListUtils2.getOrNull(it, viewPager?.currentItem ?: 0)
            }?.itemData

            playMediaVMIfNeeded(item)

            if (carouselData?.shouldAutoScroll == true) {
                setUpAutoScroll()
                dotsIndicator.startAnimation()
            }
        } else if (lifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            val childCount = viewPager?.childCount ?: 0
            for (i in 0..childCount) {
                val childAt = viewPager?.getChildAt(i)
                if (childAt != null) {
                    (childAt as? MediaSnippetType1VideoView)?.videoVM?.pause()
                }
            }
            if (carouselData?.shouldAutoScroll == true) {
                isScrollCancelledByTouch = false
                dotsIndicator.stopAnimation()
                stopAutoScroll()
            }
        }

        dispatchLifecycleState(lifeCycleState)
    }

    /**
     * Only the child at the pager's current index receives the actual state; the others receive
     * the opposite of RESUMED and STARTED. For RESUMED, the current child gets RESUMED and the
     * rest get STARTED. For any other state, the rest get RESUMED.
     */
    private fun dispatchLifecycleState(state: Lifecycle.State) {
        val otherState: Lifecycle.State = if (state == Lifecycle.State.RESUMED) {
            Lifecycle.State.STARTED
        } else {
            Lifecycle.State.RESUMED
        }
        viewPager?.apply {
            for (i in 0..childCount) {
                (getChildAt(i) as? LifecycleAware)?.apply {
                    onLifecycleStateChanged(if (i == viewPager?.currentItem) state else otherState)
                }
            }
        }
    }

    /**
     * Records an impression only for a Trackable whose isTracked is false. The item is marked
     * first, so repeated selections of the same item object report once. Non-trackable items give
     * null and are skipped.
     */
    protected open fun trackItemImpression(item: Any?) {
        val isTracked = (item as? Trackable)?.isTracked
        if (isTracked != null && isTracked != true) {
            (item as? Trackable)?.isTracked = true
            UiLibInit.getUiLibProvider()?.getAnalyticsProvider()?.trackImpression(item as? Trackable)
        }
    }

    /**
     * Switches to the animated dot-dash indicator and hides the other two indicators and both
     * gradients. Indicator placement 2 centres it with one padding pair; any other placement uses
     * bias 1 with a different pair.
     */
    private fun setupDotsLayout() {
        dotsIndicator = animatedIndicator
        defaultIndicator.visibility = View.GONE
        overflowIndicator.visibility = View.GONE
        topGradientView.visibility = View.GONE
        bottomGradientView.visibility = View.GONE
        animatedIndicator.visibility = View.VISIBLE

        if (carouselData?.pagingConfig?.let { PagingConfigHelper.getIndicatorPlacement(it) } == 2) {
            ViewUtils2.setExtraPaddings(
                animatedIndicator,
                extraEndPadding = R.dimen.E3,
                extraStartPadding = R.dimen.H3
            )
            (animatedIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias = 0.5f
        } else {
            ViewUtils2.setExtraPaddings(
                animatedIndicator,
                extraEndPadding = R.dimen.F2,
                extraStartPadding = R.dimen.K3
            )
            (animatedIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias = 1f
        }
    }

    /**
     * Binds new data; null data or an empty item list leaves the current state untouched. Order
     * matters here. Layout and indicator choice in setupViewPagerLayout come before the adapter
     * and indicator setup. stopAutoScroll runs before the fresh timer is created. The page jump or
     * auto-scroll start comes last, after the adapter exists.
     */
    override fun setData(data: ZCarouselGalleryRvData?) {
        data ?: return
        if (data.items.isNullOrEmpty()) return

        carouselData = data
        viewPager?.apply {
            // Gap between pages comes from marginPageSideDimenRes; it is 0 when there is no
            // context.
            val margin = context?.let {
                ViewUtils2.getDimenPx(it, data.marginPageSideDimenRes)
            } ?: 0
            pageMargin = margin
        }

        // Card radius: resCardRadius, else radiusDimenRes, else R.dimen.H3. It is 0 when the pager
        // or its context is missing.
        val radiusDimen = viewPager?.context?.let { context ->
            context.resources?.getDimension(data.resCardRadius ?: carouselData?.radiusDimenRes ?: R.dimen.H3)
        } ?: 0f

        viewPager?.apply {
            // There are three rounding modes. With neither top-only rounding nor clipping, the
            // pager gets a rounded R.color.j1 background. With clipping, the border radius (dp
            // from the data, else R.dimen.n) is applied to the outlines of both this view and the
            // pager. With top-only rounding and no clipping, both get resCardRadius or R.dimen.D1
            // corners.
            when {
                !data.isOnlyTopEdgesRounded && !data.shouldClipView -> {
                    ViewUtils2.setRoundedBackground(
                        this,
                        ContextCompat.getColor(this.context, R.color.j1),
                        radiusDimen
                    )
                }
                data.shouldClipView -> {
                    ViewUtils2.applyOutlineRadius(
                        this@CarouselGalleryView,
                        data.border?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: this.context.resources.getDimension(R.dimen.n),
                        0
                    )

                    ViewUtils2.applyOutlineRadius(
                        this,
                        data.border?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: this.context.resources.getDimension(R.dimen.n),
                        0
                    )
                }

                else -> {
                    ViewUtils2.applyCornerRadius(
                        this@CarouselGalleryView,
                        this.context.resources.getDimension(data.resCardRadius ?: R.dimen.D1)
                    )
                    ViewUtils2.applyCornerRadius(
                        this,
                        this.context.resources.getDimension(data.resCardRadius ?: R.dimen.D1)
                    )
                }
            }
        }

        // Zoom mode drops the page gap, clips the pager to its outline, and moves the indicator to
        // the top. It also shows a dark bottom gradient whose first four radius values use the
        // card radius and whose last four use the R.dimen.j size.
        if (data.shouldScaleAnimate) {
            viewPager?.pageMargin = 0
            val dimension = viewPager?.context?.resources?.getDimension(R.dimen.j) ?: 0f
            viewPager?.clipToOutline = true
            ((dotsIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias = 0f)

            bottomGradientView.visibility = View.VISIBLE
            val list = ArrayList<ColorData>()
            list.add(ColorData("black", "050", "", "", 0.75))
            list.add(ColorData("black", "050", "", "", 1.0))

            PillViewUtils.applyGradient(
                bottomGradientView,
                GradientColorData(list),
                floatArrayOf(
                    radiusDimen, radiusDimen, radiusDimen, radiusDimen, dimension, dimension, dimension, dimension
                ),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        } else {
            (dotsIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias = 1f
            bottomGradientView.visibility = View.GONE
        }

        // The top gradient uses the R.dimen.j size for all eight radius values and runs from
        // bottom to top.
        if (data.isShowBottomDotsIndicatorBg) {
            topGradientView.visibility = View.VISIBLE
            val dimension = viewPager?.context?.resources?.getDimension(R.dimen.j) ?: 0f
            val list = ArrayList<ColorData>()
            list.add(ColorData("black", "050", "", "", 0.75))
            list.add(ColorData("black", "050", "", "", 1.0))

            PillViewUtils.applyGradient(
                topGradientView,
                GradientColorData(list),
                floatArrayOf(
                    dimension, dimension, dimension, dimension, dimension, dimension, dimension, dimension
                ),
                GradientDrawable.Orientation.BOTTOM_TOP
            )
        } else {
            topGradientView.visibility = View.GONE
        }

        tagView.setZTagDataWithVisibility(
            ZTagData.create(data.bottomRightTagData)
        )

        // A resolvable tagColor tints the tag background with SRC_ATOP. It uses
        // BlendModeColorFilter on Android 10 and later, and the older PorterDuff overload below
        // that.
        data.bottomRightTagData?.apply {
            ViewUtils2.resolveColorInt(this@CarouselGalleryView.context, tagColor)?.let { bgColor ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    tagView.background.colorFilter = BlendModeColorFilter(bgColor, BlendMode.SRC_ATOP)
                } else {
                    tagView.background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }

        ViewUtils2.loadImage(primaryImage, ImageDataConfig.fromImageData(data.bottomRightImageData))
        // Width and height come from dp values and fall back to wrap content. The size is set only
        // when image data exists.
        if (data.bottomRightImageData != null) {
            ViewUtils2.setViewSize(
                primaryImage,
                data.bottomRightImageData?.width?.let { ViewUtils2.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                data.bottomRightImageData?.height?.let { ViewUtils2.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The overlay size is set before loading; without overlay data the size is left as it was.
        data.overlayTopRightImage?.let { imageData ->
            ViewUtils2.setViewSize(
                secondaryImage,
                imageData.width?.let { ViewUtils2.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                imageData.height?.let { ViewUtils2.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        ViewUtils2.loadImage(secondaryImage, ImageDataConfig.fromImageData(data.overlayTopRightImage))

        isScrollCancelledByTouch = false
        isPageSettled = false
        setupViewPagerLayout(data)

        ViewUtils2.setIconData(closeIcon, data.crossIconData)

        // A close action turns auto-scroll back on for this data and forwards the action. Without
        // one, the listener is removed, so a reused view keeps no earlier handler.
        data.crossIconData?.clickAction?.let {
            closeIcon.setOnClickListener { _ ->
                data.shouldAutoScroll = true
                interaction?.get()?.onCarouselCloseIconClicked(it, data)
            }
        } ?: run {
            closeIcon.setOnClickListener(null)
        }

        viewPager?.setInfiniteScroll(data.isInfinitePagerEnabled)

        // The adapter receives this view in two parameter positions, plus 60 percent of
        // initialDelay as a delay: 1200 ms when initialDelay is 2000 ms.
        viewPager?.adapter = ImageTextPagerAdapter(
            data.items,
            interaction?.get(),
            this,
            data.shouldScaleAnimate,
            data.isInfinitePagerEnabled,
            data.radiusDimenRes,
            data.marginPageSideDimenRes,
            data.isPageMarginEnabled,
            data.shouldRetainState,
            data.autoPlayVideo,
            this,
            data.shouldAutoScrollChildren,
            (initialDelay * delayFactor).toLong(),
            data.viewPagerShadowLayoutConfigData
        )

        // Any schedule from earlier data is cancelled before a fresh timer is created;
        // setUpAutoScroll below reuses that timer.
        stopAutoScroll()

        timer = Timer()

        // The indicator is shown only when indicators are enabled, there is more than one item,
        // the position is not none, and a pager exists; otherwise the active indicator is hidden.
        // Its scrolling time follows autoScrollTime, 5000 ms by default.
        if (data.shouldShowIndicatorView &&
            data.items.size > 1 &&
            data.indicatorPosition != IndicatorPosition.none && viewPager != null) {
            dotsIndicator.setIndicatorConfig(
                IndicatorConfig(
                    indicatorType = data.indicatorType,
                    indicatorScrollingTime = data.autoScrollTime ?: defaultAutoScrollTime
                )
            )
            dotsIndicator.setCount(data.items.size)
            dotsIndicator.attachToPager(viewPager!!)
            dotsIndicator.setSelectedIndicatorColor(ViewUtils2.resolveColorInt(context, data.pagingConfig?.selectedIndicatorColor))
            dotsIndicator.setDefaultIndicatorColor(ViewUtils2.resolveColorInt(context, data.pagingConfig?.defaultIndicatorColor))
            dotsIndicator.setSelectedStateBorderColor(ViewUtils2.resolveColorInt(context, data.pagingConfig?.selectedStateBorderColor))
            (dotsIndicator.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = ViewUtils2.getDimenPx(context, data.bottomDotsIndicatorMargin)
            }
        } else {
            dotsIndicator.visibility = View.GONE
        }

        // For type 37 and info rail carousels, selectedItemId sets currentPage to that item's
        // index among items of the matching class. With duplicate ids the last match wins. The
        // page is applied only when auto-scroll is off.
        data.takeIf { it.selectedItemId != null }?.let {
            val items = it.items
            if (ListUtils2.getOrNull(items, 0)?.type == "type_37") {
                items.map { holder ->
                    holder.itemData
                }.filterIsInstance<ImageTextSnippetType37Data>().forEachIndexed { index, d ->
                    if (d.id == data.selectedItemId) {
                        currentPage = index
                    }
                }
            }
        }

        data.takeIf { it.selectedItemId != null }?.let {
            val items = it.items
            if (ListUtils2.getOrNull(items, 0)?.type == "type_8_info_rail") {
                val list = items.map { holder -> holder.itemData }.filterIsInstance<InfoRailType8Data>()
                list.forEachIndexed { index, d ->
                    if (d.id == data.selectedItemId) {
                        currentPage = index
                    }
                }
            }
        }

        // A resolvable bgColor paints this view, and paints the pager too only for type 13
        // carousels. Other types put R.color.w on the pager. Without a color, this view gets
        // R.color.j1 and the pager R.color.w.
        ViewUtils2.resolveColor(
            context,
            data.bgColor
        )?.let { bgColor ->
            setBackgroundColor(bgColor)
            ListUtils2.getOrNull(data.items, 0)?.type.let {
                if (it == "type_13") {
                    viewPager?.setBackgroundColor(bgColor)
                } else {
                    viewPager?.setBackgroundColor(ContextCompat.getColor(context, R.color.w))
                }
            }
        } ?: run {
            setBackgroundColor(ContextCompat.getColor(context, R.color.j1))
            viewPager?.setBackgroundColor(ContextCompat.getColor(context, R.color.w))
        }

        // Only an exact false jumps to the chosen page; any other value, null included, starts
        // auto-scroll.
        if (data.shouldAutoScroll == false) {
            viewPager?.setCurrentItem(currentPage, data.shouldSmoothScroll)
        } else {
            setUpAutoScroll()
            // While no zoom animation has run, the first page is styled and passed to the
            // indicator's page listener on later frames, because the pager does not report its
            // initial page as selected.
            if (currentAnimatedView == null) {
                viewPager?.post {
                    applyItemStyle(0)
                    dotsIndicator.post {
                        dotsIndicator.pageChangeListener?.onPageSelected(0)
                    }
                }
            }
        }

        ViewUtils2.applyLayoutConfig(this, carouselData?.layoutConfigData)

        // Pager scroll speed falls back to 300 ms.
        setCustomScrollDuration(data.carouselScrollSpeed ?: customScrollDuration)

        (carouselData?.viewPagerShadowLayoutConfigData)?.let { layoutData ->
            viewPager?.let { ViewUtils2.applyLayoutConfig(it, layoutData) }
        } ?: run {
            // Without a shadow layout config, the pager gets R.dimen.E3 padding on all sides.
            viewPager?.let {
                ViewUtils2.setPaddingDimens(it, R.dimen.E3, R.dimen.E3, R.dimen.E3, R.dimen.E3)
            }
        }
    }

    /**
     * Finds the child video view whose video URL matches the item's network video URL. On a match
     * it binds the data and, if asked, wires a new MediaVideoVM whose touch-up reports the current
     * page's item as clicked, or item 0 if currentPage is out of range. When the video's config or
     * the carousel sets autoplay, it turns auto-scroll off and plays. It then stops looking.
     * Playing videos in non-matching views met before the match are paused.
     */
    private fun playMediaVMIfNeeded(item: Any?, setupInteraction: Boolean = false) {
        val networkVideoData = (item as? MediaSnippetType1Data)?.mediaContent?.data as? NetworkVideoData
        val videoUrl = networkVideoData?.url

        val shouldAutoPlay = networkVideoData?.snippetConfig?.autoplay == 1 || carouselData?.autoPlayVideo == 1

        val childCount = viewPager?.childCount ?: 0
        for (i in 0..childCount) {
            val childAt = viewPager?.getChildAt(i)
            if (childAt != null && childAt is MediaSnippetType1VideoView) {
                val videoView = (childAt as? MediaSnippetType1VideoView)
                videoView?.let {
                    it.videoVM?.videoItem?.let { videoVMVideoData ->
                        if (videoVMVideoData is MediaSnippetType1VideoData) {
                            if (videoUrl == videoVMVideoData.url) {
                                if (setupInteraction) {
                                    val mediaVideoVM = MediaVideoVM(it, videoVMVideoData, this@CarouselGalleryView)
                                    // Returns true for every event; only ACTION_UP reports a
                                    // click.
                                    mediaVideoVM.setOnTouchListener { _, event ->
                                        if (event.action == MotionEvent.ACTION_UP) {
                                            val clickedItem = carouselData?.items?.let { items -> ListUtils2.getOrNull(items, currentPage) }
                                                ?: carouselData?.items?.let { items -> ListUtils2.getOrNull(items, 0) }
                                            clickedItem?.let { selected ->
                                                interaction?.get()?.onCarouselGalleryItemClicked(selected)
                                            }
                                        }
                                        true
                                    }
                                    it.setupVideoVMInteraction(mediaVideoVM)
                                }

                                it.setData(videoVMVideoData)
                                if (shouldAutoPlay) {
                                    carouselData?.shouldAutoScroll = false
                                    it.videoVM?.play()
                                }
                                return
                            } else {
                                if (it.videoVM?.playerHelper?.isPlaying == true) {
                                    it.videoVM?.pause()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pauses and releases each child video player; called when the view leaves the window.
     */
    private fun releaseVideoViews() {
        val childCount = viewPager?.childCount ?: 0
        for (i in 0..childCount) {
            val childAt = viewPager?.getChildAt(i)
            if (childAt != null && childAt is MediaSnippetType1VideoView) {
                (childAt as? MediaSnippetType1VideoView)?.let {
                    it.videoVM?.pause()
                    it.videoVM?.release()
                }
            }
        }
    }

    /**
     * Stops every part of auto-scroll. Clearing the runnable makes later ticks post nothing,
     * cancelling and purging the timer drops its tasks, and clearing the handler removes ticks
     * already posted to it. It does not change shouldAutoScroll.
     */
    fun stopAutoScroll() {
        autoScrollRunnable = null
        timer?.cancel()
        timer?.purge()
        timer = null

        scrollHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Sizes this view and the pager from the first item's type and chooses the indicator. Height
     * is width divided by the aspect ratio: with a 1080 px screen and a 16 px extraSideMargin,
     * width is 1048, and at 1.75 the height is 598 after truncation. A non-zero page margin is
     * also subtracted on each side: with 24 px, width becomes 1080 - 80 = 1000 and height 571.
     */
    private fun setupViewPagerLayout(data: ZCarouselGalleryRvData) {
        data.items.takeIf { it.isNotEmpty() }?.first()?.let { type ->
            val aspectRatio = when (type.type) {
                "type_19" -> {
                    (ListUtils2.getOrNull(data.items, 0)?.itemData as? ImageTextSnippetDataType19)?.imageData?.aspectRatio ?: 1.75f
                }
                "type_12" -> {
                    (ListUtils2.getOrNull(data.items, 0)?.itemData as? ImageTextSnippetDataType12)?.image?.aspectRatio ?: 1.75f
                }
                "type_13" -> 1.202f
                "type_8_info_rail" -> 1.3f
                "timer_type_1" -> {
                    (ListUtils2.getOrNull(data.items, 0)?.itemData as? ImageTimerSnippetType1ContainerData)?.imageData?.aspectRatio ?: 1.75f
                }
                "v3_type_53" -> {
                    (ListUtils2.getOrNull(data.items, 0)?.itemData as? ZV3ImageTextSnippetDataType53)?.bgImage?.aspectRatio ?: 2.925f
                }
                "crystal_video_type_1" -> 1.85f
                "media_video_1" -> (((type.itemData as? MediaSnippetType1Data)?.mediaContent?.data as? NetworkVideoData)?.aspectRatio ?: 1.85f)
                "media_image_1" -> ((type.itemData as? MediaSnippetType1Data)?.mediaContent?.data as? ImageData)?.aspectRatio ?: 1.85f
                "crystal_header_banner_type_1" -> 1.75f
                "crystal_type_9" -> 3.0f
                "type_16" -> 3.5f
                else -> 1.75f
            }
            var availableWidth = ViewUtils2.getScreenWidth(context) - ViewUtils2.getDimenPx(context, data.extraSideMargin) * 2
            var availableHeight = (availableWidth / aspectRatio).toInt()

            if (ViewUtils2.getDimenPx(context, data.marginPageSideDimenRes) != 0) {
                val totalWidth = ViewUtils2.getScreenWidth(context)
                val pageMargin = ViewUtils2.getDimenPx(context, data.marginPageSideDimenRes)
                val sideMargin = ViewUtils2.getDimenPx(context, data.extraSideMargin)

                availableWidth = totalWidth - (pageMargin + sideMargin) * 2

                availableHeight = (availableWidth / aspectRatio).toInt()
            }

            clipChildren = true

            // Heights depend on the type. media_image_1 hands the computed size to its image data.
            // v3_type_60 uses its snippet height plus the shadow paddings. type_12 adds the
            // paddings and leaves children unclipped when it allows overflow. Paddings default to
            // R.dimen.E3.
            if (type.type == "media_image_1") {
                ((type.itemData as? MediaSnippetType1Data)?.mediaContent?.data as? ImageData)?.setImageDimension(SimpleImageDimension(availableWidth, availableHeight))
            } else if (type.type == "v3_type_60") {
                (ListUtils2.getOrNull(data.items, 0)?.itemData as? V3ImageTextSnippetDataType60)?.let {
                    availableHeight = (it.snippetHeight + (ViewUtils2.getDimenPx(context, carouselData?.viewPagerShadowLayoutConfigData?.paddingTop ?: R.dimen.E3))) + (ViewUtils2.getDimenPx(context, carouselData?.viewPagerShadowLayoutConfigData?.paddingBottom ?: R.dimen.E3))
                }
            } else if (type.type == "type_12") {
                val topPadding = ViewUtils2.getDimenPx(context, carouselData?.viewPagerShadowLayoutConfigData?.paddingTop ?: R.dimen.E3)
                val bottomPadding = ViewUtils2.getDimenPx(context, carouselData?.viewPagerShadowLayoutConfigData?.paddingBottom ?: R.dimen.E3)

                clipChildren = (type.itemData as? ImageTextSnippetDataType12)?.isOverflowEnabled != true

                availableHeight = (availableHeight + topPadding + bottomPadding)
            }

            // Default: a full-width container that wraps its content, and a pager with width 0,
            // which ConstraintLayout stretches between its constraints.
            var containerParams: ViewGroup.LayoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            var viewPagerParams: ViewGroup.LayoutParams = ConstraintLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // With an outside indicator, the overflow indicator is used, and with
            // shouldAdjustLayoutParams the pager gets the computed height.
            if (data.indicatorPosition == IndicatorPosition.outside) {
                dotsIndicator = overflowIndicator
                defaultIndicator.visibility = View.GONE
                containerParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                if (data.shouldAdjustLayoutParams) {
                    viewPagerParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        availableHeight
                    )
                } else {
                    viewPagerParams = ConstraintLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            } else if (!listOf("crystal_video_type_1", "crystal_header_banner_type_1", "crystal_type_9", "crystal_type_1", "type_37", "type_31", "type_32", "type_48", "type_8_info_rail", "type_12").contains(data.items.first().type)) {
                // Types outside the list, with an inside indicator other than type 4, use the
                // default indicator: at the top for placement 0 and at the bottom otherwise.
                // Adjusting layout gives the container the computed height, reusing its current
                // params, and lets the pager fill it. Inside type 4 uses the animated dots; other
                // combinations keep the defaults.
                if (data.indicatorPosition == IndicatorPosition.inside && data.indicatorType != 4) {
                    dotsIndicator = defaultIndicator
                    (dotsIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias =
                        data.pagingConfig?.let {
                            if (PagingConfigHelper.getIndicatorPlacement(it) == 0) {
                                0f
                            } else 1f
                        } ?: 1f
                    overflowIndicator.visibility = View.GONE
                    animatedIndicator.visibility = View.GONE
                    if (data.shouldAdjustLayoutParams) {
                        containerParams = layoutParams?.apply {
                            height = availableHeight
                        } ?: ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            availableHeight
                        )
                        viewPagerParams = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    } else {
                        containerParams = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        viewPagerParams = ConstraintLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                } else if (data.indicatorType == 4 && data.indicatorPosition == IndicatorPosition.inside) {
                    setupDotsLayout()
                }
            } else {
                // Listed types keep every page alive off screen, use the overflow indicator and
                // hide the other views. The branches below change this for crystal_type_9,
                // crystal_video_type_1, and type_12 with indicator type 4.
                viewPager?.offscreenPageLimit = data.items.size - 1
                dotsIndicator = overflowIndicator
                defaultIndicator.visibility = View.GONE
                topGradientView.visibility = View.GONE
                bottomGradientView.visibility = View.GONE
                animatedIndicator.visibility = View.GONE
                containerParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val firstItemType = data.items.first().type

                if (firstItemType == "crystal_type_9") {
                    dotsIndicator = defaultIndicator
                    (dotsIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias =
                        data.pagingConfig?.let {
                            if (PagingConfigHelper.getIndicatorPlacement(it) == 0) {
                                0f
                            } else 1f
                        } ?: 1f

                    overflowIndicator.visibility = View.GONE
                } else if (firstItemType == "crystal_video_type_1") {
                    containerParams = ConstraintLayout.LayoutParams(
                        availableWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else if (firstItemType == "type_12" && data.indicatorType == 4) {
                    setupDotsLayout()
                }
                // The overflow indicator's top margin depends on whether the first item is a
                // header banner.
                if (firstItemType == "crystal_header_banner_type_1") {
                    ViewUtils2.setMargins(overflowIndicator, 0, ViewUtils2.getDimenPx(context, R.dimen.A2), 0, 0)
                } else {
                    ViewUtils2.setMargins(overflowIndicator, 0, ViewUtils2.getDimenPx(context, R.dimen.b3), 0, 0)
                }
            }
            // setLayoutParams requests a new layout, so params are replaced only when width or
            // height differ.
            if (getLayoutParams()?.width != containerParams.width
                || getLayoutParams()?.height != containerParams.height) {
                setLayoutParams(containerParams)
            }
            if (viewPager?.layoutParams?.width != viewPagerParams.width
                || viewPager?.layoutParams?.height != viewPagerParams.height) {
                viewPager?.layoutParams = viewPagerParams
            }
        }
    }

    /**
     * Reattaching restarts auto-scroll only when the flag is on and no timer exists. It also wires
     * the current page's video with its touch handler and reports the carousel as viewed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (carouselData?.shouldAutoScroll == true && timer == null) {
            setUpAutoScroll()
        }
        playMediaVMIfNeeded(carouselData?.items?.let { ListUtils2.getOrNull(it, viewPager?.currentItem ?: 0) }?.itemData, true)
        interaction?.get()?.onCarouselGalleryViewed(carouselData)
    }

    /**
     * Leaving the window resets the page to 0, stops the timer and handler, releases every video
     * player and detaches snippet-helper children.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentPage = 0
        stopAutoScroll()
        releaseVideoViews()
        detachAllRenderers()
    }

    /**
     * Runs on the main thread from scrollHandler and defers the move to the pager's own message
     * queue.
     */
    private fun postAutoScroll() {
        viewPager?.post { advanceAutoScroll() }
    }

    /**
     * On the last page of a finite pager, it jumps back to page 0 and, unless the indicator
     * position is none, resets and reattaches the indicator. Otherwise currentPage advances by one
     * and wraps to 0 only for a finite pager; an infinite pager keeps counting past the item
     * count. With 4 items and currentPage 2, the pager moves to 3, and the next tick finds it on
     * the last page and wraps.
     */
    private fun advanceAutoScroll() {
        var hasReachedLastPage = false
        viewPager?.let {
            if (it.currentItem == (carouselData?.items?.size ?: 0) - 1) {
                carouselData?.let { data ->
                    // A finite pager wraps back to the first page after the last one
                    if (!data.isInfinitePagerEnabled) {
                        currentPage = 0
                        if (carouselData?.indicatorPosition != IndicatorPosition.none) {
                            if (viewPager != null) {
                                dotsIndicator.reset()
                                dotsIndicator.attachToPager(viewPager!!)
                            }
                        }

                        viewPager?.setCurrentItem(currentPage,
                            carouselData?.indicatorType != 2)
                        hasReachedLastPage = true
                    }
                }
            }
        }

        if (hasReachedLastPage) return

        currentPage++
        if (currentPage == (carouselData?.items?.size ?: 0)) {
            carouselData?.let {
                if (!it.isInfinitePagerEnabled) {
                    currentPage = 0
                }
            }
        }

        viewPager?.setCurrentItem(currentPage, carouselData?.indicatorType != 2)
    }

    /**
     * The bottom gradient follows the indicator's visibility.
     */
    fun setDotsIndicatorVisibility(visibility: Int) {
        dotsIndicator.visibility = visibility
        bottomGradientView.visibility = visibility
    }

    fun setGradientVisibility(visibility: Int) {
        bottomGradientView.visibility = visibility
    }

    fun setCustomScrollDuration(duration: Int) {
        viewPager?.setCustomScrollDuration(duration)
    }

    /**
     * Reports currentPage, the counter this view keeps, not the pager's currentItem.
     */
    override fun getCurrentItem(): Int {
        return currentPage
    }

    /**
     * Removing first keeps the same listener from being registered twice; null is ignored.
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        if (listener == null) return
        viewPager?.removeOnPageChangeListener(listener)
        viewPager?.addOnPageChangeListener(listener)
    }

    fun setCurrentPageValue(currentPage: Int) {
        this.currentPage = currentPage
    }

    /**
     * Forwards the tag's click action, the carousel data, and the tag data as the trackable;
     * nothing happens without tag data.
     */
    private fun onBottomRightTagClicked(
        data: ZCarouselGalleryRvData?,
        view: View?
    ) {
        data?.let { carouselData ->
            val bottomRightTagData = carouselData.bottomRightTagData
            bottomRightTagData?.let {
                interaction?.get()?.onCarouselBottomRightTagClicked(
                    it.clickAction,
                    carouselData,
                    it
                )
            }
        }
    }

    /**
     * Forwards the payload to the pager child whose child index equals the current page, if that
     * child accepts payloads.
     */
    override fun handlePayload(payload: RecyclerPayload) {
        viewPager?.let {
            (it.getChildAt(it.currentItem) as? PayloadReceiver)?.handlePayload(payload)
        }
    }

    /**
     * If the carousel itself does not autoplay video, and auto-scroll is off with no touch having
     * cancelled it, auto-scroll resumes after a pause. The pause is the animated delay in zoom
     * mode, else autoScrollTime, 5000 ms by default either way. In every other case the current
     * page's video is looked up again and played if it autoplays.
     */
    override fun onMediaCompleted() {
        if (carouselData?.autoPlayVideo != 1) {
            if (carouselData?.shouldAutoScroll == false && !isScrollCancelledByTouch) {
                stopAutoScroll()
                postDelayed(
                    {
                        resumeAutoScroll()
                    },
                    if (carouselData?.shouldScaleAnimate == true) {
                        initialAnimatedAutoScrollDelay
                    } else {
                        autoScrollTime
                    }
                )
                return
            }
        }
        playMediaVMIfNeeded(carouselData?.items?.let { ListUtils2.getOrNull(it, viewPager?.currentItem ?: 0)?.itemData })
    }

    /**
     * Posts the scroll runnable to scrollHandler, but only while auto-scroll is on and a runnable
     * exists.
     */
    override fun onAutoScrollTick() {
        if (carouselData?.shouldAutoScroll == true) {
            autoScrollRunnable?.let { runnable ->
                scrollHandler.post(runnable)
            }
        }
    }

    /**
     * Callbacks to the host screen. Every method has an empty default, so an implementer overrides
     * only what it handles.
     */
    interface Interaction : SnippetInteractions {
        fun incrementMediaRequestCount() {}

        fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?, carouselData: ZCarouselGalleryRvData?, trackable: Trackable?) {}

        fun onCarouselCloseIconClicked(clickAction: ActionItemData?, carouselData: ZCarouselGalleryRvData?) {}

        fun onCarouselGalleryItemActionButtonClicked(clickAction: ActionItemData?, data: RecyclerItemData?) {}

        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {}

        fun onCarouselGalleryViewed(carouselData: ZCarouselGalleryRvData?) {}

        fun onCarouselItemButtonClicked(clickAction: ActionItemData?) {}

        fun onCarouselTouch() {}

        fun onCarouselType9ItemRatingClicked(position: Int, actionItem: ActionItemData?) {}

        fun onVideoCarouselPositionChange(id: String?, flag: Boolean, position: Long) {}

        fun onVideoPlaybackEnded(url: String) {}

        fun onVideoSoundToggled(soundEnabled: Boolean) {}

        fun pushTrackingEvent(eventName: String, keys: List<String>?) {}

        fun toggleCarouselAutoScroll(clickAction: ActionItemData?) {}

        fun updateCarousalGalleryCurrentItemId(id: String?, shouldAutoScroll: Boolean?) {}
    }
}
