/*
 * Shows one group of stories in a fragment: a row of progress bars, one per story, with a timed
 * animation on the current bar that moves on to the next story when it finishes. onViewCreated
 * binds the views, then onActivityCreated reads the arguments and builds the bottom-items list and
 * tap listeners. It then calls setUpView, which asks the parent StoryHost for saved progress on a
 * background dispatcher and renders on the main one. bindStoryData fills the views and starts the
 * timer, and the animator's end callback reads the paused, movingForward and movingBackward flags
 * to decide whether to stay, step forward or back, or hand off to the host through
 * switchStoryGroup. Taps cancel the animator instead of moving directly, so every navigation
 * passes through that callback.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.utils.StoryProgressDecorationHelper
import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig
import com.zomato.android.zcommons.zStories.data.ZStoryType1Data
import com.zomato.android.zcommons.zStories.db.StoryProgressRecord
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.FormattedTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.loadUrl
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.utils.RendererUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The StoryCallbacks methods let the host pause the story and report visibility. The host is
 * reached as parentFragment cast to StoryHost, which supplies and stores progress, and each such
 * call is skipped when the parent is not one.
 */
class ZStoryFragmentType1 : BaseCommonsKitFragment(), StoryCallbacks {

    private var itemsRecyclerView: ZTouchInterceptRecyclerView? = null
    private var backgroundLayout: ConstraintLayout? = null
    private var progressBarContainer: LinearLayout? = null
    private var titleView: ZTextView? = null
    private var subtitle1View: ZTextView? = null
    private var subtitle2View: ZTextView? = null
    private var iconView: ZIconFontTextView? = null
    private var descriptionView: ZTextView? = null
    private var profileImage: ZCircularImageView? = null
    /**
     * A click on a tap area steps the story, a long press pauses it, and releasing after a long
     * press resumes it. Long-press and touch listeners are attached in onActivityCreated, click
     * listeners in bindStoryData.
     */
    private var nextTapArea: View? = null
    private var previousTapArea: View? = null

    /**
     * Built in onActivityCreated; bindStoryData replaces its items with the curated bottom items
     * of each story.
     */
    var adapter: AdapterViewTypes? = null
        private set
    /**
     * Set in setUpView before the first render; startStoryTimer reads its duration for every timer
     * it builds.
     */
    var storyData: ZStoryType1Data? = null
    var storyGroup: ZStoriesCollectionData? = null
        private set

    /**
     * Holds one animator at a time: startStoryTimer cancels the previous one before replacing it.
     */
    var progressAnimator: ObjectAnimator? = null
        private set
    /**
     * Read in the animator callbacks; goToNextStory and goToPreviousStory each set one moving flag
     * and clear the other.
     */
    var paused = false
    var movingForward = false
    var movingBackward = false
    private var longPressed = false
    /**
     * Index into storyGroup.stories. It stays -1 until the arguments are read, and the step checks
     * in onAnimationEnd refuse to move while it is -1.
     */
    var position = -1
    /**
     * When true, startStoryTimer starts the new animator as soon as it is built.
     */
    private var autoStart = true

    /**
     * Cancelled in onDestroy, which stops every coroutine launched on scope; as a SupervisorJob,
     * one failed child does not cancel the others.
     */
    private val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + job)

    private val longPressListener = View.OnLongClickListener { view -> pauseOnLongPress(view) }

    /**
     * Feeds the event to the view's own onTouchEvent, then on ACTION_UP resumes an animator that a
     * long press paused. Returning false leaves the event unconsumed, so click and long-click
     * handling still run.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        v?.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if (longPressed) {
                    if (progressAnimator?.isPaused == true) {
                        progressAnimator?.resume()
                    }
                    longPressed = false
                }
            }
        }

        return@OnTouchListener false
    }

    /**
     * Uses pause rather than cancel, so no cancel or end callback fires and the bar keeps its
     * progress. Returning true consumes the long click, so the release that follows does not also
     * fire the tap's click.
     */
    private fun pauseOnLongPress(view: View): Boolean {
        longPressed = true
        if (progressAnimator != null && progressAnimator?.isRunning == true) {
            progressAnimator?.pause()
        }

        return true
    }

    /**
     * Only sets the direction and cancels: the cancel callback fills the bar and the end callback
     * then advances position. With no animator, nothing moves.
     */
    private fun goToNextStory() {
        movingForward = true
        movingBackward = false

        progressAnimator?.cancel()
    }

    /**
     * After this cancel, the cancel callback empties the bar and the end callback steps back, or
     * asks the host for the previous group at index 0.
     */
    private fun goToPreviousStory() {
        movingBackward = true
        movingForward = false

        progressAnimator?.cancel()
    }

    /**
     * Expects position to already hold the index of storyData, since the last-story check and the
     * timer both read the field rather than the argument.
     */
    private fun bindStoryData(storyData: ZStoryType1Data?, storyTimer: Boolean) {
        storyData ?: return
        if (activity?.isFinishing == true) return

        // With 3 stories, reaching position 2 records the group as watched as soon as its last
        // story is shown, not when it ends. A null or empty list gives -1, which only an unset
        // position matches.
        if (position == (storyGroup?.stories?.size ?: 0) - 1) {
            trackWatchedStory("#", "watched_stories_catch")
        }

        if (storyTimer) {
            startStoryTimer(position)
        }

        // Without a context or a gradient, the background is cleared instead of keeping the
        // previous story's.
        backgroundLayout?.background =
            if (context != null && storyData.gradient != null) storyData.gradient!!.getGradientDrawable(context!!) else null
        profileImage.loadUrl(storyData.image)
        iconView?.text = ResourceUtils.getString(R.string.icon_font_chevron_up)
        titleView.setTextData(FormattedTextData.create(37, storyData.title, colorRes = R.color.story_text_primary))
        subtitle1View.setTextData(FormattedTextData.create(23, storyData.subtitle1, colorRes = R.color.story_text_secondary))
        subtitle2View.setTextData(FormattedTextData.create(25, storyData.subtitle2, colorRes = R.color.story_text_primary))
        descriptionView.setTextData(FormattedTextData.create(32, storyData.footer))

        // Items are replaced only when a curator exists and returns a list; otherwise the previous
        // story's items stay.
        ExceptionLoggerProvider.getCurator()?.curateItems(storyData.bottomItems)?.let {
            adapter?.setItems(it)
        }

        // Reattached on every render; each call replaces the previous listener.
        previousTapArea?.setOnClickListener {
            onPreviousAreaClick(it)
        }

        nextTapArea?.setOnClickListener {
            onNextAreaClick(it)
        }
    }

    private fun onPreviousAreaClick(view: View) {
        goToPreviousStory()
    }

    private fun onNextAreaClick(view: View) {
        goToNextStory()
    }

    /**
     * Returns without touching storyGroup when the argument is null. The position read from the
     * arguments is overwritten below by the saved record.
     */
    private fun setUpView(storyGroup: ZStoriesCollectionData?, storyTimer: Boolean) {
        this.storyGroup = storyGroup ?: return

        scope.launch(Dispatchers.Default) {
            var completionRecord: StoryProgressRecord? = null
            (parentFragment as? StoryHost)?.let { hostFragment ->
                completionRecord = hostFragment.getStoryProgress(this@ZStoryFragmentType1.storyGroup?.id!!)
            }
            // A record with isCompleted false and lastSeenPosition 2 resumes at story 2. A
            // completed record, no record, or a parent that is not a StoryHost restarts at 0.
            position = if (completionRecord != null && completionRecord?.isCompleted == false)
                completionRecord?.lastSeenPosition ?: 0
            else
                0

            // Stops when the page at that index is not type-1 data, leaving the earlier bars and
            // views as they were.
            val storyData = storyGroup.stories?.get(position)?.storyPageData as? ZStoryType1Data
                ?: return@launch

            withContext(Dispatchers.Main) {
                this@ZStoryFragmentType1.storyData = storyData
                AtomicLibInit.getAnalyticsProvider()?.trackImpression(storyData)
                // Bars are rebuilt from scratch on each call, so a rerun on visibility change does
                // not stack duplicates.
                progressBarContainer?.removeAllViews()

                storyGroup.stories.forEachIndexed { index, imageData ->
                    val v = layoutInflater.inflate(
                        R.layout.progress_bar,
                        progressBarContainer,
                        false
                    )

                    val progressBar = v as? ProgressBar

                    val layers = progressBar?.progressDrawable as? LayerDrawable
                    layers?.getDrawable(1)?.setColorFilter(
                        ResourceUtils.getColor(
                            context,
                            R.color.sushi_red_200
                        ), PorterDuff.Mode.SRC_IN
                    )

                    // Width 0 with weight 1 splits the row evenly: with 4 stories, each bar gets a
                    // quarter of the width less the gaps.
                    val layoutParams =
                        LinearLayout.LayoutParams(0, ResourceUtils.getDimensionPixelSize(R.dimen.z_tap_12), 1f)

                    // Every bar except the last one keeps a gap to its right
                    if (index < storyGroup.stories.size - 1) {
                        layoutParams.setMargins(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro), 0)
                    } else {
                        layoutParams.setMargins(0, 0, 0, 0)
                    }

                    progressBar?.layoutParams = layoutParams

                    // Stories before the resume point show as finished: with position 2, bars 0
                    // and 1 are set to the same value the timer animates to.
                    if (index < position) {
                        progressBar?.progress = 1000000
                    }

                    progressBarContainer?.addView(progressBar)
                }

                renderStory(storyData, storyTimer)
            }
        }
    }

    /**
     * Single entry for drawing a story; setUpView and every step in the animator callback go
     * through it.
     */
    private fun renderStory(storyData: ZStoryType1Data?, storyTimer: Boolean) {
        bindStoryData(storyData, storyTimer)
    }

    /**
     * Looks up the bar by index, so it must run after setUpView has added the bars. If no child
     * exists at that index, no animator is made and the old one is left untouched.
     */
    private fun startStoryTimer(itemProgressBarIndex: Int) {
        val progressBar: View? =
            progressBarContainer?.getChildAt(itemProgressBarIndex)

        progressBar ?: return

        progressAnimator?.cancel()
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 1000000)
        // Converts seconds to milliseconds: a duration of 5 gives 5000 ms, and a missing storyData
        // gives 0. It reads the storyData field, which the step paths in onAnimationEnd do not
        // reassign.
        progressAnimator?.duration = (storyData?.duration ?: 0L) * 1000
        progressAnimator?.interpolator = AccelerateInterpolator()
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

            // On cancel, Android calls onAnimationCancel and then onAnimationEnd, so this only
            // sets how the bar looks: empty when pausing or going back, full otherwise.
            override fun onAnimationCancel(animation: Animator) {
                if (paused || movingBackward) {
                    (progressBar as? ProgressBar)?.progress = 0
                } else {
                    (progressBar as? ProgressBar)?.progress = 1000000
                }
            }

            // Runs on a natural finish and after every cancel; all navigation decisions are made
            // here.
            override fun onAnimationEnd(animation: Animator) {
                if (activity == null || activity?.isFinishing == true)
                    return

                // After pauseStory, this clears paused and stops, leaving position and the bar
                // unchanged, as long as the two moving flags are not both set.
                if (paused && (!movingForward || !movingBackward)) {
                    paused = false
                    return
                }

                when {
                    // With 5 stories at position 1, a next tap moves position to 2, the host saves
                    // it in the background, and story 2 renders with a new timer. At position 4
                    // the group is marked watched and the host moves on to the next group.
                    movingForward -> {
                        movingForward = true

                        if (position != -1 && (position + 1) < (storyGroup?.stories?.size ?: 0)) {
                            position++
                            if (context != null) {
                                scope.launch(Dispatchers.Default) {
                                    (parentFragment as? StoryHost)?.updateStoryProgress(storyGroup?.id!!, position)
                                    withContext(Dispatchers.Main) {
                                        renderStory(
                                            storyGroup?.stories?.getSafely(position)?.storyPageData as? ZStoryType1Data,
                                            true
                                        )
                                    }
                                }
                            }
                        } else {
                            // switchStoryGroup runs right away on the main thread without waiting
                            // for the background write that marks the group watched.
                            trackWatchedStory("#", "watched_stories_catch")
                            scope.launch(Dispatchers.Default) {
                                (parentFragment as? StoryHost)?.setStoryGroupWatched(storyGroup?.id!!, true)
                            }
                            (parentFragment as? StoryHost)?.switchStoryGroup(true)
                        }
                    }
                    movingBackward -> {
                        // Clearing the flag first stops a later natural end from counting as
                        // another step back. At position 0 the host is asked for the previous
                        // group instead.
                        movingBackward = false
                        if (position != -1 && (position - 1) >= 0) {
                            position--
                            if (context != null) {
                                scope.launch(Dispatchers.Default) {
                                    (parentFragment as? StoryHost)?.updateStoryProgress(storyGroup?.id!!, position)
                                    withContext(Dispatchers.Main) {
                                        renderStory(
                                            storyGroup?.stories?.getSafely(position)?.storyPageData as? ZStoryType1Data,
                                            true
                                        )
                                    }
                                }
                            }
                        } else {
                            (parentFragment as? StoryHost)?.switchStoryGroup(false)
                        }
                    }
                    else -> {
                        // A natural end of the timer follows the same rule as a forward tap.
                        if (position != -1 && (position + 1) < (storyGroup?.stories?.size ?: 0)) {
                            position++
                            if (context != null) {
                                scope.launch(Dispatchers.Default) {
                                    (parentFragment as? StoryHost)?.updateStoryProgress(storyGroup?.id!!, position)
                                    withContext(Dispatchers.Main) {
                                        renderStory(
                                            storyGroup?.stories?.getSafely(position)?.storyPageData as? ZStoryType1Data,
                                            true
                                        )
                                    }
                                }
                            }
                        } else {
                            trackWatchedStory("#", "watched_stories_catch")
                            scope.launch(Dispatchers.Default) {
                                (parentFragment as? StoryHost)?.setStoryGroupWatched(storyGroup?.id!!, true)
                            }
                            (parentFragment as? StoryHost)?.switchStoryGroup(true)
                        }
                    }
                }
            }
        })

        if (autoStart) {
            // Posting to the bar delays the start until the main-thread work already queued has
            // run.
            progressBar.post {
                startAnimation()
            }
        }
    }

    private fun startAnimation() {
        progressAnimator?.start()
    }

    /**
     * Watched group ids are kept in one preference string, joined with newChar. With "#", an empty
     * value becomes "g1", then "g1#g2". The early return checks whether the current id is already
     * one of the joined ids.
     */
    private fun trackWatchedStory(newChar: String, key: String) {
        var watchedStories = BasePreferencesManager.getString(key, "")!!
        watchedStories = if (watchedStories.isEmpty())
            storyGroup?.id!!
        else if (watchedStories.split(newChar).contains(storyGroup?.id!!))
            return
        else
            "$watchedStories$newChar${storyGroup?.id!!}"

        BasePreferencesManager.putString(key, watchedStories)
    }

    /**
     * Needs the views bound in onViewCreated and an attached activity for requireActivity. A
     * missing "position" key gives getInt's default of 0, though setUpView later resets position
     * from saved progress.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        position = arguments?.getInt("position") ?: 0
        val storyGroupData = arguments?.getSerializable("zstory_type_1_data") as? ZStoriesCollectionData
        val storyTimer = arguments?.getBoolean("should_start_timer") ?: false

        val itemList = RendererUtils.getRenderers(
            InteractionSourceConfig(
                getCommonsKitTag(),
                requireActivity(),
                "key_interaction_source_story_type_1"
            )
        )
        adapter = AdapterViewTypes(itemList)

        // Removes decorations left from an earlier call so the spacing is not applied twice.
        while ((itemsRecyclerView?.itemDecorationCount ?: 0) > 0) {
            itemsRecyclerView?.removeItemDecorationAt(0)
        }

        itemsRecyclerView?.let {
            val recyclerViewSpanConfig: SpanLayoutConfigGridLayoutManager.ItemProvider =
                object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                    // Reads adapter only when the layout manager asks for an item, which happens
                    // after the adapter is assigned below.
                    override fun getItemAtPosition(position: Int): Any? = adapter!!.getItem(position)
                }

            val layoutManager =
                SpanLayoutConfigGridLayoutManager(context, itemProvider = recyclerViewSpanConfig)
            layoutManager.isItemPrefetchEnabled = true
            it.layoutManager = layoutManager
        }

        itemsRecyclerView?.setHasFixedSize(true)
        adapter?.setRecycledViewPool(RecyclerView.RecycledViewPool())

        itemsRecyclerView?.addItemDecoration(
            SpacingItemDecoration(
                StoryProgressDecorationHelper(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.story_item_spacing),
                    adapter!!
                )
            )
        )

        itemsRecyclerView?.adapter = adapter

        // Both tap areas share one long-press listener and one touch listener, so holding either
        // side pauses the same animator.
        previousTapArea?.setOnLongClickListener(longPressListener)
        previousTapArea?.setOnTouchListener(touchListener)
        nextTapArea?.setOnLongClickListener(longPressListener)
        nextTapArea?.setOnTouchListener(touchListener)

        // Runs last, once the list and listeners exist, because rendering fills the adapter and
        // the timer needs the bars.
        setUpView(storyGroupData, storyTimer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.z_story_fragment_type_1, container, false)

    override fun getInteractionListener(): CommonsFragmentCallbacks? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any progress writes and renders still pending on scope.
        job.cancel()
    }

    /**
     * From StoryCallbacks
     */
    override fun pauseStory() {
        // Acts only while the animator runs. It cancels rather than pauses, so the bar is reset to
        // 0 and the end callback returns without stepping.
        if (progressAnimator != null && progressAnimator?.isRunning == true) {
            paused = true
            progressAnimator?.cancel()
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Becoming visible reruns setUpView, which re-reads saved progress and rebuilds the bars,
        // so the current story's timer starts over; becoming hidden pauses.
        if (isVisible) {
            setUpView(storyGroup, true)
        } else {
            pauseStory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only binds view references; all code that uses them waits for onActivityCreated.
        super.onViewCreated(view, savedInstanceState)

        descriptionView = view.findViewById<ZTextView>(R.id.zstory_type_1_description_view)
        backgroundLayout = view.findViewById<ConstraintLayout>(R.id.zstory_type_1_background_layout)
        subtitle2View = view.findViewById<ZTextView>(R.id.zstory_type_1_subtitle_2_view)
        itemsRecyclerView = view.findViewById<ZTouchInterceptRecyclerView>(R.id.zstory_type_1_items_recyclerview)
        iconView = view.findViewById<ZIconFontTextView>(R.id.zstory_type_1_icon_view)
        previousTapArea = view.findViewById<View>(R.id.zstory_type_1_previous_tap_area)
        profileImage = view.findViewById<ZCircularImageView>(R.id.zstory_type_1_profile_image)
        progressBarContainer = view.findViewById<LinearLayout>(R.id.zstory_type_1_progress_bar_container)
        nextTapArea = view.findViewById<View>(R.id.zstory_type_1_next_tap_area)
        subtitle1View = view.findViewById<ZTextView>(R.id.zstory_type_1_subtitle_1_view)
        titleView = view.findViewById<ZTextView>(R.id.zstory_type_1_title_view)
    }

    companion object
}
