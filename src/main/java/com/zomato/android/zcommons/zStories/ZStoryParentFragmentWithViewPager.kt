/*
 * Shows one group of story pages as a horizontal pager with a row of segmented progress bars, and
 * can play background audio for the group. onViewCreated splits the group argument into one item
 * per page, builds a child fragment for each, sets up the pager and the bars, and may start the
 * audio. Each page calls onStoryPageLoaded, which starts a timed animation on that page's bar.
 * When the animation ends or is cancelled, a set of flags decides whether to move forward, move
 * back, or report to the parent host that the stories have ended. Tap, pause and resume calls from
 * the pages and the lifecycle set those flags and drive the animator and media player.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.media.MediaPlayerANRException
import com.zomato.android.zcommons.utils.MediaPlayerUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.data.NavigationBarConfig
import com.zomato.kits.zcommonscore.base.data.NavigationBarTheme
import com.zomato.kits.zcommonscore.base.interfaces.NavigationBarConfigurable
import com.zomato.ui.atomiclib.data.AtomicConfig
import com.zomato.ui.atomiclib.data.StatusBarHost
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class ZStoryParentFragmentWithViewPager :
    BaseCommonsKitFragment(),
    StoryPagerListener,
    StoryPageProvider,
    StoryCallback {
    /**
     * Set in onAttach only when the parent fragment is a StoryHost, and cleared in onDetach; every
     * call forwarded through it does nothing while it is null.
     */
    private var parentListener: StoryHost? = null
    private var viewPager: ViewPager2? = null
    private var progressContainer: LinearLayout? = null
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Set by onPreviousTapped just before it cancels the animator, read in onAnimationEnd to step
     * back one page, then reset there.
     */
    private var previousTapped = false
    /**
     * Set by onNextTapped just before it cancels the animator, so onAnimationEnd moves forward;
     * reset at the end of every onAnimationEnd.
     */
    private var autoCompleted = false
    /**
     * Holds the player only after MediaPlayerUtils reports it prepared; it is null before that and
     * after a release.
     */
    var mediaPlayer: MediaPlayer? = null
        private set
    /**
     * Computed in onPageSelected by comparing the new position with the previous one;
     * onAnimationCancel reads it to empty the bar instead of filling it.
     */
    private var movingBackward = false
    /**
     * Raised by onAnimationCancel so the onAnimationEnd call that follows a plain cancel does not
     * auto-advance or log AUTO_COMPLETE.
     */
    private var skipAutoAdvance = false
    /**
     * True while the page asked for its bar to start paused; resumeStory leaves the bar paused
     * until startStoryProgress or resumeStory(true) clears this.
     */
    private var pausedByUser = false
    private var piggyBackData: ZStoriesCollectionData? = null
    private var storyList: List<ZStoriesCollectionData>? = null
    /**
     * Stays -1 when there is no group or the group has no activeIndex, and the advance checks in
     * onAnimationEnd treat -1 as no valid page.
     */
    private var currentIndex = -1
    /**
     * Start of the current viewing interval; trackStoryEvent reports the seconds since this time
     * and then resets it.
     */
    private var startTime: Long = 0
    /**
     * Holds one child fragment per storyList entry in the same order, and getFragment and
     * getFragmentCount serve it to the pager adapter.
     */
    private val fragments = mutableListOf<Fragment>()

    companion object {
        private const val SOUND_ENABLED = 1f
        private const val SOUND_DISABLED = 0f
        private const val AUDIO_PREFETCH_TIMEOUT = 3000L
    }

    /**
     * Splits one group into one ZStoriesCollectionData per page. Each holds a single page and that page's
     * index, so every pager item is one page. A null group or null pages gives an empty list.
     */
    private fun buildStoryList(group: ZStoriesCollectionData?): List<ZStoriesCollectionData> {
        val list = mutableListOf<ZStoriesCollectionData>()
        group?.stories?.forEachIndexed { index, data ->
            list.add(
                ZStoriesCollectionData(
                    id = group.id,
                    activeIndex = index,
                    stories = listOf(data),
                    topContainer = group.topContainer,
                    audioSettings = group.audioSettings,
                ).apply { trackingDataList = group.trackingDataList },
            )
        }
        return list
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = view.findViewById(R.id.viewPager)
        progressContainer = view.findViewById(R.id.progressContainer)

        // STEP 0: Extract data first
        piggyBackData = arguments?.get("lockdown_piggy_back_data") as? ZStoriesCollectionData
        // A missing or wrongly typed argument leaves piggyBackData null, so storyList is empty and
        // no pages or bars are created.
        storyList = buildStoryList(piggyBackData)

        startTime = System.currentTimeMillis()

        // STEP 1: Create fragments
        storyList?.forEach {
            // Builds every page fragment up front, so the pager only looks them up by position and
            // never creates them.
            fragments.add(
                ImagePrefetcher.getImageFragmentWithPreFetch(
                    data = it,
                    showSeeMoreCta = true,
                    showActionButton = false,
                ),
            )
        }
        // Must be set before setupViewPager and addProgressBars, which read it for the starting
        // page and for which bars begin full.
        currentIndex = piggyBackData?.activeIndex ?: -1

        // STEP 2: Setup adapter & pager
        setupViewPager()

        // STEP 3: Setup progress bars (visuals only)
        addProgressBars()

        // Audio starts only when the group allows it and gives either a bundled audio type or a
        // URL.
        if (piggyBackData?.audioSettings?.shouldPlayAudio == true &&
            (piggyBackData?.audioSettings?.audioType != null || piggyBackData?.audioSettings?.audioUrl != null)
        ) {
            // Runs in the view's lifecycle scope, so the coroutine is cancelled with the view;
            // uncaught errors go to PlayerExceptionHandler.
            viewLifecycleOwner.lifecycleScope.launch(
                Dispatchers.Main +
                    PlayerExceptionHandler(CoroutineExceptionHandler),
            ) {
                withTimeout(AUDIO_PREFETCH_TIMEOUT) {
                }
                val context = activity ?: return@launch
                // Checks again after the suspension, because the fragment may have been detached
                // or the activity closed in the meantime.
                if (isAdded && !context.isFinishing && !context.isDestroyed) {
                    val audioData = piggyBackData?.audioSettings ?: return@launch

                    // Releases any earlier player before the new one is requested, so two players
                    // never play at once.
                    mediaPlayer?.release()
                    mediaPlayer = null
                    // onPrepared stores the player and sets the volume to full or to zero based on
                    // the video autoplay preference. onCompletion releases the player, and
                    // failures are logged wrapped in MediaPlayerANRException.
                    MediaPlayerUtils.playAudio(
                        context,
                        audioData.audioType?.audioResName,
                        audioData.audioUrl,
                        onPrepared = { player ->
                            mediaPlayer = player
                            val sound = if (VideoPreferences.isAutoPlay()) SOUND_ENABLED else SOUND_DISABLED
                            mediaPlayer?.setVolume(sound, sound)
                            trackSoundPlayed()
                        },
                        onCompletion = { releaseMediaPlayer() },
                    ) { ex -> AtomicLibInit.logException(MediaPlayerANRException(ex)) }
                }
            }
        }
    }

    private fun setupViewPager() {
        val adapter = StoryPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, this)
        // Keeps one page on each side of the current page alive in the pager.
        viewPager?.offscreenPageLimit = 1
        viewPager?.adapter = adapter

        viewPager?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Must be computed before currentIndex is overwritten; for example, a move
                    // from page 2 to page 1 sets it true.
                    movingBackward = position < currentIndex
                    currentIndex = position
                    (fragments.safeGet(position) as? StoryFragmentListener)
                        ?.onPageSelected()
                }
            },
        )

        // Jumps to the starting page without a scroll animation.
        viewPager?.setCurrentItem(currentIndex, false)
    }

    private fun addProgressBars() {
        storyList?.forEachIndexed { index, _ ->
            val progressBar =
                layoutInflater.inflate(R.layout.item_progress, progressContainer, false) as? ProgressBar
            // Width 0 with weight 1 gives every bar an equal share of the container's width, for
            // example three bars of a third each.
            val lp =
                LinearLayout.LayoutParams(
                    0,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_string_label_font_size),
                    1f,
                ).apply {
                    // Puts a gap after every bar except the last; with three bars, bars 0 and 1
                    // get a right margin and bar 2 gets none.
                    if (index < (storyList?.size ?: 0) - 1) {
                        setMargins(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.size_6), 0)
                    } else {
                        setMargins(0, 0, 0, 0)
                    }
                }

            (progressBar?.progressDrawable as? LayerDrawable)
                ?.takeIf { it.numberOfLayers > 1 }
                ?.let { d ->
                    val progressDrawable = (progressBar?.progressDrawable as? LayerDrawable)
                    // Tints layer 1 of the bar's layered drawable white and leaves the other
                    // layers as they are.
                    progressDrawable?.getDrawable(1)?.setColorFilter(
                        ResourceUtils.getColor(context, R.color.sushi_white),
                        PorterDuff.Mode.SRC_IN,
                    )
                }

            // Bars before the starting page are drawn full; with currentIndex 2, bars 0 and 1
            // start complete.
            if (index < currentIndex) {
                progressBar?.progress = 1000000
            }

            progressBar?.layoutParams = lp
            progressContainer?.addView(progressBar)
        }
    }

    /**
     * Animates the bar at index from empty to full over durationMS, and its end listener decides
     * where the story goes next. isPaused true starts the animation paused until the page calls
     * startStoryProgress.
     */
    private fun startProgressAnimation(
        index: Int,
        durationMS: Long?,
        isPaused: Boolean?,
    ) {
        val progress = progressContainer?.getChildAt(index)
        if (progress != null) {
            // Cancelling the previous animator runs that animator's own cancel and end callbacks,
            // so its bar is filled or emptied and its flags are reset.
            progressAnimator?.cancel()
            // A zero or negative duration leaves no bar running, while a null duration falls back
            // to the default used below.
            if (durationMS != null && durationMS <= 0L) {
                return
            }
            // Drives the bar's progress property by name, from 0 up to the same full value that
            // addProgressBars uses.
            progressAnimator =
                ObjectAnimator
                    .ofInt(
                        progress,
                        "progress",
                        0,
                        1000000,
                    ).apply {
                        duration = durationMS ?: 5000L
                        interpolator = LinearInterpolator()
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            // Runs both when the animation finishes and after a cancel, so every
                            // tap ends up here through cancel().
                            override fun onAnimationEnd(animation: Animator) {
                                if (activity == null || activity?.isFinishing == true) {
                                    return
                                }
                                when {
                                    // A back tap on the first page does not move; it reports the
                                    // end to the host with autoCompleted false.
                                    previousTapped -> {
                                        if (currentIndex > 0) {
                                            viewPager?.setCurrentItem(currentIndex - 1, false)
                                        } else {
                                            setListenerPaused(false)
                                        }
                                    }
                                    autoCompleted -> {
                                        if (currentIndex + 1 < (storyList?.size ?: 0) &&
                                            currentIndex != -1
                                        ) {
                                            // Uses the animator's own index rather than
                                            // currentIndex to pick the next page.
                                            viewPager
                                                ?.setCurrentItem(index + 1, false)
                                        } else {
                                            setListenerPaused(true)
                                        }
                                    }
                                    else -> {
                                        // A plain cancel, such as a new startProgressAnimation
                                        // replacing this one, stops here without advancing.
                                        if (skipAutoAdvance) {
                                            skipAutoAdvance = false
                                        } else {
                                            trackStoryEvent(
                                                storyList
                                                    ?.safeGet(currentIndex)
                                                    ?.stories
                                                    ?.safeGet(0)
                                                    ?.storyPageData as? Trackable,
                                                "AUTO_COMPLETE",
                                            )
                                            // Advances while a next page exists; for example, with
                                            // 3 pages and currentIndex 2 there is none, so the
                                            // host is told that the stories ended.
                                            if (currentIndex + 1 < (storyList?.size ?: 0) &&
                                                currentIndex != -1
                                            ) {
                                                viewPager
                                                    ?.setCurrentItem(index + 1, false)
                                            } else {
                                                setListenerPaused(true)
                                            }
                                        }
                                    }
                                }
                                // Clears every flag, so the next animation starts with no tap or
                                // cancel pending.
                                autoCompleted = false
                                previousTapped = false
                                movingBackward = false
                                skipAutoAdvance = false
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                // onAnimationEnd follows, and without this flag it would treat the
                                // cancel as a finished page.
                                skipAutoAdvance = true
                                (progress as? ProgressBar)?.progress =
                                    if (previousTapped || movingBackward) 0 else 1000000
                            }

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }

            // When the fragment is not visible, the animator is built but not started, and later
            // pause or resume calls on it change nothing.
            if (isVisible) {
                progressAnimator?.start()
                pausedByUser = isPaused == true
                if (isPaused == true) {
                    progressAnimator?.pause()
                }
            }
        }
    }

    private fun trackStoryEvent(
        storyData: Trackable?,
        interactedAction: String?,
    ) {
        // Whole seconds since startTime, rounded down by integer division; for example, 4500 ms
        // reports 4.
        val viewTime = (System.currentTimeMillis() - startTime) / 1000
        ExceptionLoggerProvider.getCommunicator()?.getTrackingProvider()?.let {
            it.trackEvent(
                storyData,
                "tap",
                mapOf(
                    "actionType" to interactedAction,
                    "view_time" to viewTime,
                ),
            )
        }
        startTime = System.currentTimeMillis()
    }

    private fun releaseMediaPlayer() {
        // Uses the fragment's lifecycle scope rather than the view's, so a release started from
        // onCompletion is not tied to the view's lifecycle.
        lifecycleScope.launch(Dispatchers.Main + AudioExceptionHandler(CoroutineExceptionHandler)) {
            try {
                // Stops the player only when it is playing, then always releases it and clears the
                // field.
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (ex: Exception) {
                AtomicLibInit.logException(ex)
            }
        }
    }

    private fun trackSoundPlayed() {
        ExceptionLoggerProvider.getCommunicator()?.getTrackingProvider()?.let {
            it.trackEvent(
                storyList?.safeGet(currentIndex),
                "SOUND_PLAYED",
            )
        }
    }

    private fun trackPageSuccess(storyData: Trackable?) {
        ExceptionLoggerProvider.getCommunicator()?.getTrackingProvider()?.let {
            it.trackEvent(storyData, "page_success")
        }
    }

    /**
     * The cancel triggers onAnimationEnd, which sees previousTapped and moves back one page.
     */
    override fun onPreviousTapped(storyData: BaseTrackingData?) {
        trackStoryEvent(storyData, "PREVIOUS_TAPPED")
        previousTapped = true
        progressAnimator?.cancel()
    }

    /**
     * Applied as top padding on the bar container, so the bars sit below the given inset.
     */
    override fun setProgressBarTopMargin(topMargin: Int) {
        progressContainer?.setPadding(0, topMargin, 0, 0)
    }

    // Pause and resume handlers for progress bar handling.
    override fun pauseStory() {
        // Pauses the audio, the running bar and the current page together; onPause calls this as
        // well.
        mediaPlayer?.pause()
        progressAnimator?.pause()
        (fragments.safeGet(currentIndex) as? StoryFragmentListener)
            ?.onStoryPaused()
    }

    /**
     * Lets the layout extend under the system bars and applies the default status bar and a black,
     * light-themed navigation bar, but only while the activity is alive.
     */
    override fun configureWindow() {
        activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.run {
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                )
                (this as? StatusBarHost)?.configureStatusBar(
                    AtomicConfig.getDefaultStatusBarConfig(),
                    activity,
                )
                (this as? NavigationBarConfigurable)?.configureNavigationBar(
                    NavigationBarConfig(
                        color = R.color.sushi_black,
                        navBarTheme = NavigationBarTheme.LIGHT,
                    ),
                )
            }
    }

    override fun onStoryClosed() {
        super<StoryCallback>.onStoryClosed()
    }

    /**
     * Both taps and automatic completion set autoCompleted, so the cancel below always advances;
     * the flag only changes the tracked action name.
     */
    override fun onNextTapped(
        storyData: BaseTrackingData?,
        isAutoCompleted: Boolean,
    ) {
        trackStoryEvent(storyData, if (isAutoCompleted) "AUTO_COMPLETE" else "NEXT_TAPPED")
        autoCompleted = true
        progressAnimator?.cancel()
    }

    override fun dismissStories() {
        parentListener?.dismissStories()
    }

    override fun onCtaClicked(
        newStory: BaseTrackingData?,
        clickedCta: String?,
    ) {
        parentListener?.onCtaClicked(newStory, clickedCta)
    }

    override fun onInterruption(isManualInterruption: Boolean) {
        super<StoryCallback>.onInterruption(isManualInterruption)
    }

    override fun onStoryInteraction() {
        parentListener?.onStoryInteraction()
    }

    /**
     * The argument is true when the last page is passed and false when going back from the first
     * page.
     */
    private fun setListenerPaused(autoCompleted: Boolean) = parentListener?.onStoriesEnded(autoCompleted)

    override fun onStoryPositionChanged(position: Int) {
        parentListener?.onStoryPositionChanged(position)
    }

    /**
     * Reads the list directly, so a position outside the fragment list throws.
     */
    override fun getFragment(position: Int): Fragment = fragments[position]

    override fun getFragmentCount(): Int = fragments.size

    override fun getFragmentExtras(): Void? = null

    override fun getCurrentPosition() = currentIndex

    /**
     * Pausing with the lifecycle pauses audio, the bar and the current page.
     */
    override fun onPause() {
        super.onPause()
        pauseStory()
    }

    override fun onResume() {
        super.onResume()
        // Passes false, so a bar the page asked to hold paused stays paused after returning to the
        // foreground.
        resumeStory(false)
    }

    /**
     * Restarts any player. The bar resumes unless the page holds it paused, and shouldPlayAudio
     * true lifts that hold first.
     */
    override fun resumeStory(shouldPlayAudio: Boolean?) {
        mediaPlayer?.start()
        if (shouldPlayAudio == true) {
            pausedByUser = false
        }
        if (!pausedByUser) {
            progressAnimator?.resume()
        }

        (fragments.safeGet(currentIndex) as? StoryFragmentListener)
            ?.onStoryResumed()
    }

    /** Runs the bar that onStoryPageLoaded set up paused, as the page's content is now shown. */
    override fun startStoryProgress() {
        pausedByUser = false
        progressAnimator?.resume()
    }

    /**
     * Starts the bar for the pager's current item; with no pager the index is -1, getChildAt
     * returns null, and nothing starts.
     */
    override fun onStoryPageLoaded(
        durationInMillis: Long?,
        shouldHandleResumeInsideStoryPage: Boolean?,
        trackingData: Trackable?,
    ) {
        trackPageSuccess(storyData = trackingData)
        startProgressAnimation(
            viewPager?.currentItem ?: -1,
            durationInMillis,
            shouldHandleResumeInsideStoryPage,
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host here makes every later forwarded call do nothing.
        parentListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player directly here rather than through the coroutine, since the
        // fragment's scope ends with it.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pages are rebuilt in the next onViewCreated, so the list is emptied to avoid stale
        // or duplicate entries.
        fragments.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the host from the parent fragment, not from the activity; any other parent leaves
        // it null.
        parentListener = parentFragment as? StoryHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.z_stories_parent_fragment_with_viewpager, container, false)
    }

    /**
     * Forwards the dismissal only to the page currently shown.
     */
    override fun onDismiss() {
        (fragments.safeGet(currentIndex) as? StoryFragmentListener)
            ?.onDismiss()
    }

    /**
     * Logs any uncaught error from the audio-start coroutine, wrapped in MediaPlayerANRException,
     * instead of letting it propagate.
     */
    private class PlayerExceptionHandler(
        coroutineExceptionHandler: CoroutineExceptionHandler.Key,
    ) : AbstractCoroutineContextElement(coroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            AtomicLibInit.logException(MediaPlayerANRException(exception))
        }
    }

    /**
     * Does the same for the release coroutine, which runs on the main dispatcher.
     */
    private class AudioExceptionHandler(
        coroutineExceptionHandler: CoroutineExceptionHandler.Key,
    ) : AbstractCoroutineContextElement(coroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            AtomicLibInit.logException(MediaPlayerANRException(exception))
        }
    }
}
