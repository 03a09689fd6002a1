/*
 * Displays a single story page. It takes the first story from the fragment arguments, binds its
 * title, logo, background, hero image, CTA button and stacked parallax image layers, and lets a
 * parent story pager drive it. onCreate extracts the StoryData, and onViewCreated looks up the
 * views and runs setData. The parent reaches the page through StoryFragmentListener (start, pause,
 * resume, dismiss) and is called back through StoryCallback. Starting progress can be deferred in
 * two stages: a start that arrives before the fragment is added is recorded in pendingStart, and
 * with parallax layers the start then waits in shouldStartProgress until every image load has
 * reported. Tap views navigate or pause on long press, and the CTA either attaches an off-screen
 * snapshot to a screenshot action or hands its click action to InteractionSourceConfig.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.ThemeColorRes
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.utils.ScrollUtils
import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig
import com.zomato.android.zcommons.zStories.data.StoryData
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.snippets.ZParallaxImageView
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.utils.AnimatorFactory
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference

/**
 * Every call to the parent goes through the nullable callback, so nothing reaches the parent
 * unless the parent fragment implements StoryCallback.
 */
class ZStoryFragmentType8 : BaseCommonsKitFragment(), StoryFragmentListener {

    // ---------- Views ----------
    private var parallaxContainer: FrameLayout? = null
    private var ctaButton: ZButton? = null
    private var logoImage: ZRoundedImageView? = null
    private var leftTapView: View? = null
    private var rightTapView: View? = null
    private var retryButton: ZButton? = null
    private var errorContainer: LinearLayout? = null
    private var errorTextView: ZTextView? = null
    private var bottomTitle: ZTextView? = null
    private var titleText: StaticTextView? = null

    /**
     * The hero animation (scale, rotation and translation) is replayed each time data is bound and
     * on every resume.
     */
    private var heroImageView: LottieImageView? = null
    /**
     * Bound from bgImage with aspect ratio -1 and FIT_XY, so the image is stretched over the whole
     * view whatever its own ratio.
     */
    private var backgroundImage: LottieImageView? = null
    /**
     * Screenshot copies built by createScreenshotView are attached here at alpha 0.
     */
    private var overlayContainer: ConstraintLayout? = null
    /**
     * Keeps the running hero animation so a new run, the catch block or onDestroy can cancel it.
     */
    private var currentAnimatorSet: AnimatorSet? = null

    // ---------- Data ----------
    private var storyData: StoryData? = null
    /**
     * Set from the parent fragment in onAttach and cleared in onDetach.
     */
    private var callback: StoryCallback? = null
    /**
     * Holds one entry per inflated parallax item, in the same order as storyData.parallaxImages,
     * so an index here matches an index in that list; an entry is null when its as? cast fails.
     */
    private val parallaxViews = mutableListOf<ZParallaxImageView?>()
    /**
     * Set when onStoryStart arrives before the fragment is added; setData consumes it and clears
     * it.
     */
    private var pendingStart = false
    /**
     * 80 dp in pixels; it is used as the negative margin on every side of each parallax layer and
     * to derive scaleRatio in setData.
     */
    private val margin = ViewUtils2.dpToPx(80)

    // ---------- State ----------
    private var paused = false
    /**
     * True when there are no parallax layers, and also set by showContentState once the loads have
     * finished; setData reads it to decide whether progress must still wait.
     */
    private var noParallaxImages = false
    /**
     * True while a deferred start is waiting for the parallax loads; showContentState starts
     * progress and clears it.
     */
    private var shouldStartProgress = false

    private var progressBar: ProgressBar? = null
    /**
     * Fades the title in, and is started only when the hero scale animation ends.
     */
    private var titleAnimator: Animator? = null

    // ---------- Constants ----------
    private val rotationAngle = 10f
    /**
     * Both values are passed to the rotation animator of AnimatorFactory; rotationAngle is also
     * the hero's starting rotation in degrees.
     */
    private val translationY = -3f

    /**
     * Both tap views share this listener, so a long press on either side pauses the story.
     */
    private val longClickListener = View.OnLongClickListener { handleLongClick(it) }

    private val touchListener =
        View.OnTouchListener { view, event ->
            // Forward the event so the view still gets its click and long-click callbacks
            view?.onTouchEvent(event)
            // A release or cancel after a long press resumes the story once and clears the flag.
            if (event.action == MotionEvent.ACTION_UP ||
                event.action == MotionEvent.ACTION_CANCEL
            ) {
                // With no pause pending, the event is reported as consumed; onTouchEvent already
                // ran above, so the view still handles it.
                if (!paused) return@OnTouchListener true
                callback?.resumeStory(false)
                paused = false
            }
            // Returning false lets the view's normal handling see every other event, and also the
            // release that ends a pause.
            false
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves callback null when the parent is not a StoryCallback, and every
        // callback call then does nothing.
        callback = parentFragment as? StoryCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a ZStoriesCollectionData under this key; the hard cast throws
        // when the entry is absent or has another type.
        val storyGroup = arguments?.getSerializable(
            "zstory_type_data"
        ) as ZStoriesCollectionData

        // Only the first story of the group is shown. If that story or its StoryData is missing,
        // storyData stays null and each binding falls back to its null path.
        val item: ZStoriesNetworkData? = CollectionUtils.getSafely(storyGroup.stories, 0)
        storyData = item?.data as? StoryData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(LayoutRes.fragment_story_type_8, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // The set is cancelled before the title animator, so a title fade that the scale
        // animator's end listener may start during cancellation is stopped as well.
        currentAnimatorSet?.cancel()
        currentAnimatorSet = null
        titleAnimator?.cancel()
        titleAnimator = null
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, no further parent calls are made.
        callback = null
    }

    /**
     * Replays the hero animation and hides the title; the title only comes back through the
     * fade-in that starts when the scale animation ends.
     */
    override fun onResume() {
        super.onResume()
        heroImageView?.let {
            animateHeroImage(it)
        }

        titleText?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All views must be looked up before setData, which reads every one of them.
        parallaxContainer = view.findViewById(IdRes.parallax_container)
        ctaButton = view.findViewById(IdRes.cta_button)
        logoImage = view.findViewById(IdRes.logo_image)
        errorTextView = view.findViewById(IdRes.error_text)
        retryButton = view.findViewById(IdRes.retry_button)
        errorContainer = view.findViewById(IdRes.error_container)
        leftTapView = view.findViewById(IdRes.left_tap_view)
        rightTapView = view.findViewById(IdRes.right_tap_view)
        progressBar = view.findViewById(IdRes.progress_bar)
        bottomTitle = view.findViewById(IdRes.bottom_title)
        titleText = view.findViewById(IdRes.title_text)
        overlayContainer = view.findViewById(IdRes.overlay_container)
        heroImageView = view.findViewById(IdRes.hero_image)
        backgroundImage = view.findViewById(IdRes.bg_image)
        setData()

        // Tells the parent that the child views exist, then reports the layout's top and bottom
        // offsets in pixels.
        callback?.onChildViewCreated()
        callback?.setTopOffset(
            resources.getDimensionPixelOffset(
                DimenRes.top_offset
            )
        )
        callback?.setBottomOffset(
            resources.getDimensionPixelOffset(
                DimenRes.bottom_offset
            )
        )
    }

    // ---------- View Creation ----------

    private fun createScreenshotView(): View? {
        // Builds a stacked copy of the page (background, logo, hero, title) for a screenshot
        // action. It returns null when the fragment is not added or its activity is finishing or
        // destroyed.
        if (!isAdded || activity?.isFinishing == true || activity?.isDestroyed == true) {
            return null
        }

        val context = activity ?: return null

        // The root fills its parent: the background copy goes first, behind it, and the content
        // column is added last, on top.
        val rootContainer = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val contentContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            val horizontalPadding = ViewUtils2.getDimenPx(context, DimenRes.padding_horizontal)
            val verticalPadding = ViewUtils2.getDimenPx(context, DimenRes.padding_vertical)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            gravity = Gravity.CENTER_HORIZONTAL
        }

        rootContainer.removeAllViews()
        contentContainer.removeAllViews()

        // Only add background image if available
        if (storyData?.bgImage != null) {
            val bg = backgroundImage?.let {
                ScrollUtils.createViewCopy(
                    it
                )
            }
            // Stretches the background copy over the whole root.
            bg?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            rootContainer.addView(bg)
        }

        // Only add logo image if available
        logoImage?.let { logo ->
            val screenshotLogo = ScrollUtils.createViewCopy(logo)
            screenshotLogo.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            contentContainer.addView(screenshotLogo)
        }

        // Only add hero image if available
        val heroImageData = storyData?.heroImage
        if (heroImageData != null) {
            val heroImgView = heroImageView?.let { ScrollUtils.createViewCopy(it) }
            // The hero copy gets the same size as the live hero: width is 70% of the screen and
            // height is width / 0.6. For example, a 1080 px screen gives 756 x 1260 px.
            val heroWidth = (ViewUtils2.getScreenWidth(AtomicLibInit.getApplicationContext()) * 0.7f).toInt()
            val heroHeight = (heroWidth / 0.6f).toInt()
            heroImgView?.layoutParams = LinearLayout.LayoutParams(
                heroWidth,
                heroHeight
            ).apply {
                topMargin = ViewUtils2.getDimenPx(context, DimenRes.spacing_top)
            }

            contentContainer.addView(heroImgView)
        }

        // Only add title text if available
        titleText?.let { title ->
            val screenshotTitle =
                ScrollUtils.createViewCopy(title)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                bottomMargin = ViewUtils2.getDimenPx(context, DimenRes.spacing_bottom)
            }
            screenshotTitle.layoutParams = layoutParams
            // The live title stays hidden until its fade-in runs, so the copy is made visible in
            // order to appear in the snapshot.
            screenshotTitle.visibility = View.VISIBLE

            contentContainer.addView(screenshotTitle)
        }

        rootContainer.addView(contentContainer)
        // The copy sits in overlayContainer at alpha 0, so it takes part in layout without being
        // seen over the story.
        rootContainer.alpha = 0f

        overlayContainer?.addView(rootContainer)

        return rootContainer
    }

    // ---------- Data Binding ----------
    private fun setData() {

        // Binds every view from storyData and decides when progress starts. The retry button runs
        // this again, so it rebuilds the parallax layers from scratch.
        titleText?.let { textView ->
            StaticIconUtils.setStaticTextData(
                textView,
                TextData2.create(
                    22,
                    storyData?.title,
                    color = ThemeColorRes.title_color,
                    textAlignment = "center"
                )
            )
        }

        // When the title data has no font, the title size comes from the dimension resource
        // instead of the size passed to TextData2.
        val isCustomFont = storyData?.title?.font != null
        if (!isCustomFont) {
            context?.let { context ->
                val textSize = ViewUtils2.getDimenPx(context, DimenRes.text_size_title)
                titleText?.setTextSize(textSize.toFloat())
            }
        }

        updateBackgroundImage()
        // scaleRatio is margin / 2 / device width. For example, 240 px on a 1080 px device gives
        // about 0.111.
        val scaleRatio = margin / 2f / ViewUtils2.getDeviceWidth()

        // Clearing the old layers stops a retry from stacking duplicates. The container stays
        // invisible until showContentState shows it or showErrorState hides it.
        parallaxContainer?.removeAllViews()
        parallaxViews.clear()
        parallaxContainer?.visibility = View.INVISIBLE
        logoImage?.let { ViewUtils2.loadImage(it, storyData?.logo) }

        if (logoImage != null) {

            // Logo width is 30% of device width and height follows the view's aspect ratio, or
            // 2.06 when that is null. For example, 1080 px gives 324 x 157 px.
            val params = logoImage?.layoutParams as ViewGroup.LayoutParams
            params.width = (ViewUtils2.getDeviceWidth() * 0.3f).toInt()
            params.height =
                (params.width / (logoImage?.aspectRatio ?: 2.06f)).toInt()

            logoImage?.layoutParams = params
        }

        bottomTitle?.let {
            ViewUtils2.setTextData(
                it,
                TextData2.create(
                    48,
                    storyData?.bottomContainerData?.title
                )
            )
        }

        bindTouchListeners()
        setupCta()

        // With layers, the content appears when the image loads report; without them the flag is
        // set so progress is not held back.
        if (!storyData?.parallaxImages.isNullOrEmpty()) {
            addParallaxImages(scaleRatio)
        } else {
            noParallaxImages = true
            // Binds the background a second time; it was already bound at the top of setData.
            updateBackgroundImage()
        }

        // Replays a start requested before attach. The parent sets up the progress bar with
        // duration in milliseconds (7 s gives 7000), then progress starts now unless parallax
        // loads are still pending.
        if (pendingStart) {
            callback?.setupProgress(
                storyData?.duration?.times(1000),
                true,
                storyData
            )

            // If every load already finished inside addParallaxImages, showContentState has set
            // noParallaxImages, so this is false and progress starts immediately.
            shouldStartProgress =
                !noParallaxImages && !storyData?.parallaxImages.isNullOrEmpty()
            if (!shouldStartProgress) {
                startProgress()
            }
            pendingStart = false
        }

        // The hero is bound last; the title is then hidden so the fade-in at the end of the hero's
        // scaling is what reveals it.
        setupHeroImage()
        titleText?.isVisible = false
    }

    private fun updateBackgroundImage() {
        // Aspect ratio -1 together with FIT_XY below fills the view whatever the image's own
        // ratio.
        backgroundImage?.setImageData(
            storyData?.bgImage,
            aspectRatio = -1f,
            roundCorners = false
        )
        backgroundImage?.imageView?.scaleType = ImageView.ScaleType.FIT_XY
    }

    // ---------- Interactions ----------
    private fun bindTouchListeners() {
        // A tap on the left shows the previous story and a tap on the right the next one; the
        // touch and long-click listeners on both sides handle pause and resume.
        leftTapView?.setOnTouchListener(touchListener)
        leftTapView?.setOnLongClickListener(longClickListener)
        leftTapView?.setOnClickListener { callback?.showPreviousStory(storyData) }
        rightTapView?.setOnTouchListener(touchListener)
        rightTapView?.setOnLongClickListener(longClickListener)
        rightTapView?.setOnClickListener { callback?.showNextStory(storyData, false) }
    }

    private fun handleLongClick(v: View): Boolean {
        // Records the pause so the touch listener resumes on release; returning true consumes the
        // long press, so no click follows it.
        paused = true
        callback?.pauseStory()
        return true
    }

    // ---------- Parallax ----------
    private fun addParallaxImages(scaleRatio: Float) {
        // All load listeners share these counts, and the outcome is decided only when the two add
        // up to the list size, that is, when the last load reports.
        var successCount = 0
        var failCount = 0

        storyData?.parallaxImages?.forEachIndexed { index, data ->
            val item = layoutInflater.inflate(
                LayoutRes.item_parallax_image,
                parallaxContainer,
                false
            )

            val zParallaxImage = item.findViewById<ZParallaxImageView>(IdRes.parallax_image)

            // Each layer fills the container; the negative margins set below then push it out past
            // every edge.
            zParallaxImage?.layoutParams = zParallaxImage?.layoutParams?.apply {
                height =
                    FrameLayout.LayoutParams.MATCH_PARENT
                width =
                    FrameLayout.LayoutParams.MATCH_PARENT
            }

            ViewUtils2.loadImage(zParallaxImage, data.image, imageLoadingListener = object : ZImageLoader.ImageLoadingListener {
                override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
                    successCount++
                    val images = storyData?.parallaxImages
                    // Reached when this success is the last callback to report; earlier failures
                    // still end in the content state.
                    if (images != null && failCount + successCount == images.size) {
                        showContentState()
                    }
                }

                override fun onLoadingFailed(view: View?, e: Exception?, throwables: List<Throwable>?) {
                    failCount++
                    val images = storyData?.parallaxImages
                    // For example, with 3 images, 2 failures and then 1 success, or 2 successes
                    // and then 1 failure, the content is shown; only 3 failures show the error.
                    if (images != null && successCount + failCount == images.size) {
                        // Error state only when none of the images could be loaded
                        if (successCount == 0) {
                            showErrorState()
                        } else {
                            showContentState()
                        }
                    }
                }

                override fun onLoadingStarted(view: View?) {
                }
            })

            // Negative margins leave room for the parallax movement
            ViewUtils2.setMargins(
                zParallaxImage, -margin, -margin, -margin, -margin
            )

            // Images flagged to stay still get no scaling factor
            val shouldSetScalingFactor = storyData
                ?.parallaxImages
                ?.let { CollectionUtils.getSafely(it, index) }
                ?.disableAnimation != true

            if (shouldSetScalingFactor) {
                // Deeper layers get a larger factor, (index + 1) * scaleRatio. With a ratio of
                // 0.111, three layers get about 0.111, 0.222 and 0.333.
                zParallaxImage?.setScalingFactor((index + 1) * scaleRatio)
            }

            parallaxContainer?.addView(item)
            // The entry is added even when the cast gives null, which keeps the indexes aligned
            // with parallaxImages for the per-index disableAnimation lookup.
            parallaxViews.add(item as? ZParallaxImageView)
        }
    }

    /**
     * Fills unset fields directly on storyData.button: the type becomes solid and the prefix icon
     * size becomes 40. The button is then bound, and let passes null on when there is no button.
     */
    private fun setupCta() {
        ctaButton?.apply {
            storyData?.button?.apply {
                type = type ?: "solid"
                prefixIcon?.let { icon ->
                    icon.size = icon.size ?: 40
                }
            }.let {
                setButtonData(it, DimenRes.button_size)
            }
            ViewUtils2.setPaddingRes(
                this,
                DimenRes.button_padding_horizontal,
                DimenRes.button_padding_vertical,
                DimenRes.button_padding_horizontal,
                DimenRes.button_padding_vertical
            )
            // Corner radius is 48 dp and the text is 14 sp, set after the button data so that
            // these values are the ones applied.
            setCornerRadius(ViewUtils2.dpToPx(48))
            setOnClickListener {
                performCtaAction()
            }
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14f
            )
        }
    }

    /**
     * Defaults the hero data's aspect ratio to 0.6, matching the width / height ratio set on the
     * layout params below.
     */
    private fun setupHeroImage() {
        heroImageView?.setImageData(
            storyData?.heroImage?.apply {
                aspectRatio = aspectRatio ?: 0.6f
            },
            roundCorners = false
        )

        heroImageView?.let { animateHeroImage(it) }

        // The params are changed in place: width is 70% of screen width and height is width / 0.6.
        heroImageView?.layoutParams?.apply {
            width = (ViewUtils2.getScreenWidth(AtomicLibInit.getApplicationContext()) * 0.7f).toInt()
            height = (width / 0.6f).toInt()
        }
    }

    private fun animateHeroImage(view: View) {
        // Plays a scale from 0.8 to 1 together with the rotation animator over 500 ms under one
        // interpolator. Any exception is logged and the view jumps to its end state.
        try {
            // ---- Initial state ----
            view.rotation = rotationAngle

            // ---- Fade Scale Animator ----
            val fadeScaleAnimator = AnimatorUtil.getScaleAnimator(view, 500L, 0.8f, 1.0f)
            // The title fade-in is tied to the end of the scale animation; any previous title
            // animator is cancelled before a new 500 ms fade starts.
            fadeScaleAnimator.addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    titleText?.let {
                        titleAnimator?.cancel()
                        titleAnimator = null
                        titleAnimator =
                            AnimatorUtil.getFadeInAnimator(it, 500L)
                        titleAnimator?.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            // ---- Rotation + Translation ----
            val rotationAnimator = AnimatorFactory(null).getRotationAnimator(
                view,
                500L,
                rotationAngle,
                translationY
            )

            // Cancel previous animation
            currentAnimatorSet?.cancel()
            currentAnimatorSet = null

            // ---- Combined AnimatorSet ----
            AnimatorSet().apply {
                interpolator = AccelerateDecelerateInterpolator()
                // Stored before start so that a later run, onDestroy or the catch block can cancel
                // it.
                currentAnimatorSet = this
                playTogether(
                    fadeScaleAnimator,
                    rotationAnimator
                )
            }

            // Start animation
            currentAnimatorSet?.start()

        } catch (ex: Throwable) {
            // In the end state the hero is unscaled, unrotated and visible, and the title is fully
            // shown.
            AtomicLibInit.logException(ex)
            currentAnimatorSet?.cancel()
            currentAnimatorSet = null

            // ---- Final visible state ----
            view.scaleX = 1f
            view.scaleY = 1f
            view.rotation = 0f
            view.isVisible = true
            titleText?.alpha = 1f
            titleText?.isVisible = true
        }
    }

    // ---------- Progress ----------
    private fun startProgress() {
        // The parallax path runs only when this fragment's tag matches the pager's current
        // position. Otherwise, or when there are no layers, a timer of duration seconds starts,
        // with 5 s (5000 ms) when duration is null.
        if (isCurrentTagMatch()) {
            val hasParallax = !storyData?.parallaxImages.isNullOrEmpty()

            if (hasParallax) {
                startParallaxAnimations()
                // Resumes the progress that setupProgress prepared in setData instead of starting
                // a timer.
                callback?.resumeProgress()
                return
            }
        }

        storyData?.let { data ->
            callback?.startStoryTimer(1000 * (data.duration ?: 5L), storyData = storyData)
        }
    }

    fun startParallaxAnimations() {
        // This flag switches off parallax motion for every layer.
        if (storyData?.disableParallaxAnimation == true) {
            return
        }
        parallaxViews.forEachIndexed { index, view ->
            val skipAnimation = storyData
                    ?.parallaxImages
                    ?.let { CollectionUtils.getSafely(it, index) }
                    ?.disableAnimation == true
            if (view == null || skipAnimation)
                return@forEachIndexed
            // Each layer moves for the story duration in milliseconds, for example 6 s gives 6000,
            // or for 1500 ms when there is no duration.
            val duration: Long =
                storyData?.duration?.times(1000) ?: 1500

            view.startParallax(duration)
        }
    }

    private fun isCurrentTagMatch(): Boolean {
        // Builds "f" plus the position, so position 2 gives "f2".
        val stateFragmentTag = "f${callback?.getCurrentPosition()}"
        return stateFragmentTag == tag
    }

    // ---------- Lifecycle ----------
    override fun getStoryAnchor(): Nothing? = null

    override fun onStoryStart() {
        // Before the fragment is added, the start is recorded and replayed by setData from
        // onViewCreated.
        if (isAdded) startProgress() else pendingStart = true
    }

    override fun onStoryPause() {
        super.onStoryPause()
        // Pausing the story also freezes the Lottie animations of the hero and the background.
        heroImageView?.lottieAnimationView?.pauseAnimation()
        backgroundImage?.lottieAnimationView?.pauseAnimation()
    }

    override fun onStoryResume() {
        super.onStoryResume()
        heroImageView?.lottieAnimationView?.resumeAnimation()
        backgroundImage?.lottieAnimationView?.resumeAnimation()
    }

    override fun onStoryDismissed() {
        trackDismiss(storyData, "STORY_DISMISSED")
    }

    // ---------- CTA ----------
    fun performCtaAction() {
        // Tracks the tap first. A screenshot action is then resolved with a snapshot attached; any
        // other action goes to InteractionSourceConfig.
        val currentActivity = activity ?: return
        if (currentActivity.isFinishing ||
            currentActivity.isDestroyed
        ) return

        ExceptionLoggerProvider.getProvider()?.getTrackingProvider()?.let {
            it.trackClick(
                storyData?.button,
                mapOf("type" to "button_tap")
            )
        }

        // Screenshot actions get a snapshot of this story attached before being resolved
        if (storyData
                ?.button
                ?.clickAction
                ?.actionType == "screenshot"
        ) {
            (storyData
                ?.button
                ?.clickAction
                ?.actionData as? ScreenshotActionData)?.apply {
                // The snapshot view is held weakly, so the action data does not keep it alive;
                // createScreenshotView can return null, and the reference then holds null.
                setViewReference(
                    WeakReference(createScreenshotView())
                )
                setCaptureEnabled(true)
            }

            // Screenshot actions end here, so the general handler below never sees them.
            resolveClickAction(storyData?.button?.clickAction, ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            return
        }

        // Checks that the fragment is still added and that its activity is usable before building
        // the interaction config.
        val f = this.takeIf { isAdded } ?: return
        val activity = f.activity
        if (activity == null ||
            activity.isFinishing ||
            activity.isDestroyed
        ) {
            return
        }

        val interactionSourceConfig = InteractionSourceConfig(
            getBlockHandler(),
            activity,
            "key_interaction_source_story_type_6",
        )

        interactionSourceConfig.handleActionItem(
            storyData?.button?.clickAction
        )
    }

    private fun trackDismiss(item: Trackable?, action: String) {
        // Sends a page_dismiss event with the given action type, for example STORY_DISMISSED.
        ExceptionLoggerProvider.getProvider()?.getTrackingProvider()?.let {
            it.trackEvent(
                item,
                "page_dismiss",
                mapOf("actionType" to action)
            )
        }
    }

    // ---------- Error + Content ----------
    private fun showErrorState() {
        // Reached only when every parallax image failed. Retry runs setData again, which rebuilds
        // the layers and reloads the images; showContentState later hides this container.
        parallaxContainer?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        errorContainer?.visibility = View.VISIBLE
        ctaButton?.visibility = View.GONE
        logoImage?.visibility = View.GONE
        errorTextView?.text = ResourceUtils.getString(AerobarStringKeys.error_message)
        retryButton?.setOnClickListener { setData() }
    }

    private fun showContentState() {
        parallaxContainer?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        errorContainer?.visibility = View.GONE
        // The CTA is shown only when the story has a button.
        storyData?.button?.apply {
            ctaButton?.visibility = View.VISIBLE
        } ?: run {
            ctaButton?.visibility = View.GONE
        }
        logoImage?.visibility = View.VISIBLE
        // Marks the loads as finished, so a later pendingStart check in setData starts progress at
        // once.
        noParallaxImages = true
        // Starts the deferred progress once and then clears the flag so a repeat call does not
        // start it again.
        if (shouldStartProgress) {
            startProgress()
            shouldStartProgress = false
        }
    }

    companion object
}
