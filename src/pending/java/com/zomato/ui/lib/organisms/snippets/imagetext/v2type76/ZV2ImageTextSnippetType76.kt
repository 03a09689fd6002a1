/*
 * A rounded card that shows a V2ImageTextSnippetType76Data: title, right title and subtitle texts,
 * an optional animated title image, corner images on blurred backgrounds, a background image, a
 * bottom title strip, a button, and a media area. setData stores the data in currentData and runs
 * the bind helpers, which all read that field. setMediaData picks the media mode: a looping, muted
 * video when the media type is "video", otherwise a horizontal carousel of 100 generated items
 * that a one-shot Timer task posts work to. Window attach and detach start and stop the timer and
 * video, and host lifecycle events pause and resume the video in video mode.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.SeparatorLineView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.AnimatorRes
import com.zomato.ui.lib.ColorRes
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.IdRes
import com.zomato.ui.lib.LayoutRes
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.utils.applyImageSize
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType12

import eightbitlab.com.blurview.BlurView

import java.util.Timer
import java.util.TimerTask

import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.clipToRoundedOutline
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setupBlur
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.floatToPixels
import com.zomato.ui.atomiclib.utils.safeGet

/**
 * Implements DataBindable so a list renderer can bind it through setData, and
 * LifecycleEventObserver so host lifecycle events arrive in onStateChanged.
 */
class ZV2ImageTextSnippetType76(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: InteractionListener? = null,
) : ConstraintLayout(
        context,
        attrs,
        defStyleAttr,
        defStyleRes,
    ),
    DataBindable<V2ImageTextSnippetType76Data>,
    LifecycleEventObserver {
    /**
     * Both callbacks receive currentData as it is at tap time, which is null if a tap happens
     * before setData.
     */
    interface InteractionListener {
        fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)

        fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)
    }

    /**
     * Every bind helper and click listener reads this field rather than a parameter, so setData
     * must assign it before binding anything.
     */
    var currentData: V2ImageTextSnippetType76Data? = null

    /**
     * Corner radius for the two blur overlays only; the card's own radius comes from the data or
     * defaultCornerRadius.
     */
    private val cornerRadius = getDimenPixelSize(context, DimenRes.blur_corner_radius)

    private val defaultCornerRadius = getDimenPixelSize(context, DimenRes.snippet_corner_radius)

    private val strokeWidth = getDimenPixelSize(context, DimenRes.snippet_stroke_width)

    /**
     * Width-to-height ratio used when the video thumbnail has no aspect ratio; a 900 px wide video
     * view then gets a height of 450 px.
     */
    private val videoAspectRatio = 2f

    private val blurView: BlurView

    private val blurViewRight: BlurView

    private val bottomContainerTitle: ZTextView

    private val recyclerTopView: View

    private val recyclerView: RecyclerView

    private val rightButton: ZButton

    private val rightTitle: ZTextView

    private val subtitle: ZTextView

    private val title: ZTextView

    private val bgImage: ZRoundedImageView

    private val titleImage: ZRoundedImageView

    private val titleImageContainer: FrameLayout

    private val topRightImage: ZRoundedImageView

    private val separatorContainer: LinearLayout

    private val topLeftImage: ZRoundedImageView

    private val videoView: MediaSnippetType1VideoView

    private val infoContainer: LinearLayout

    /**
     * One-shot timer, replaced on every startAutoScroll and cancelled and cleared in
     * stopAutoScroll so its thread does not outlive the view.
     */
    private var autoScrollTimer: Timer? = null

    /**
     * Holds only the most recent width animation; after the title image animation chains to the
     * subtitle, this points at the subtitle's animator.
     */
    private var widthAnimator: ValueAnimator? = null

    /**
     * Layout widths captured at inflation, restored when the bound data does not animate, because
     * an earlier animation leaves these views at animated widths.
     */
    private var titleImageContainerDefaultWidth: Int? = null

    private var subtitleDefaultWidth: Int? = null

    /**
     * Its single renderer handles the ImageTextSnippetDataType12 items that populateImages
     * generates.
     */
    private val adapter: RendererAdapter

    init {
        // Attaching to this view makes the layout's children direct children of this
        // ConstraintLayout, which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(LayoutRes.layout_v2_image_text_snippet_type76, this, true)

        blurView = findViewById(IdRes.blur_view)
        blurViewRight = findViewById(IdRes.blur_view_right)
        bottomContainerTitle = findViewById(IdRes.bottom_container_title)
        recyclerTopView = findViewById(IdRes.recycler_top_view)
        recyclerView = findViewById(IdRes.recycler_view)
        rightButton = findViewById(IdRes.right_button)
        rightTitle = findViewById(IdRes.right_title)
        subtitle = findViewById(IdRes.subtitle1)
        title = findViewById(IdRes.title)
        bgImage = findViewById(IdRes.bgImage)
        titleImage = findViewById(IdRes.titleImage)
        titleImageContainer = findViewById(IdRes.titleImageContainer)
        topRightImage = findViewById(IdRes.topRightImage)
        separatorContainer = findViewById(IdRes.separator1)
        topLeftImage = findViewById(IdRes.top_left_image)
        videoView = findViewById(IdRes.video_view)
        infoContainer = findViewById(IdRes.info_container)
        // Read straight after inflation, before any binding or animation changes these widths.
        titleImageContainerDefaultWidth = titleImageContainer.layoutParams?.width
        subtitleDefaultWidth = subtitle.layoutParams?.width

        elevation = resources.getDimensionPixelOffset(DimenRes.snippet_elevation).toFloat()
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, AnimatorRes.card_state_animator)
        clipToPadding = false
        setOnClickListener {
            interaction?.onV2ImageTextSnippetType76Clicked(currentData)
        }

        rightButton?.let {
            it.setOnClickListener {
                interaction?.onV2ImageTextSnippetType76ButtonClicked(currentData)
                // The comparison is false when buttonData is null, so clicks are tracked only when
                // button data exists and its disableClickTracking returns false.
                if (currentData?.buttonData?.disableClickTracking() == false) {
                    com.zomato.ui.lib.init.UiLibConfig.trackClick()
                }
            }
        }

        // Returning true consumes every touch on this view, so its only effect is the click fired
        // on ACTION_UP, which reaches the click listener set below.
        recyclerTopView.setOnTouchListener { v, event ->
            if (v == null) return@setOnTouchListener true
            when (event.action) {
                MotionEvent.ACTION_UP -> v.performClick()
            }
            return@setOnTouchListener true
        }

        recyclerTopView.setOnClickListener {
            interaction?.onV2ImageTextSnippetType76Clicked(currentData)
            // Tracks only when data is bound and its disableClickTracking returns false; with null
            // data nothing is tracked.
            if (currentData?.disableClickTracking() == false) {
                com.zomato.ui.lib.init.UiLibConfig.trackClick()
            }
        }

        // Taps on the video surface reach the same card callback; if the player has no surface
        // view yet, no listener is set.
        videoView.playerView.videoSurfaceView?.setOnClickListener {
            interaction?.onV2ImageTextSnippetType76Clicked(currentData)
        }

        // Blur styling depends only on dimension resources, not on the data, so it is applied once
        // here rather than on each bind.
        applyBlurStyle()
        applyBlurStyleRight()

        // Assigned before setupRecyclerView because that method attaches this adapter to the
        // RecyclerView.
        adapter =
            RendererAdapter(
                listOf(
                    ImageTextViewRendererType12(itemWidth = -2),
                ),
            )
        setupRecyclerView(context)
        addSeparators()
    }

    private fun addSeparators() {
        val separatorWidth = resources.getDimensionPixelOffset(DimenRes.separator_width)
        val separatorHeight = resources.getDimensionPixelOffset(DimenRes.separator_height)
        // Clearing first keeps a repeated call from stacking a second row of separators.
        separatorContainer.removeAllViews()
        // Enough separators to span the screen width
        val numOfSeparators = getScreenWidth() / (separatorWidth / 2) + 1
        repeat(numOfSeparators) { index ->
            separatorContainer.addView(
                SeparatorLineView(context).apply {
                    layoutParams =
                        ConstraintLayout.LayoutParams(separatorWidth, separatorHeight)
                    configure(
                        resources.getColor(ColorRes.separator_color),
                        resources.getDimensionPixelOffset(
                            com.zomato.ui.atomiclib.DimenRes.separator_line_thickness,
                        ),
                        false,
                    )
                },
            )
        }
    }

    /**
     * Grows the view's layout width from 0 to width, or to 400 px when width is null, over three
     * seconds with deceleration. When it ends it runs the same animation on autoScrollView with no
     * further target, and when that second run ends it marks the data hasAnimated. For example,
     * width 300 widens the title image container 0 to 300, then the subtitle 0 to 300, then sets
     * the flag.
     */
    private fun animateWidth(
        view: View,
        autoScrollView: View?,
        width: Int?,
    ) {
        val endValue = width ?: 400
        val startValue = 0
        val duration = 3000L

        val animator = ValueAnimator.ofInt(startValue, endValue)
        widthAnimator = animator
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val layoutParams = view.layoutParams
            layoutParams?.width = animation.animatedValue as Int
            view.requestLayout()
            // The last frame reports exactly endValue, so the chain step runs once; if the
            // animator is cancelled earlier the chain stops and hasAnimated stays unchanged.
            if (animation.animatedValue == endValue) {
                autoScrollView?.let {
                    animateWidth(it, null, width)
                } ?: run {
                    currentData?.hasAnimated = true
                }
            }
        }
        animator.start()
    }

    /**
     * The local cornerRadius shadows the blur-radius field; data radius wins, else the default
     * snippet radius. Background and border colours each fall back to the default snippet colour
     * when the data colour is missing or unresolved.
     */
    private fun applyColors() {
        val cornerRadius = currentData?.cornerRadius ?: defaultCornerRadius.toFloat()
        val bgColor =
            getColorFromData(context, currentData?.bgColor) ?: ContextCompat.getColor(
                context,
                ColorRes.snippet_default_color,
            )
        val borderColor =
            getColorFromData(context, currentData?.borderColor)
                ?: ContextCompat.getColor(
                    context,
                    ColorRes.snippet_default_color,
                )
        setRoundedBackground(
            this,
            bgColor,
            cornerRadius,
            borderColor,
            strokeWidth,
        )
        // Clipping the carousel as well as the card keeps the scrolling images inside the same
        // rounded corners.
        clipToRoundedOutline(
            recyclerView,
            cornerRadius,
            0,
        )
        clipToRoundedOutline(
            this,
            cornerRadius,
            0,
        )
    }

    private fun setupRecyclerView(context: Context) {
        // A horizontal, non-reversed list whose smooth scrolls use the slow custom scroller
        // defined below.
        recyclerView.layoutManager = SmoothLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * Does nothing while the video view is hidden, so in carousel mode the player is never
     * touched.
     */
    fun pauseVideo() {
        if (videoView.visibility != VISIBLE) return
        if (videoView.isPlaying()) {
            videoView.videoVM?.pause()
        }
    }

    /**
     * Starts playback only when the video view is shown and not already playing, so repeated calls
     * from attach, bind and ON_RESUME do not restart it.
     */
    private fun resumeVideo() {
        if (videoView.visibility != VISIBLE) return

        if (videoView.isPlaying().not()) {
            videoView.videoVM?.play()
        }
    }

    /**
     * Always adds 100 items; item i takes images[i % n]. With 3 images the items cycle 0, 1, 2, 0,
     * and item 99 gets image 0. With a null or empty list every item gets a null image, yet the
     * adapter still holds 100 items.
     */
    private fun populateImages() {
        adapter.clearItems()
        val list = currentData?.images
        val listSize = list?.size ?: 0
        // Repeats the images so the carousel can keep scrolling
        val size = 100
        repeat(size) { index ->
            adapter.addItem(
                ImageTextSnippetDataType12(
                    image =
                        currentData?.images?.takeIf { listSize > 0 }?.let {
                            safeGet(
                                it,
                                index % listSize,
                            )
                        },
                ),
            )
        }
    }

    private fun bindBgImage() {
        loadImage(bgImage, currentData?.bgImage)
    }

    private fun bindBottomTitle() {
        setTextData(
            bottomContainerTitle,
            TextDataFactory.create(
                33,
                currentData?.bottomContainer?.title,
                colorId = ColorRes.snippet_default_color,
            ),
        )
        // The strip background falls back to the default snippet colour when the data colour is
        // absent.
        bottomContainerTitle.setBackgroundColor(
            getColorFromData(
                context,
                currentData?.bottomContainer?.bgColor,
            ) ?: ContextCompat.getColor(context, ColorRes.snippet_default_color),
        )
    }

    private fun bindRightButton() {
        rightButton.setButtonData(
            currentData?.buttonData,
        )
    }

    private fun bindSubtitle() {
        setTextData(
            subtitle,
            TextDataFactory.create(
                22,
                currentData?.subtitleData,
                colorId = ColorRes.snippet_text_color,
            ),
        )
    }

    /**
     * Sizes and loads the title image, then cancels any running width animation so a rebound view
     * does not keep animating widths for the previous data.
     */
    private fun bindTitleImage() {
        titleImage.applyImageSize(
            currentData?.titleImage,
            placeHolderAspectRatio = 5.16f,
            minWidthDimen = DimenRes.title_image_min_width,
        )
        loadImage(titleImage, currentData?.titleImage)
        widthAnimator?.cancel()
        if (currentData?.animateTitleImage == true) {
            // A null hasAnimated fails this check, so only an explicit false animates; once true,
            // the widths are left as they are and not restored.
            if (currentData?.hasAnimated == false) {
                // Both views start collapsed; the animator's update callback requests the layout
                // pass.
                titleImageContainer.layoutParams?.width = 0
                subtitle.layoutParams?.width = 0
                // Target width comes from the image width in pixels; otherwise from height times
                // aspect ratio when both are given, so height 20 and ratio 3 give
                // floatToPixels(60f); otherwise null, and animateWidth falls back to 400.
                val width =
                    currentData
                        ?.titleImage
                        ?.width
                        ?.let {
                            toPixels(it)
                        } ?: currentData?.titleImage?.aspectRatio?.let {
                        currentData?.titleImage?.height?.let { height ->
                            floatToPixels(height.toFloat() * (currentData?.titleImage?.aspectRatio ?: 1f))
                        }
                    }
                animateWidth(
                    titleImageContainer,
                    subtitle,
                    width,
                )
            }
        } else {
            // Without animation both views return to their inflated widths and are laid out again,
            // undoing any earlier animated sizes.
            titleImageContainerDefaultWidth?.let { titleImageContainer.layoutParams?.width = it }
            subtitleDefaultWidth?.let { subtitle.layoutParams?.width = it }
            titleImageContainer.requestLayout()
            subtitle.requestLayout()
        }
    }

    private fun bindTitles() {
        setTextData(
            title,
            TextDataFactory.create(
                57,
                currentData?.titleData,
                colorId = ColorRes.snippet_text_color,
            ),
        )
        setTextData(
            rightTitle,
            TextDataFactory.create(
                57,
                currentData?.rightTitle,
                colorId = ColorRes.snippet_text_color,
            ),
        )
    }

    private fun bindTopLeftImage() {
        topLeftImage.applyImageSize(
            currentData?.topLeftImage,
            placeHolderAspectRatio = 4.093f,
            minWidthDimen = DimenRes.top_left_image_min_width,
        )
        loadImage(topLeftImage, currentData?.topLeftImage)
        // The blur plate behind the image is hidden when there is no usable URL, so no empty
        // frosted box shows.
        blurView.visibility =
            if (currentData?.topLeftImage?.url.isNullOrBlank()) {
                GONE
            } else {
                VISIBLE
            }
    }

    private fun bindTopRightImage() {
        topRightImage.applyImageSize(
            currentData?.topRightImage,
            placeHolderAspectRatio = 2.3f,
            minWidthDimen = DimenRes.top_right_image_min_width,
        )
        loadImage(topRightImage, currentData?.topRightImage)
        blurViewRight.visibility =
            if (currentData?.topRightImage?.url.isNullOrBlank()) {
                GONE
            } else {
                VISIBLE
            }
    }

    /**
     * The drawable's corner radius is computed outside apply because inside it cornerRadius names
     * the GradientDrawable property, not this class's field. The BACKGROUND outline with
     * clipToOutline clips the blurred content to that rounded rectangle.
     */
    private fun applyBlurStyle() {
        blurView.setupBlur(
            this,
        ).d(20f)
        val radiusInPx = cornerRadius.toFloat()
        blurView.background =
            android.graphics.drawable.GradientDrawable().apply {
                shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                cornerRadius = radiusInPx
            }
        blurView.outlineProvider = android.view.ViewOutlineProvider.BACKGROUND
        blurView.clipToOutline = true
    }

    /**
     * Same styling as the left blur view, using the same blur radius.
     */
    private fun applyBlurStyleRight() {
        blurViewRight.setupBlur(
            this,
        ).d(20f)
        val radiusInPx = cornerRadius.toFloat()
        blurViewRight.background =
            android.graphics.drawable.GradientDrawable().apply {
                shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                cornerRadius = radiusInPx
            }
        blurViewRight.outlineProvider = android.view.ViewOutlineProvider.BACKGROUND
        blurViewRight.clipToOutline = true
    }

    /**
     * Restarting always cancels the previous timer first, so at most one pending task exists per
     * view.
     */
    private fun startAutoScroll(
        view: RecyclerView,
        delay: Long,
    ) {
        // Cancel any existing timer
        autoScrollTimer?.cancel()
        val itemCount = adapter.itemCount
        // With 100 generated items this is never zero after populateImages; it guards an adapter
        // that has never been filled.
        if (itemCount == 0) return // Ensure there are items to scroll to

        // Initialize or reinitialize the timer

        autoScrollTimer = Timer()
        // Runs once after delay milliseconds on the timer's own thread, passing the current item
        // count; with 100 items the task targets position 99.
        autoScrollTimer?.schedule(AutoScrollTask(view, itemCount), delay)
    }

    private fun stopAutoScroll() {
        autoScrollTimer?.let {
            it.cancel()
            autoScrollTimer = null
        }
    }

    /**
     * Runs on the Timer thread, so the RecyclerView call is posted to the view's message queue to
     * happen on the main thread.
     */
    private class AutoScrollTask(
        private val recyclerView: RecyclerView?,
        private val position: Int,
    ) : TimerTask() {
        override fun run() {
            recyclerView?.let { rv -> rv.post { rv.y1(position - 1) } }
        }
    }

    /**
     * Reads the media type from currentData, already set by setData; a missing media or any type
     * other than exactly "video" takes the carousel path.
     */
    private fun setMediaData(data: V2ImageTextSnippetType76Data?) {
        if (currentData?.media?.type != VIDEO) {
            // Pausing must come before hiding the video view, because pauseVideo returns early
            // once the view is not visible.
            pauseVideo()
            videoView.visibility = GONE
            recyclerView.visibility = VISIBLE
            recyclerTopView.visibility = VISIBLE
            populateImages()
            startAutoScroll(recyclerView, 1000)
        } else {
            stopAutoScroll()
            setVideo(data)
        }
    }

    /**
     * If the media data is not a NetworkVideoData, the carousel stays hidden and the video view
     * keeps whatever visibility it had.
     */
    private fun setVideo(data: V2ImageTextSnippetType76Data?) {
        if (currentData?.media?.type != VIDEO) return
        recyclerView.visibility = GONE
        recyclerTopView.visibility = GONE
        val networkVideoData = data?.media?.mediaData as? NetworkVideoData
        if (networkVideoData != null) {
            val aspectRatio = networkVideoData.thumbnail?.aspectRatio ?: videoAspectRatio
            videoView.visibility = VISIBLE
            videoView.binding.controlsLayout.visibility = GONE
            videoView.binding.progressLayout.visibility = GONE
            videoView.resetState()
            loadImage(videoView.binding.thumbnailContainer.thumbnailImage, networkVideoData.thumbnail)
            val mediaData =
                MediaSnippetType1VideoData().apply {
                    this.setShowControls(false)
                    this.setShowMuteButton(false)
                    this.setVideoData(networkVideoData)
                    this.videoConfig?.setPlaybackMode(0)
                    this.setAspectRatio(aspectRatio)
                }
            val layoutParams = videoView.layoutParams
            // Height is width divided by aspect ratio, e.g. 900 / 2 = 450, so this expects a fixed
            // pixel width in the layout params.
            layoutParams.height = (layoutParams.width.div(aspectRatio)).toInt()
            videoView.layoutParams = layoutParams

            (infoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.i = videoView.id
                it.s = 0
                it.t = rightButton.id
            }

            // Update bottomContainerTitle constraints
            (bottomContainerTitle.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.i = infoContainer.id
                it.s = 0
                it.u = 0
                it.k = 0
            }

            // The model is built with a listener that restarts playback when it ends, giving a
            // continuous loop without controls or mute button.
            val vm =
                MediaSnippetType1VideoVM(
                    videoView.playerView,
                    mediaData,
                    videoView.binding,
                    VideoStateListener(videoView),
                )

            vm.setItem(mediaData)
            vm.buildHelper(
                videoView.playerView,
            )
            videoView.binding.setViewModel(vm)
            // Zoom resize mode
            videoView.playerView.resizeMode = 4

            videoView.videoVM = vm
            // Starts playback only now that the view is visible and the model is attached.
            resumeVideo()
        }
    }

    private class VideoStateListener(
        private val videoView: MediaSnippetType1VideoView,
    ) : MediaSnippetType1VideoVM.VideoEventListener {
        /**
         * Restarting on end makes the video loop; resets need no handling here.
         */
        override fun onPlaybackEnded() {
            videoView.videoVM?.play()
        }

        override fun onReset() {
        }
    }

    companion object {
        /**
         * Compared exactly and case-sensitively with the media type string.
         */
        private const val VIDEO = "video"
    }

    /**
     * Replaces the default smooth scroll with a scroller whose speed is fixed at SPEED.
     */
    private class SmoothLinearLayoutManager(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean,
    ) : LinearLayoutManager(context, orientation, reverseLayout) {
        companion object {
            private const val SPEED = 50f
        }

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State?,
            position: Int,
        ) {
            // Any exception while building or starting the scroller is logged through
            // AtomicLibInit and not rethrown.
            try {
                val smoothScroller: RecyclerView.SmoothScroller =
                    TopSmoothScroller(recyclerView.context)
                smoothScroller.p(position)
                startSmoothScroll(smoothScroller)
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
            }
        }

        // Custom SmoothScroller to control speed
        private class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
            /**
             * LinearSmoothScroller reads this as milliseconds per pixel, so 50 makes a 1000 px
             * scroll take about 50 seconds, a slow drift rather than a jump.
             */
            override fun calculateSpeedPerPixel(metrics: DisplayMetrics): Float = SPEED
        }
    }

    /**
     * A view that leaves and re-enters the window, as in a scrolling list, restarts its carousel
     * timer and video here.
     */
    override fun onAttachedToWindow() {
        startAutoScroll(recyclerView, 1000)
        resumeVideo()
        lifecycleOwner?.lifecycle?.a(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Cancelling the timer here stops its background thread from holding this view after
        // detach.
        stopAutoScroll()
        videoView?.videoVM?.pause()
        lifecycleOwner?.lifecycle?.c(this)
        super.onDetachedFromWindow()
    }

    /**
     * Set by the host; while null, no lifecycle events reach this view.
     */
    var lifecycleOwner: LifecycleOwner? = null

    override fun onStateChanged(
        source: androidx.lifecycle.LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Only video mode reacts; ON_RESUME and ON_PAUSE map to resume and pause, and every other
        // event is ignored.
        if (currentData?.media?.type != VIDEO) return
        when (event) {
            Lifecycle.Event.ON_RESUME -> resumeVideo()

            Lifecycle.Event.ON_PAUSE -> pauseVideo()

            else -> {
            }
        }
    }

    override fun setData(data: V2ImageTextSnippetType76Data?) {
        // Assigned first because every helper below reads currentData; setMediaData also gets the
        // same object as its argument.
        currentData = data
        bindSubtitle()
        bindTitleImage()
        bindTitles()
        bindBgImage()
        bindTopRightImage()
        bindRightButton()
        setMediaData(data)
        bindTopLeftImage()
        bindBottomTitle()
        applyColors()
        lifecycleOwner?.lifecycle?.c(this)
        lifecycleOwner?.lifecycle?.a(this)
    }
}
