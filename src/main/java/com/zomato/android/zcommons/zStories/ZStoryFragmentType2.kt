/*
 * Shows one page of a story collection and times it with a progress bar. The page's
 * ZStoryType2Data is bound to a gradient, images, a Lottie animation, text, a tag, a bottom
 * button, a snippet list and an optional network video. The fragment runs in one of two modes.
 * Standalone (isFromCommonStory false), it runs its own ObjectAnimator per page and moves
 * currentIndex itself when that animator ends. Embedded in a common story parent, timing, pause
 * and resume, and next or previous are passed to parentCallback. Views must exist before setUpView
 * runs: onViewCreated finds them, and onActivityCreated or a deferred onStoryStart then calls
 * setUpView → showStory → setUpVideo → startProgress.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.ActionFlowType as ClickActionFlowType
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.StoryProgressDecorationHelper
import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.FormattedTextData
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.android.zmediakit.video.helper.viewhelper.DefaultZomatoVideoLifecycleHelper
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.viewmodel.VideoViewModel
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.RendererUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A fragment for one story collection. Tap areas, a long press, the player's state changes and the
 * parent's calls all read and write the same flags (currentIndex, nextPending, previousPending,
 * wasAnimatorCancelled, isLongPressed). So the order in which these flags are set before an
 * animator cancel decides which page shows next.
 */
class ZStoryFragmentType2 :
    BaseCommonsKitFragment(),
    StoryCallbacks,
    StoryFragmentListener {
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling its siblings. onDestroy
     * cancels it, which stops any page refresh still queued from the animator's end listener.
     */
    private val job = SupervisorJob()
    val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * -1 means no page is selected, and the animator's end handler refuses to step while it holds.
     * onActivityCreated sets it from the "position" argument, and setUpView then replaces it with
     * the collection's activeIndex, or 0.
     */
    var currentIndex: Int = -1
    private var closeIcon: IconData? = null
    private var closeButton: ZIconFontTextView? = null
    var storyImage: ZRoundedImageView? = null
        private set
    private var lottieView: ZLottieAnimationView? = null
    private var titleView: ZTextView? = null
    private var subtitle1View: ZTextView? = null
    private var subtitle2View: ZTextView? = null
    private var bottomTitle: ZTextView? = null
    private var bottomSeparatorBase: View? = null
    private var bottomIcon: ZIconFontTextView? = null
    private var bottomSeparator: ZSeparator? = null
    private var containerLayout: ConstraintLayout? = null
    private var backgroundImage: ImageView? = null
    private var itemsRecyclerView: RecyclerView? = null
    private var previousTapArea: View? = null
    private var nextTapArea: View? = null
    private var tagView: ZTag? = null
    private var iconImage: ImageView? = null
    /**
     * The collection read from the arguments. Its stories list bounds next and previous stepping,
     * and its id is what updateWatchedStories records.
     */
    var storyList: ZStoriesCollectionData? = null
        private set
    var storyData: ZStoryType2Data? = null
        private set
    /**
     * The animator for the current page's bar, which is a child of progressContainer at
     * currentIndex. Each startProgress call builds a new one.
     */
    var progressAnimator: ObjectAnimator? = null
        private set
    /**
     * Set by onLongPress. It is cleared by the touch listener when a long press lifts, or by
     * onStoryResume. The player's READY handler reads it, so that a video becoming ready during a
     * hold stays paused.
     */
    private var isLongPressed = false
    /**
     * Tap intent, set by onNextTap and onPreviousTap just before the animator is cancelled. The
     * cancel and end listeners read it to choose between filling or emptying the bar and stepping
     * forward or back.
     */
    var nextPending = false
    var previousPending = false
    private var progressBar: ProgressBar? = null
    private var playerView: PlayerView? = null
    private var videoViewModel: VideoViewModel? = null

    // Set when the progress animation is cancelled because the story was paused
    var wasAnimatorCancelled = false
    var isFromCommonStory = false
        private set

    /**
     * videoRenderTime minus startTime is the delay from video setup to the first rendered frame,
     * which is reported from onRenderedFirstFrame.
     */
    private var videoRenderTime: Long = 0
    private var startTime = 0L
    /**
     * Both are filled in onAttach and cleared in onDetach, so every call through them is skipped
     * while the fragment is detached.
     */
    private var parentCallback: StoryCallback? = null
    private var parentListener: StoryHost? = null

    /**
     * Passed to the parents' onFirstFrame and sent with the first-frame tracking event.
     */
    var storyId: String = ""
        private set

    /**
     * Counts player errors across the current video. Buffering ending resets it through
     * setProgressVisible(false).
     */
    private var retryCount = 0
    /**
     * Holds one progress bar per page. startProgress animates the child at the given index.
     */
    var progressContainer: LinearLayout? = null
        private set
    /**
     * Marks an onStoryStart that arrived before the fragment was added. onViewCreated consumes it
     * once the views exist.
     */
    private var setUpPending = false
    /**
     * Returning true consumes the long click, so the tap area's click listener does not also fire
     * and skip the page when the finger lifts.
     */
    private var longClickListener = View.OnLongClickListener { view -> onLongPress(view) }
    /**
     * Forwards every event to the view's own onTouchEvent so that click and long-click detection
     * still run. A plain tap's ACTION_UP returns true, so the framework does not hand that up to
     * onTouchEvent a second time. An up after a long press resumes the timer and returns false.
     */
    private var touchListener = View.OnTouchListener { view, event ->
        view?.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            if (!isLongPressed) {
                return@OnTouchListener true
            }
            resumeProgress()
            isLongPressed = false
        }
        false
    }
    /**
     * startProgress posts the animator's start only while this is true.
     */
    private var autoStartProgress: Boolean = true

    /**
     * Keeps the ids of watched collections in one preference string, joined by the separator. For
     * example, "" becomes "a". With "a" stored and id "b", the result is "a#b". With "a#b" stored
     * and id "a", the early return skips the write, so an id is never added twice. A null
     * storyList or a null id throws through !!.
     */
    private fun updateWatchedStories(separator: String, key: String) {
        val existingStories = BasePreferencesManager.getString(key, "")!!
        val updatedStories =
            when {
                existingStories.isEmpty() -> storyList?.id!!
                existingStories.split(separator).contains(storyList?.id!!) -> return
                else -> existingStories + separator + storyList?.id!!
            }
        BasePreferencesManager.putString(key, updatedStories)
    }

    /**
     * Builds an invisible copy of the page for the screenshot action. A transparent frame holds
     * live drawing copies (wrapView) of the cover image and, in a centered column, the top image,
     * title, tag and snippet list, using the page's margins. It returns null when the fragment is
     * not added or its activity is finishing or destroyed.
     */
    override fun getOverlayView(): View? {
        run {
            if (!isAdded ||
                activity?.isFinishing == true ||
                activity?.isDestroyed == true
            ) {
                return null
            }
            val fragmentActivity = activity ?: return null
            val rootFrame =
                FrameLayout(fragmentActivity).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                }
            val contentLayout =
                LinearLayout(fragmentActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            rootFrame.removeAllViews()
            contentLayout.removeAllViews()

            // The cover copy fills the frame and is added first, so the content column added later
            // draws on top of it.
            storyImage?.let { imageView ->
                val wrappedView = imageView.wrapView()
                wrappedView.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                rootFrame.addView(wrappedView)
            }

            // The top image keeps its content width and takes the fixed story_top_image_height,
            // with the same top and side margins as the title.
            iconImage?.let { imageView ->
                val wrappedView = imageView.wrapView()
                wrappedView
                    .layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        resources.getDimensionPixelSize(R.dimen.story_top_image_height),
                    ).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.story_content_top_margin)
                        leftMargin = resources.getDimensionPixelSize(R.dimen.story_content_side_margin)
                        rightMargin = resources.getDimensionPixelSize(R.dimen.story_content_side_margin)
                    }
                contentLayout.addView(wrappedView)
            }

            titleView?.let { textView ->
                val wrappedView = textView.wrapView()
                wrappedView
                    .layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.story_content_top_margin)
                        leftMargin = resources.getDimensionPixelSize(R.dimen.story_content_side_margin)
                        rightMargin = resources.getDimensionPixelSize(R.dimen.story_content_side_margin)
                    }
                contentLayout.addView(wrappedView)
            }

            tagView?.let { tagViewVal ->
                val wrappedView = tagViewVal.wrapView()
                wrappedView
                    .layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.story_item_top_margin)
                        leftMargin = resources.getDimensionPixelSize(R.dimen.story_content_side_margin)
                        rightMargin = resources.getDimensionPixelSize(R.dimen.story_content_side_margin)
                    }
                contentLayout.addView(wrappedView)
            }

            itemsRecyclerView?.let { recyclerView ->
                val wrappedView = recyclerView.wrapView()
                wrappedView
                    .layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.story_item_top_margin)
                        leftMargin = resources.getDimensionPixelSize(R.dimen.story_content_side_margin)
                        rightMargin = resources.getDimensionPixelSize(R.dimen.story_content_side_margin)
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.story_content_side_margin)
                    }
                contentLayout.addView(wrappedView)
            }

            // Alpha 0 keeps the frame attached to containerLayout, so it is measured and drawn for
            // capture, while hiding it on screen. Each call attaches another frame.
            rootFrame.addView(contentLayout)
            rootFrame.alpha = 0F
            containerLayout?.addView(rootFrame)
            return rootFrame
        }
    }

    // Creates a view that draws a copy of this view, used for the screenshot overlay
    private fun View.wrapView(): View {
        val sourceView = this
        return object : View(context) {
            /**
             * Drawing the source straight onto this view's canvas means the copy shows the
             * source's current content each time it draws, rather than a bitmap saved earlier.
             */
            override fun onDraw(canvas: Canvas) {
                super.onDraw(canvas)
                sourceView.draw(canvas)
            }
        }
    }

    /**
     * In embedded mode the parent owns the timer, so the parent is paused and the Lottie animation
     * is paused locally. In standalone mode only a running animator is paused, which keeps its
     * position for resumeProgress.
     */
    private fun pausePlayback() {
        if (isFromCommonStory) {
            parentCallback?.pauseStory()
            lottieView?.pauseAnimation()
        } else {
            if (progressAnimator?.isRunning == true) {
                progressAnimator?.pause()
            }
        }
    }

    // Video duration when known, else the story duration (in seconds) converted to milliseconds, else 8 s
    private fun getVideoDuration(): Long {
        val videoDuration = videoViewModel?.getDuration() ?: 0L
        if (videoDuration > 0L) {
            return videoDuration
        }
        // A page with duration 5 and no video duration known gives 5000. A null duration gives
        // 8000.
        return storyData?.duration?.let { 1000L * it } ?: 8000L
    }

    /**
     * Bound only in standalone mode (from onActivityCreated). closeIcon comes from the page's
     * topContainer, set in showStory. The click action is always resolved first, and a "dismiss"
     * action then also finishes the activity.
     */
    private fun bindCloseClick() {
        closeButton?.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            val activity = activity ?: return@setOnClickListener
            if (activity.isFinishing || activity.isDestroyed) {
                return@setOnClickListener
            }

            // A null closeIcon, meaning no page has been bound yet, makes the click do nothing.
            closeIcon?.let { iconData ->
                resolveClickAction(
                    iconData.clickAction,
                    ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                )

                if (iconData.clickAction?.actionType == "dismiss") {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Mirrors pausePlayback. The touch listener calls it when a long press lifts. Only a paused
     * animator is resumed, so a cancelled or finished one is not restarted.
     */
    private fun resumeProgress() {
        if (isFromCommonStory) {
            parentCallback?.resumeStory(null)
            lottieView?.resumeAnimation()
        } else {
            if (progressAnimator?.isPaused == true) {
                progressAnimator?.resume()
            }
        }
    }

    /**
     * Binds one page. storyData is assigned before anything else so that the video, bottom-button
     * and tracking code below read the new page. Then come the watched record, the visuals, the
     * video (which starts the timer), the tap listeners, the page-load action and the analytics
     * event. A null state or a finishing activity binds nothing.
     */
    internal fun showStory(
        state: ZStoryType2Data?,
        shouldStartTimer: Boolean,
        shouldSetUpProgressBar: Boolean,
    ) {
        if (state == null || activity?.isFinishing == true) return
        // A collection's first bind builds its bars first, and setUpProgressBars binds the page.
        if (shouldSetUpProgressBar) {
            storyList?.let { return setUpProgressBars(it, state, shouldStartTimer) }
        }
        storyData = state

        // Binding the last page records the collection as watched. With 3 stories, index 2 records
        // it. A null or empty stories list gives -1, which matches only when currentIndex is still
        // -1.
        if (currentIndex == (storyList?.stories?.size ?: 0) - 1) {
            updateWatchedStories("#", "watched_stories_catch")
        }
        // Only standalone mode shows its own close button. In embedded mode the parent provides
        // dismissal.
        if (!isFromCommonStory) {
            closeButton?.setIconData(state.topContainer?.rightIconButton)
        } else {
            closeButton?.visibility = View.GONE
        }
        containerLayout?.let {
            it.background = state.gradient?.buildDrawable(context = it.context)
        }
        setUpItems(state.snippetResponseData)
        // An ImageData's animationData is preferred. Otherwise the media itself is used if it is
        // AnimationData. Any other media type leaves this null and hides the Lottie view.
        val animationData =
            (state.media?.getData() as? ImageData)?.animationData
                ?: (state.media?.getData() as? AnimationData)

        when {
            animationData != null && !animationData.url.isNullOrEmpty() -> {
                lottieView?.apply {
                    visibility = View.VISIBLE
                    // A null remainingRepeats loops forever.
                    repeatCount = animationData.remainingRepeats ?: LottieDrawable.INFINITE
                    setAnimationFromUrl(animationData.url)
                    playAnimation()
                }
            }

            else -> {
                lottieView?.visibility = View.GONE
            }
        }

        // For video media the cast gives null. The cover stays visible until onRenderedFirstFrame
        // hides it.
        storyImage?.setImageData(state.media?.getData() as? ImageData)
        closeIcon = state.topContainer?.rightIconButton
        backgroundImage?.setImageData(state.image)
        iconImage?.setImageData(state.topImage)
        titleView.setTextData(FormattedTextData.create(26, state.title, colorRes = R.color.story_title_color))
        subtitle1View.setTextData(
            FormattedTextData.create(25, state.subtitle1, colorRes = R.color.story_subtitle1_color),
        )
        subtitle2View.setTextData(
            FormattedTextData.create(23, state.subtitle2, colorRes = R.color.story_subtitle2_color),
        )
        tagView?.setTagData(state.tagData)

        // The bottom row is hidden when there is no title or when the icon's formatted code is
        // empty. A present title with a null icon still shows the row, and the icon then falls
        // back to story_bottom_icon_fallback.
        if (state.bottomContainer?.title == null || state.bottomContainer?.icon?.getFormattedCode()?.isEmpty() == true) {
            bottomTitle?.visibility = View.GONE
            bottomSeparator?.visibility = View.GONE
            bottomIcon?.visibility = View.GONE
        } else {
            bottomTitle?.visibility = View.VISIBLE
            bottomSeparator?.visibility = View.VISIBLE
            bottomIcon?.visibility = View.VISIBLE
            bottomTitle.setTextData(
                FormattedTextData.create(25, state.bottomContainer?.title, colorRes = R.color.story_title_color),
            )
            if (state.bottomContainer?.icon != null && state.bottomContainer?.icon?.getFormattedCode()?.isEmpty() != true) {
                bottomIcon?.setIconData(state.bottomContainer?.icon)
            } else {
                bottomIcon?.text = ResourceUtils.getString(R.string.story_bottom_icon_fallback)
            }
            // The listener captures this state, so a click tracks and resolves the page it was
            // bound with, even if storyData changes later.
            bottomSeparatorBase?.setOnClickListener { onBottomButtonClicked(state, it) }
        }
        val videoData = (storyData?.media?.getData() as? NetworkVideoData)
        setUpVideo(videoData)

        // Tap listeners are set again on every bind. In standalone mode they route through the
        // animator cancel in onNextTap and onPreviousTap.
        previousTapArea?.setOnClickListener { onPreviousTap() }
        nextTapArea?.setOnClickListener { onNextTap() }
        // Runs on every bind, including rebinds from onVisibilityChanged and refreshStoryData.
        performTapAction(state.pageLoadAction)
        if (isFromCommonStory.not()) {
            AtomicLibInit.getAnalyticsProvider()?.trackPageEvent(
                state,
                "page_success",
            )
        }
    }

    /**
     * Records the collection and then binds its active page. The page is looked up on the IO
     * dispatcher, and showStory runs on Main, with the progress bars set up again.
     * viewLifecycleOwner requires the fragment's view to exist, which is why onStoryStart defers
     * this call until the fragment is added.
     */
    private fun setUpView(list: ZStoriesCollectionData?, startTimer: Boolean) {
        if (list == null) return
        storyList = list
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            currentIndex = list.activeIndex ?: 0
            // If the slot does not hold a ZStoryType2Data, the launch ends without binding
            // anything.
            val networkStoryType2Data = (list.stories?.getSafely(currentIndex)?.storyPageData as? ZStoryType2Data)
            if (networkStoryType2Data == null) return@launch
            withContext(Dispatchers.Main) {
                showStory(networkStoryType2Data, startTimer, true)
            }
        }
    }

    /**
     * Binds the page at currentIndex after the animator's end handler has moved the index. The
     * timer is started and the progress bars are left as they are. If the page is not a
     * ZStoryType2Data, nothing is bound.
     */
    private suspend fun refreshStoryData() {
        val storyType2Data =
            storyList?.stories?.getSafely(currentIndex)?.storyPageData as? ZStoryType2Data ?: return
        withContext(Dispatchers.Main) {
            showStory(storyType2Data, true, false)
        }
    }

    /**
     * When there is video data and a player view, this builds a new VideoViewModel and releases
     * the old one. It then ties the new model to the fragment lifecycle, attaches the listeners,
     * sets the volume and plays, and returns. In that case the timer starts only from STATE_READY.
     * In every other case it hides the player, starts the timer at once with getVideoDuration, and
     * releases videoViewModel. When the player view is null, that release hits the model created
     * above.
     */
    private fun setUpVideo(videoData: NetworkVideoData?) {
        if (videoData != null) {
            startTime = System.currentTimeMillis()
            var bufferingStartTime: Long = System.currentTimeMillis()
            var wasBuffering = false // Track buffering state
            var hasRendered = false
            // Tells both parents that buffering started or ended. The end also gives player errors
            // a fresh retry count.
            fun setProgressVisible(visible: Boolean) {
                if (visible) {
                    parentListener?.onBufferingStarted()
                    parentCallback?.onBufferingStarted()
                } else {
                    retryCount = 0
                    parentListener?.onBufferingEnded()
                    parentCallback?.onBufferingEnded()
                }
            }

            // The progressBar here is the buffering spinner, not the story's progress bar, so it
            // is shown only while the model reports buffering.
            fun setThumbnailVisible(visible: Boolean) {
                progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
            }

            val viewModel =
                VideoViewModel(requireContext().applicationContext, object : VideoViewModel.Listener {
                    // The only model callback that is handled. It drives both the parents'
                    // buffering notices and the spinner.
                    override fun onBuffering(isBuffering: Boolean) {
                        setProgressVisible(isBuffering)
                        setThumbnailVisible(isBuffering)
                    }

                    override fun onPaused() = Unit
                    override fun onIdle() = Unit
                    override fun onPlayerReady(position: Long?) = Unit
                    override fun onPlay() = Unit
                    override fun onSeek(position: Long) = Unit
                    override fun onEnd() = Unit
                    override fun onVolumeChanged(volume: Float) = Unit
                    override fun onStart() = Unit
                    override fun onEnded() = Unit
                })
            val playerListener =
                object : Player.Listener {
                    // Up to three errors in a row are retried by preparing the player again. The
                    // counter goes back to zero whenever buffering ends, so each stall gets three
                    // fresh retries.
                    override fun onPlayerError(error: PlaybackException) {
                        retryCount++
                        if (retryCount > 3) {
                            return
                        }
                        viewModel.getPlayer()?.prepare()
                    }

                    // READY reports any rebuffer time, restarts the timer with the now-known video
                    // duration, and then pauses or resumes according to the long-press state.
                    // BUFFERING records when the stall began and pauses the timer. IDLE and ENDED
                    // pause the timer and discard any pending buffering measurement.
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_READY -> {
                                // Only stalls after the first READY are reported, so the initial
                                // load is not counted as buffering. For example, buffering at 1000
                                // and READY at 1800 sends "800".
                                if (wasBuffering && hasRendered) {
                                    val bufferingEndTime = System.currentTimeMillis()
                                    val bufferingDuration = bufferingEndTime - bufferingStartTime
                                    storyData?.let {
                                        AtomicLibInit.getAnalyticsProvider()?.trackEvent(
                                            it,
                                            "event3",
                                            mapOf("var3" to bufferingDuration.toString()),
                                        )
                                    }
                                    wasBuffering = false // Reset the buffering flag
                                }

                                // startProgress cancels the previous animator, so each READY
                                // restarts the bar from zero with the full video duration.
                                if (isFromCommonStory.not()) {
                                    startProgress(currentIndex, getVideoDuration())
                                } else {
                                    parentCallback?.startStoryTimer(getVideoDuration(), storyData)
                                }
                                hasRendered = true
                                // A video becoming ready while the finger is still held keeps the
                                // new timer paused, matching what onLongPress did.
                                if (isLongPressed) {
                                    if (isFromCommonStory) {
                                        parentCallback?.pauseStory()
                                        lottieView?.pauseAnimation()
                                    } else {
                                        progressAnimator?.pause()
                                    }
                                } else {
                                    if (isFromCommonStory) {
                                        parentCallback?.resumeStory(null)
                                        lottieView?.resumeAnimation()
                                    } else {
                                        progressAnimator?.resume()
                                    }
                                }
                                playerView?.visibility = View.VISIBLE
                            }

                            Player.STATE_BUFFERING -> {
                                bufferingStartTime = System.currentTimeMillis() // Start measuring buffering time
                                wasBuffering = true
                                if (isFromCommonStory) {
                                    parentCallback?.pauseStory()
                                    lottieView?.pauseAnimation()
                                } else {
                                    progressAnimator?.pause()
                                }
                            }

                            else -> {
                                if (isFromCommonStory) {
                                    parentCallback?.pauseStory()
                                    lottieView?.pauseAnimation()
                                } else {
                                    progressAnimator?.pause()
                                }
                                wasBuffering = false
                            } // Video is idle or ended
                        }
                    }


                    // Sends the time from setUpVideo to the first frame. For example, startTime
                    // 1000 and render 1450 gives 450. The cover image is then hidden so the video
                    // shows.
                    override fun onRenderedFirstFrame() {
                        parentListener?.onFirstFrame(storyData, storyId)
                        parentCallback?.onFirstFrame(storyData, storyId)
                        this@ZStoryFragmentType2.videoRenderTime = System.currentTimeMillis()
                        val duration = videoRenderTime - startTime
                        AtomicLibInit.getAnalyticsProvider()?.trackEvent(
                            storyData,
                            "event1",
                            mapOf("var4" to duration, "var8" to storyId),
                        )
                        // lifecycleScope runs this on the main thread and drops it once the
                        // fragment's lifecycle is destroyed.
                        this@ZStoryFragmentType2.lifecycleScope.launch {
                            storyImage?.visibility = View.GONE
                        }
                    }
                }
            // Releasing the previous model first keeps a single player per fragment when pages
            // change.
            videoViewModel?.release()
            videoViewModel = viewModel
            DefaultZomatoVideoLifecycleHelper(viewModel).addLifecycleObserver(lifecycle)

            if (VideoPreferences.isAutoPlay()) {
                VideoPreferences.setAutoPlay(true)
            } else {
                VideoPreferences.setAutoPlay(false)
            }
            val view = playerView
            if (view != null) {
                // The player is obtained after the URL is set. The listeners, the analytics hook
                // and the volume are applied before it is attached to the view and played.
                viewModel.setVideoData(ZBaseVideoData().also { it.url = videoData.getUrl() })
                viewModel.getPlayer()?.let {
                    it.addListener(playerListener)
                    // The page's player reports its bandwidth estimates to the story's tracking.
                    (it as? ExoPlayer)?.addAnalyticsListener(PlayerAnalyticsListener(this))
                    // Full volume when the autoplay preference is on, muted otherwise.
                    it.volume = if (VideoPreferences.isAutoPlay()) 1f else 0f
                }
                view.player = viewModel.getPlayer()
                viewModel.play()
                return
            }
        }
        playerView?.visibility = View.GONE
        if (isFromCommonStory.not()) {
            startProgress(currentIndex, getVideoDuration())
        } else {
            parentCallback?.startStoryTimer(getVideoDuration(), storyData)
        }
        videoViewModel?.release()
    }

    /**
     * Fills the snippet list for a page. A null payload hides the list. Otherwise the list stays
     * INVISIBLE while the adapter, grid layout manager and spacing are rebuilt and the curated
     * items are added. After the first layout, RecyclerViewItemsSetter passes the measured view to
     * adjustRecyclerView, and postAdapterData then makes the list visible.
     */
    private fun setUpItems(json: SnippetResponseData?) {
        // Returns for a fragment that is not added, or for an activity that is finishing or
        // destroyed, before requireActivity could throw.
        val fragment = if (isAdded) this else null
        val activity = fragment?.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        itemsRecyclerView?.let {
            it.visibility = View.INVISIBLE
            if (json == null) {
                it.visibility = View.GONE
            } else {
                // Sizes the list back to its constraints before the new content is measured, so a
                // shrink left from an earlier page does not carry over.
                resetRecyclerSize()
                val renderers =
                    RendererUtils.getRenderers(InteractionSourceConfig(getCommonsKitTag(), requireActivity(), "key_interaction_source_story_type_2"))
                val adapter = AdapterViewTypes(renderers)
                val animation =
                    AnimationUtils.loadAnimation(it.context, R.anim.story_items_layout_animation)
                // Each child's animation starts 0.1 of the animation's duration after the previous
                // child's.
                it.layoutAnimation = LayoutAnimationController(animation, 0.1f)
                it.adapter = adapter
                val spanProvider =
                    object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                        override fun getItemAtPosition(position: Int): Any? = adapter.getItem(position)
                    }
                // The layout manager asks the adapter for the item at each position, so each
                // item's own span config decides its width in the grid.
                val layoutManager = SpanLayoutConfigGridLayoutManager(context = activity, itemProvider = spanProvider)
                it.layoutManager = layoutManager
                val divider =
                    StoryProgressDecorationHelper(
                        ResourceUtils.getDimensionPixelSize(R.dimen.story_items_spacing),
                        adapter,
                    )
                val dividerStyling = SpacingItemDecoration(divider)

                // Always removes index 0, count times, which empties the list whatever its size.
                // For example, two decorations take two removals. This keeps spacing from stacking
                // when pages are bound again.
                val itemDecorationCount = it.itemDecorationCount
                for (i in 0 until itemDecorationCount) {
                    it.removeItemDecorationAt(0)
                }
                it.addItemDecoration(dividerStyling)
                val dataList =
                    arrayListOf<SnippetResponseData>().apply {
                        add(json)
                    }
                // When no curator is available, list is null, the adapter stays empty, and
                // postAdapterData later sets an empty list.
                val list = ExceptionLoggerProvider.getCurator()?.curateItems(dataList)
                adapter.clear()
                list?.let { items -> adapter.addItems(items) }
                it.doOnLayout { _ ->
                    RecyclerViewItemsSetter(list, this)(it)
                }
            }
        }
    }

    /**
     * When the content is taller than the view, this scales the view down so the whole content
     * fits, keeping the ratio of width to content height. For example, width 1000, content 2000
     * and height 1500 give a ratio of 0.5, so the new size is 750 by 1500. If any of the measured
     * sizes is zero, no resize happens, but the items are still posted.
     */
    private fun RecyclerView.configureRecyclerView(list: List<RecyclerItemData>?) {
        val viewWidth = width.toFloat()
        val contentHeight = computeVerticalScrollRange()
        val viewHeight = height.toFloat()

        if (contentHeight != 0 && viewWidth != 0f && viewHeight != 0f) {
            val aspectRatio = viewWidth / contentHeight
            when {
                viewHeight < contentHeight -> {
                    layoutParams?.apply {
                        width = (aspectRatio * viewHeight).toInt()
                        height = viewHeight.toInt()
                    }
                }

                else -> {
                    resetRecyclerSize()
                }
            }
            requestLayout()
        }
        // Posting defers the items until after the requested layout pass.
        post { postAdapterData(list) }
    }

    /**
     * Times one page by animating the "progress" of child index in progressContainer. An index
     * with no child does nothing. By default the previous animator is cancelled first, and its
     * listeners react to that cancel. A negative duration is treated as buffering and reported,
     * and no animator is built. A null duration runs for 0 ms.
     */
    private fun startProgress(
        index: Int,
        duration: Long?,
        shouldCancelPrevious: Boolean = true,
    ) {
        val progressView = progressContainer?.getChildAt(index)
        progressView?.let { view ->
            if (shouldCancelPrevious) {
                progressAnimator?.cancel()
            }
            if (duration != null && duration < 0L) {
                parentListener?.onBufferingStarted()
                AtomicLibInit.getAnalyticsProvider()?.trackEvent(
                    "StoryDurationError",
                    listOf(duration.toString(), storyData?.getId(), storyList?.id),
                )
                return
            }
            // The value runs linearly from 0 to 1000000. Over 5000 ms that is 200 units per
            // millisecond.
            progressAnimator = ObjectAnimator.ofInt(view, "progress", 0, 1000000)
            progressAnimator?.apply {
                this.duration = duration ?: 0L
                interpolator = LinearInterpolator()
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // Runs when the page's time runs out and also after any cancel, so the
                        // pending flags decide where to go. It does nothing once the activity is
                        // gone or finishing.
                        override fun onAnimationEnd(animation: Animator) {
                            if (activity == null) {
                                return
                            }
                            if (activity?.isFinishing == true) {
                                return
                            }

                            // A cancel made by onStoryPaused sets wasAnimatorCancelled. Here the
                            // flag is cleared and the page does not step, as long as either
                            // pending flag is clear.
                            if (wasAnimatorCancelled && (!nextPending || !previousPending)) {
                                wasAnimatorCancelled = false
                                return
                            }

                            when {
                                // Moves forward while pages remain, binding the next page from the
                                // IO scope. After the last page it records the collection as
                                // watched, pauses, and tells the parent StoryHost that the group
                                // ended going forward.
                                nextPending -> {
                                    nextPending = true
                                    if (currentIndex != -1 && (currentIndex + 1 <
                                            (storyList?.stories?.size ?: 0))
                                    ) {
                                        currentIndex += 1
                                        if (context != null) {
                                            coroutineScope.launch(Dispatchers.IO) { refreshStoryData() }
                                        }
                                        return
                                    }
                                    updateWatchedStories("#", "watched_stories_catch")
                                    coroutineScope.launch(Dispatchers.IO) {
                                        withContext(Dispatchers.Main) { onStoryPaused() }
                                    }
                                    (parentFragment as? StoryHost)?.onGroupEnd(true)
                                }

                                // Moves back while currentIndex is above 0. From the first page it
                                // tells the parent that the group ended going backward.
                                previousPending -> {
                                    previousPending = false
                                    if (currentIndex != -1 && (currentIndex - 1 >= 0)) {
                                        currentIndex -= 1
                                        if (context != null) {
                                            coroutineScope.launch(Dispatchers.IO) { refreshStoryData() }
                                        }
                                        return
                                    }
                                    (parentFragment as? StoryHost)?.onGroupEnd(false)
                                }

                                else -> {
                                    if (currentIndex != -1 && (currentIndex + 1 <
                                            (storyList?.stories?.size ?: 0))
                                    ) {
                                        currentIndex += 1
                                        if (context != null) {
                                            coroutineScope.launch(Dispatchers.IO) { refreshStoryData() }
                                        }
                                        return
                                    }
                                    updateWatchedStories("#", "watched_stories_catch")
                                    coroutineScope.launch(Dispatchers.IO) {
                                        withContext(Dispatchers.Main) { onStoryPaused() }
                                    }
                                    (parentFragment as? StoryHost)?.onGroupEnd(true)
                                }
                            }
                        }

                        // A skip forward leaves the current bar full. Going back or pausing
                        // empties it, so a page shown again restarts from zero.
                        override fun onAnimationCancel(animation: Animator) {
                            when {
                                !wasAnimatorCancelled && !previousPending -> {
                                    (view as? ProgressBar)?.progress = 1000000
                                }

                                else -> (view as? ProgressBar)?.progress = 0
                            }
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    },
                )
            }
            if (autoStartProgress) {
                view.post { progressAnimator?.start() }
            }
        }
    }

    /**
     * Shows the list and hands it the items. A null list becomes empty.
     */
    private fun RecyclerView.postAdapterData(list: List<RecyclerItemData>?) {
        visibility = View.VISIBLE
        (this.adapter as? AdapterViewTypes)?.setItems(list.orEmpty())
    }

    /**
     * Returning true consumes the long click. The hold is released by the touch listener's
     * ACTION_UP.
     */
    private fun onLongPress(view: View): Boolean {
        isLongPressed = true
        pausePlayback()
        return true
    }

    /**
     * Only ConstraintLayout params are reset. Any other params type keeps the size
     * configureRecyclerView set.
     */
    private fun resetRecyclerSize() {
        itemsRecyclerView?.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.width =
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
                it.height =
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
            }
        }
    }

    fun getFragmentData(): Void? = null

    /**
     * Called from onPause. Pausing rather than cancelling keeps the position, so onStoryResume
     * continues from the same point.
     */
    override fun pauseStory() {
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.pause()
        }
    }

    /**
     * isLongPressed is cleared only when a paused animator was actually resumed.
     */
    override fun onStoryResume() {
        if (progressAnimator?.isPaused == true) {
            progressAnimator?.resume()
            isLongPressed = false
        }
    }

    /**
     * Binds without starting the timer. If the fragment is not added yet, setUpPending makes
     * onViewCreated bind later, with the timer on.
     */
    override fun onStoryStart() {
        if (isAdded) {
            setUpView(storyList, false)
        } else {
            setUpPending = true
        }
    }

    /**
     * Cancels instead of pausing, so the bar empties (onAnimationCancel). wasAnimatorCancelled
     * stops onAnimationEnd from stepping to another page.
     */
    override fun onStoryPaused() {
        if (progressAnimator?.isRunning == true) {
            wasAnimatorCancelled = true
            progressAnimator?.cancel()
        }
    }

    /**
     * Standalone only. Becoming visible rebinds the collection's active page with its timer, and
     * becoming hidden cancels the timer as onStoryPaused does.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (isFromCommonStory.not()) {
            when {
                visible -> setUpView(storyList, true)
                else -> onStoryPaused()
            }
        }
    }

    /**
     * In standalone mode the intent flags must be set before cancel, because the animator's cancel
     * and end listeners read them. Those listeners fill the bar and step forward. releaseStory
     * then reports the video position and frees the player.
     */
    private fun onNextTap() {
        if (isFromCommonStory) {
            parentCallback?.showNextStory(storyData, false)
        } else {
            nextPending = true
            previousPending = false
            progressAnimator?.cancel()
            releaseStory()
        }
    }

    /**
     * Same pattern as onNextTap, but going back. The video is not released here.
     */
    private fun onPreviousTap() {
        if (isFromCommonStory) {
            parentCallback?.showPreviousStory(storyData)
        } else {
            previousPending = true
            nextPending = false
            progressAnimator?.cancel()
        }
    }

    /**
     * Uses StoryFragmentListener's default implementation.
     */
    override fun onDismiss() = super<StoryFragmentListener>.onDismiss()

    /**
     * Only an ApiCallActionData payload triggers work, which is a request sent with this
     * fragment's tag. A null action or any other payload is ignored.
     */
    private fun performTapAction(actionData: ActionItemData?) {
        when (val payload = actionData?.payload) {
            is ApiCallActionData -> {
                ClickActionApiOnTapExecutionHelper.performRequest(
                    getCommonsKitTag(),
                    payload,
                    null,
                )
            }
            else -> {}
        }
    }

    /**
     * Tracks the click and then runs the bottom button's action. For a "screenshot" action with a
     * ScreenshotActionData payload, a new invisible overlay of the page is attached and capture is
     * enabled before the action is resolved. The WeakReference lets that overlay be collected
     * while the payload is still held. Any other action goes through the story's
     * interaction-source config.
     */
    private fun onBottomButtonClicked(
        baseTrackingData: ZStoryType2Data,
        v: View,
    ) {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        AtomicLibInit.getAnalyticsProvider()?.trackClick(baseTrackingData.bottomContainer)

        if (baseTrackingData.bottomContainer?.clickAction?.actionType == "screenshot") {
            val snippet = baseTrackingData.bottomContainer?.clickAction?.payload as? ScreenshotActionData
            snippet?.let {
                it.setViewReference(WeakReference(getOverlayView()))
                it.setCaptureEnabled(true)
            }
            resolveClickAction(
                baseTrackingData.bottomContainer?.clickAction,
                ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER,
            )
        } else {
            InteractionSourceConfig(
                getCommonsKitTag(),
                requireActivity(),
                "key_interaction_source_story_type_2",
            ).handleClickAction(baseTrackingData.bottomContainer?.clickAction)
        }
    }

    /**
     * A missing or differently typed argument leaves storyList null. A missing flag means
     * standalone mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storyList = arguments?.getSerializable("zstory_type_2_data") as? ZStoriesCollectionData
        isFromCommonStory = arguments?.getBoolean("is_from_common_story_fragment") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_zstory_type2, container, false)

    /**
     * The listener comes from the parent fragment, or from the activity when there is no parent
     * fragment. A parent fragment that is not a StoryHost leaves the listener null, and the
     * activity is not tried. The callback only ever comes from a parent fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = (parentFragment ?: context) as? StoryHost
        parentCallback = parentFragment as? StoryCallback
    }

    /**
     * All views are looked up before the deferred bind, because showStory and setUpItems use them.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.story_close_button)
        storyImage = view.findViewById(R.id.story_cover_image)
        lottieView = view.findViewById(R.id.story_lottie)
        bottomTitle = view.findViewById(R.id.story_bottom_title)
        bottomSeparatorBase = view.findViewById(R.id.story_bottom_container)
        bottomIcon = view.findViewById(R.id.story_bottom_icon)
        bottomSeparator = view.findViewById(R.id.story_bottom_separator)
        containerLayout = view.findViewById(R.id.story_container)
        backgroundImage = view.findViewById(R.id.story_background_image)
        itemsRecyclerView = view.findViewById(R.id.story_items_recycler)
        previousTapArea = view.findViewById(R.id.story_previous_tap_area)
        progressContainer = view.findViewById(R.id.story_progress_container)
        nextTapArea = view.findViewById(R.id.story_next_tap_area)
        subtitle1View = view.findViewById(R.id.story_subtitle1)
        subtitle2View = view.findViewById(R.id.story_subtitle2)
        titleView = view.findViewById(R.id.story_title)
        iconImage = view.findViewById(R.id.story_top_image)
        tagView = view.findViewById(R.id.story_tag)
        playerView = view.findViewById(R.id.story_player_view)
        progressBar = view.findViewById(R.id.story_video_progress)
        if (setUpPending) {
            setUpView(storyList, true)
            setUpPending = false
        }
    }

    /**
     * Attaches long-press and touch handling to both tap areas in either mode. Standalone mode
     * then binds the close button and the page right away. Embedded mode waits for the parent's
     * onStoryStart or onVisibilityChanged.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentIndex = arguments?.getInt("position") ?: 0
        val shouldStartTimer = arguments?.getBoolean("should_start_timer") ?: false
        previousTapArea?.setOnLongClickListener(longClickListener)
        previousTapArea?.setOnTouchListener(touchListener)
        nextTapArea?.setOnLongClickListener(longClickListener)
        nextTapArea?.setOnTouchListener(touchListener)
        if (isFromCommonStory.not()) {
            bindCloseClick()
            setUpView(storyList, shouldStartTimer)
        }
    }

    /**
     * Clearing both references turns any late player or animator callback into a no-op instead of
     * a call to a detached parent.
     */
    override fun onDetach() {
        super.onDetach()
        parentListener = null
        parentCallback = null
    }

    /**
     * Releases the video and cancels the coroutines launched on coroutineScope, including queued
     * page refreshes.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoViewModel?.release()
        job.cancel()
    }

    /**
     * Ties the standalone animator to the fragment lifecycle: it resumes here and pauses in
     * onPause.
     */
    override fun onResume() {
        super.onResume()
        onStoryResume()
    }

    override fun onPause() {
        super.onPause()
        pauseStory()
    }

    /**
     * Sends the player position and duration before releasing, so the report reads the live
     * player. It then pauses the bar and tells the host to release.
     */
    private fun releaseStory() {
        AtomicLibInit.getAnalyticsProvider()?.trackEvent(
            storyData,
            "tap3",
            mapOf(
                "var3" to (videoViewModel?.getPlayer()?.currentPosition ?: 0L),
                "var7" to videoViewModel?.getDuration().toString(),
            ),
        )
        videoViewModel?.release()
        progressAnimator?.pause()
        parentListener?.releaseStoryHost()
    }

    /**
     * with(fragment) brings the private configureRecyclerView extension into scope for code
     * outside an instance.
     */
    companion object {
        /** Sizes the page's list to its content, then posts the items (RecyclerViewItemsSetter's call). */
        fun adjustRecyclerView(fragment: ZStoryFragmentType2, recyclerView: RecyclerView, items: List<RecyclerItemData>) =
            with(fragment) { recyclerView.configureRecyclerView(items) }
    }
}
