/*
 * Shows one story page built from stacked parallax images over a background image, with a title,
 * an optional call-to-action button, and an error state whose retry rebuilds the page. setData
 * runs once the view exists and loads every parallax image. A listener whose counters are shared
 * across all images switches to the content or error state once every image has reported. Story
 * progress starts only after two things have happened, in either order: the host resumes this page
 * through onStoryResumed, and the content finishes loading. It also starts only if the pager
 * reports this page as current. Left and right tap areas ask the parent StoryCallback for the
 * previous or next story, and a long press pauses the story until the finger lifts.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig
import com.zomato.android.zcommons.zStories.data.StoryTypeData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.ZParallaxImageView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.Ref

class ZStoryFragmentType6 :
    BaseCommonsKitFragment(),
    StoryFragmentListener {
    /**
     * All listeners created in one setData pass share the same two counters, so whichever image
     * reports last decides the state. For example, with three images, two failures and one success
     * reach a total of 3 and show content, while three failures show the error state.
     */
    private class ParallaxImageLoadListener(
        private val failedCount: Ref.IntRef,
        private val loadedCount: Ref.IntRef,
        private val fragment: ZStoryFragmentType6,
    ) : ZImageLoader.ImageLoadingListener {
        override fun onLoadingStarted(view: View) {}

        override fun onLoadingFailed(
            view: View,
            e: java.lang.Exception,
            exceptionList: MutableList<Throwable>,
        ) {
            failedCount.element += 1
            // Returns without deciding a state when the page data or its image list is gone.
            val totalStories = fragment.storyData?.parallaxImages?.size ?: return
            // Once every image has finished, show the error state only if none of them loaded
            if (failedCount.element + loadedCount.element == totalStories) {
                if (loadedCount.element == 0) {
                    fragment.showErrorState()
                } else {
                    fragment.showContentState()
                }
            }
        }

        override fun onLoadingComplete(
            view: View,
            bitmap: Bitmap,
        ) {
            loadedCount.element += 1
            val totalStories = fragment.storyData?.parallaxImages?.size ?: return
            if (failedCount.element + loadedCount.element == totalStories) {
                fragment.showContentState()
            }
        }
    }

    private var storyData: StoryTypeData? = null
    private var callback: StoryCallback? = null
    /**
     * Set when onStoryResumed arrives before the fragment is added; setData replays that resume
     * once the views exist.
     */
    private var startPending = false
    private var longPressed = false
    /**
     * Set by showContentState; it decides whether a resume starts progress at once or defers it.
     */
    private var contentLoaded = false
    /**
     * True when progress was set up before the content finished loading; showContentState then
     * starts it.
     */
    private var progressPending = false

    private var parallaxContainer: FrameLayout? = null
    private val parallaxViews = mutableListOf<ZParallaxImageView?>()
    /**
     * Overhang in pixels added on every side of each parallax image; setData also uses it to
     * derive the scaling multiplier.
     */
    private val parallaxOffset = ViewUtils2.dpToPx(80)

    private var ctaButton: ZButton? = null
    private var backgroundImage: ZRoundedImageView? = null
    private var errorText: ZTextView? = null
    private var retryButton: ZButton? = null
    private var bottomContainer: LinearLayout? = null
    private var leftTapArea: View? = null
    private var rightTapArea: View? = null
    private var loader: ProgressBar? = null
    private var titleText: ZTextView? = null

    // Pager fragments are tagged "f" followed by their position
    private val isCurrentStory: Boolean
        get() = run {
            // With the callback at position 3, only the fragment tagged f3 counts as current; with
            // no callback the built string is fnull.
            val myTag = tag
            "f${callback?.getCurrentPosition()}" == myTag
        }

    private val longClickListener: View.OnLongClickListener? =
        View.OnLongClickListener {
            // Returning true consumes the long press, so the tap area's click, which would change
            // story, does not fire on release.
            longPressed = true
            callback?.pauseStory()
            true
        }

    private val touchListener =
        object : View.OnTouchListener {
            override fun onTouch(
                view: View?,
                event: MotionEvent,
            ): Boolean {
                // Feeding the event to the view itself keeps its click and long-click detection
                // running. For a normal UP or CANCEL, returning true stops the framework from
                // delivering the event to onTouchEvent a second time.
                view?.onTouchEvent(event)
                if (event.action == MotionEvent.ACTION_UP ||
                    event.action == MotionEvent.ACTION_CANCEL
                ) {
                    // Lifting after a long press resumes the story and clears the flag, so the
                    // next tap behaves as a plain tap.
                    if (longPressed) {
                        callback?.resumeStory(false)
                        longPressed = false
                        return false
                    }
                    return true
                }
                return false
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement StoryCallback; otherwise callback stays null and
        // every callback call is skipped.
        callback = parentFragment as? StoryCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The zstory_type_data argument must be present and be a ZStoriesCollectionData, since the
        // non-null cast throws otherwise. Only the first story's page data is used, and storyData
        // stays null when it is not a StoryTypeData.
        val storyTypeData =
            arguments?.getSerializable("zstory_type_data") as ZStoriesCollectionData
        storyData =
            storyTypeData
                .stories
                ?.safeGet(0)
                ?.storyPageData as? StoryTypeData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_zstory_type_6, container, false)

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        parallaxContainer = view.findViewById(R.id.parallax_container)
        ctaButton = view.findViewById(R.id.cta_button)
        backgroundImage = view.findViewById(R.id.background_image)
        errorText = view.findViewById(R.id.error_text)
        retryButton = view.findViewById(R.id.retry_button)
        bottomContainer = view.findViewById(R.id.bottom_container)
        leftTapArea = view.findViewById(R.id.left_tap_area)
        rightTapArea = view.findViewById(R.id.right_tap_area)
        loader = view.findViewById(R.id.loader)
        titleText = view.findViewById(R.id.title_text)
        // setData needs the views looked up above, so it runs last.
        setData()
    }

    /**
     * Both tap areas share one touch listener and one long-click listener; a plain tap on the left
     * goes back and on the right goes forward.
     */
    private fun bindTouchListeners() {
        leftTapArea?.setOnTouchListener(touchListener)
        leftTapArea?.setOnLongClickListener(longClickListener)
        leftTapArea?.setOnClickListener { callback?.showPreviousStory(storyData) }
        rightTapArea?.setOnTouchListener(touchListener)
        rightTapArea?.setOnLongClickListener(longClickListener)
        rightTapArea?.setOnClickListener { callback?.showNextStory(storyData, false) }
    }

    private fun handleActionTap(actionItemData: ActionItemData?) {
        // Runs on each resume. An ApiCallActionData payload fires its request, and an impression
        // with the story's tracking data is logged only while the activity is alive.
        val actionData = actionItemData?.payload
        if (actionData is ApiCallActionData) {
            ClickActionApiOnTapExecutionHelper.performRequest(
                getCommonsKitTag(),
                actionData,
                null,
            )
        }
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            ExceptionLoggerProvider.getProvider()?.getAnalyticsProvider()?.let { provider ->
                provider.trackImpression(
                    BaseTrackingData.create(storyData?.trackingDataList),
                )
            }
        }
    }

    override fun onStoryResumed() {
        if (isAdded) {
            // The duration is multiplied by 1000 before the host sets up progress, so 5 becomes
            // 5000.
            callback?.setupProgress(storyData?.duration?.times(1000), true, storyData)
            // Progress starts now only if the images have already loaded; otherwise
            // showContentState starts it when loading finishes.
            progressPending = if (contentLoaded) {
                startProgress()
                false
            } else {
                true
            }
            handleActionTap(storyData?.actionItemData)
        } else {
            // Before attachment there are no views, so setData replays this setup, without the
            // action tap, once the view exists.
            startPending = true
        }
    }

    private fun startProgress() {
        // Pages that exist but are not current never start animation or progress.
        if (isCurrentStory) {
            animateParallaxImages()
            callback?.startStoryProgress()
        }
    }

    override fun getOverlayView() = null

    /**
     * Inflates one layer per parallax image in list order, so indexes in parallaxViews line up
     * with parallaxImages. Fresh counters on each call let a retry count from zero. An empty or
     * null list starts no load, so no state is chosen and the loader set by setData stays visible.
     */
    private fun addParallaxImages(extraScale: Float) {
        val failedCount = Ref.IntRef()
        val loadedCount = Ref.IntRef()
        storyData?.parallaxImages?.let {
            it.forEachIndexed { index, spPageParallaxData ->
                val imageContainer =
                    layoutInflater.inflate(
                        R.layout.layout_parallax_image,
                        parallaxContainer,
                        false,
                    )
                val parallaxImageView =
                    imageContainer
                        ?.findViewById<ZParallaxImageView>(R.id.parallax_image)
                parallaxImageView?.apply {
                    val params = layoutParams
                    params?.height = LinearLayout.LayoutParams.MATCH_PARENT
                    params?.width = LinearLayout.LayoutParams.MATCH_PARENT
                    layoutParams = params
                }
                ViewUtils2.loadImage(
                    parallaxImageView,
                    spPageParallaxData.image,
                    imageLoadingListener =
                        ParallaxImageLoadListener(
                            failedCount,
                            loadedCount,
                            this,
                        ),
                )
                // Negative margins make each image overhang the container by parallaxOffset on
                // every side.
                ViewUtils2.setMargins(
                    parallaxImageView,
                    -1 * parallaxOffset,
                    -1 * parallaxOffset,
                    -1 * parallaxOffset,
                    -1 * parallaxOffset,
                )
                val parallaxDataList = storyData?.parallaxImages
                val parallaxData = parallaxDataList?.let { list -> list.safeGet(index) }
                val shouldIgnoreParallax =
                    if (parallaxData != null) {
                        parallaxData.shouldIgnoreParallax
                    } else {
                        null
                    }
                // Scaling is skipped only when this image's own shouldIgnoreParallax is true.
                // Deeper layers scale linearly: index 0 gets extraScale and index 2 gets three
                // times that.
                if ((storyData == null) ||
                    (parallaxDataList == null) ||
                    (parallaxData == null) ||
                    shouldIgnoreParallax != true
                ) {
                    parallaxImageView?.setScalingFactor((index + 1) * extraScale)
                }
                parallaxContainer?.addView(imageContainer)
                parallaxViews.add(imageContainer as? ZParallaxImageView)
            }
        }
    }

    fun animateParallaxImages() {
        // A story-level shouldIgnoreParallax stops every layer; otherwise only the layers flagged
        // individually stay still.
        val shouldIgnoreAllParallax = storyData?.shouldIgnoreParallax ?: false
        if (!shouldIgnoreAllParallax) {
            parallaxViews.forEachIndexed { index, zParallaxImageView ->
                val parallaxDataList = storyData?.parallaxImages
                val parallaxData = parallaxDataList?.let { list -> list.safeGet(index) }
                val shouldIgnoreParallax = parallaxData?.shouldIgnoreParallax ?: false
                if ((storyData == null) ||
                    (parallaxDataList == null) ||
                    (parallaxData == null) ||
                    !shouldIgnoreParallax
                ) {
                    // The animation lasts the duration times 1000, or 1500 when the story has no
                    // duration.
                    zParallaxImageView?.startParallax(storyData?.duration?.times(1000) ?: 1500L)
                }
            }
        }
    }

    /**
     * Styles the CTA as translucent black (0.45 alpha) with 48dp rounded corners and routes taps
     * to onActionTap.
     */
    private fun setupButton() {
        ctaButton?.apply {
            setButtonData(storyData?.button, R.dimen.sushi_spacing_base)
            setButtonType(0)
            setButtonColorData(ColorData("black", "500", alpha = 0.45))
            ViewUtils2.setPaddingDimens(
                this,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_femto,
            )
            cornerRadius = ViewUtils2.dpToPx(48)
            setOnClickListener { onActionTap() }
        }
    }

    /**
     * Logs a click tagged button_tap and dispatches the button's click action; both are skipped
     * when the activity is missing, finishing or destroyed.
     */
    fun onActionTap() {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            ExceptionLoggerProvider.getProvider()?.getAnalyticsProvider()?.let { provider ->
                provider.trackClick(
                    storyData?.button,
                    mapOf("type" to "button_tap"),
                )
            }
            InteractionSourceConfig(
                getCommonsKitTag(),
                requireActivity(),
                "key_interaction_source_story_type_6",
            ).handleClickAction(storyData?.button?.clickAction)
        }
    }

    /**
     * Hides the images, loader, CTA and background, and shows the bottom container with a generic
     * error. Retry reruns setData, which clears and reloads every image.
     */
    private fun showErrorState() {
        parallaxContainer?.visibility = View.GONE
        loader?.visibility = View.GONE
        bottomContainer?.visibility = View.VISIBLE
        ctaButton?.visibility = View.GONE
        backgroundImage?.visibility = View.GONE

        errorText?.text = ResourceUtils.getString(R.string.error_generic)
        retryButton?.setOnClickListener { setData() }
    }

    private fun showContentState() {
        parallaxContainer?.visibility = View.VISIBLE
        loader?.visibility = View.GONE
        bottomContainer?.visibility = View.GONE
        // The CTA is shown only when the story has button data.
        ctaButton?.visibility = if (storyData?.button != null) View.VISIBLE else View.GONE
        backgroundImage?.visibility = View.VISIBLE

        // Marking content as loaded lets later resumes start progress directly, and a resume that
        // arrived earlier is started here.
        contentLoaded = true
        if (progressPending) {
            startProgress()
            progressPending = false
        }
    }

    private fun setData() {
        // For example, if 80dp is 240px on a 1080px-wide screen, the multiplier is 0.5 × 240 /
        // 1080 ≈ 0.11, which gives layer scales of about 0.11, 0.22 and 0.33.
        val parallaxOffsetMultiplier = 0.5f * parallaxOffset / ViewUtils2.getScreenWidth()
        // Clearing the old layers and their references keeps a retry from stacking duplicate
        // images.
        parallaxContainer?.removeAllViews()
        parallaxViews.clear()
        // INVISIBLE keeps the container laid out while the loader shows, until the load listener
        // picks content or error.
        parallaxContainer?.visibility = View.INVISIBLE
        loader?.visibility = View.VISIBLE
        backgroundImage?.let {
            ViewUtils2.setImageData(it, storyData?.backgroundImage)
        }

        titleText?.let {
            ViewUtils2.setTextData(it, TextData2.create(48, storyData?.bottomContainerData?.title))
        }
        bindTouchListeners()
        setupButton()
        addParallaxImages(parallaxOffsetMultiplier)
        // Replays a resume that arrived before the fragment was added, using the same pending
        // logic as onStoryResumed.
        if (startPending) {
            callback?.setupProgress(storyData?.duration?.times(1000), true, storyData)
            progressPending = if (contentLoaded) {
                startProgress()
                false
            } else {
                true
            }
            startPending = false
        }
    }
}
