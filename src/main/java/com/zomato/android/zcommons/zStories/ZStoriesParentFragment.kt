/*
 * Shows a full-page stories screen from the StoryItemData and optional ZStoriesPageData in its
 * arguments. When the orientation is "vertical" it shows a type-4 child at once. Otherwise it
 * builds a StoryDataLoader view model, fetches a collection and swaps in a child fragment chosen
 * by the response. Child pages call back through the StoryHost methods, which forward progress and
 * status to the view model and pause, mute, swipe and navigation to an optional
 * ZStoriesHostListener, or finish the activity when no listener exists. Loading, success, empty
 * and error states toggle the same container, content layout, error layout and back icon.
 * lastResumeTime is reset on resume, on visibility, on view creation and on interactions, and
 * trackEvent reports the time elapsed since then.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieCompositionFactory
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.utils.DeviceSettingsUtils
import com.zomato.android.zcommons.zStories.data.ParallaxImageData
import com.zomato.android.zcommons.zStories.data.StoryData
import com.zomato.android.zcommons.zStories.data.StoryItemData
import com.zomato.android.zcommons.zStories.data.StoryTypeData
import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZStoriesPageData
import com.zomato.android.zcommons.zStories.data.ZStoryType1Data
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zcommons.zStories.data.ZStoryType5Data
import com.zomato.android.zcommons.zStories.data.ZStoryType7Data
import com.zomato.android.zcommons.zStories.db.StoryProgressRecord
import com.zomato.android.zcommons.zStories.db.ZStoriesDb
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.commons.network.NetworkResource
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.lifecycle.observeEvent
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.VideoPrefetchUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Implements StoryHost so that the child story fragments it creates can report timers, progress,
 * navigation and tracking back to it.
 */
class ZStoriesParentFragment :
    BaseCommonsKitFragment(),
    StoryHost {

    /**
     * Null until setupViewModel runs, which happens only on the non-vertical path, and null again
     * after onDestroy, so every viewModel?. call here does nothing in those cases.
     */
    private var viewModel: StoriesViewModel? = null
    /**
     * Read from the "lockdown_piggy_back_data" argument in onViewCreated. Its url, pageId, params
     * and actionData drive loadStory, and its pageId is overwritten by each successful response.
     */
    private var lockdownData: StoryItemData? = null
    /**
     * The child most recently placed in flvFragmentContainer. Type checks on it choose the
     * forwarding: ZStoryFragmentType4 for restart and tap tracking, StoryCallbacks for pause,
     * visibility and dismiss, and ZStoryParentFragmentWithViewPager for volume.
     */
    private var currentFragment: Fragment? = null
    /**
     * Three states: null means no pending visibility, and true or false is a visibility that
     * arrived before any StoryCallbacks child existed. The type 1, 2 and 3 builders read null as
     * false.
     */
    private var shouldStartTimer: Boolean? = null
    private var fragmentContainer: FrameLayout? = null
    private var titleText: ZTextView? = null
    private var actionButton: ZButton? = null
    private var rootContainer: ViewGroup? = null
    /**
     * Copied from vibesData. Only the exact string "vertical" selects the type-4 path, and null or
     * any other value takes the network path.
     */
    private var orientation: String? = null
    private var vibesData: ZStoriesPageData? = null
    /**
     * Epoch milliseconds. trackEvent reports now minus this value: a resume at 10000 followed by
     * an event at 13500 sends "3500".
     */
    private var lastResumeTime: Long = 0L
    /**
     * Registered in onAttach and unregistered and cleared in onDetach, so
     * openAccessibilitySettings does nothing once the fragment is detached.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null

    override fun getCommonsCallbacks(): CommonsFragmentCallbacks? {
        // Returns null before setupViewModel has run, in vertical mode, and after onDestroy.
        return viewModel
    }

    /**
     * Does nothing unless the current child is a ZStoryFragmentType4.
     */
    fun restartType4Story() {
        (this.currentFragment as? ZStoryFragmentType4)?.resumeStoryIfVisible()
    }

    // ===== StoryHost delegation =====

    override fun resetStartTime() {
        // Makes the elapsed time sent by the next trackEvent count from this interaction.
        lastResumeTime = System.currentTimeMillis()
    }

    /**
     * The fetch url held in lockdownData, or null when no such argument was given.
     */
    override fun getPageUrl(): String? = lockdownData?.url

    /**
     * Suspending lookup through the view model. It returns null without querying when there is no
     * view model.
     */
    override suspend fun getStoryProgressRecord(storyId: String?): StoryProgressRecord? {
        return viewModel?.getStoryProgressRecord(storyId)
    }

    /**
     * Only the first entry of vibesData's story list is examined. The result is null when
     * vibesData or the list is missing, when getSafely(0) yields null, or when that entry's page
     * data is not ZStoryType4Data.
     */
    override fun getFirstStoryId(): String? {
        val vibes = vibesData
        val firstStoryData = vibes?.storyList?.getSafely(0)
        val firstStoryPageData = firstStoryData?.storyPageData
        return (firstStoryPageData as? ZStoryType4Data)?.id
    }

    /**
     * Forwards the page index for tap tracking to a type-4 child only. Any other child ignores it.
     */
    fun setCurrentPage(currentPage: Int) {
        (this.currentFragment as? ZStoryFragmentType4)?.trackSecondaryTap(currentPage)
    }

    /**
     * Suspending overload. The non-suspending updateStoryProgress below starts the same call on
     * lifecycleScope instead.
     */
    override suspend fun updateStoryProgress(storyId: String?, durationWatched: Int) {
        viewModel?.updateStoryProgress(storyId, durationWatched)
    }

    /**
     * Suspending overload used directly by the pages. setStoryGroupWatched reaches the same view
     * model call with the flag inverted.
     */
    override suspend fun updateStoryStatus(storyId: String?, shouldResumeOnOpen: Boolean) {
        viewModel?.updateStoryStatus(storyId, shouldResumeOnOpen)
    }

    override fun trackEvent(trackingData: BaseTrackingData?, currentStoryPosition: String?) {
        // Sends nothing when no analytics provider is available. var3 is the milliseconds since
        // lastResumeTime as a string, and var8 is the position passed through toString, so a null
        // position is sent as the text "null".
        AtomicLibInit.getAnalyticsProvider2()?.trackEvent(
            trackingData,
            "event6",
            mapOf(
                "var3" to (System.currentTimeMillis() - lastResumeTime).toString(),
                "var8" to currentStoryPosition.toString(),
            ),
        )
    }

    /**
     * Shows the same views as the ERROR branch of handleStoryResponse, but with a fixed title from
     * the string keys instead of a response message.
     */
    override fun showErrorState() {
        fragmentContainer?.visibility = View.GONE
        contentLayout?.visibility = View.GONE
        backIcon?.visibility = View.VISIBLE
        errorLayout?.visibility = View.VISIBLE
        titleText?.text = ResourceUtils.getString(AerobarStringKeys.errorStateTitle)
    }

    // A page's timers and group ends: the next or previous collection is the host's, and the
    // progress goes through the view model to the stories database.
    override fun notifyStartStoryTimer(storyId: String, storyPageNumber: Int) {
        // storyId and storyPageNumber are not used. Only the unpaused state is passed on to the
        // listener.
        parentListener?.onPausedChanged(false)
    }

    override fun notifyPauseStory(storyId: String, animate: Boolean) {
        // storyId and animate are not used. The listener is told the story is paused.
        parentListener?.onPausedChanged(true)
    }

    /** Called by the pages off the main thread, so it waits for the database here. */
    override fun getStoryProgress(groupId: String): StoryProgressRecord? =
        runBlocking { viewModel?.getStoryProgressRecord(groupId) }

    override fun updateStoryProgress(groupId: String, position: Int) {
        // Returns before the write finishes. The coroutine runs in lifecycleScope, which is
        // cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch { viewModel?.updateStoryProgress(groupId, position) }
    }

    override fun setStoryGroupWatched(groupId: String, watched: Boolean) {
        // The flag is inverted for the view model: watched = true stores shouldResumeOnOpen =
        // false, and watched = false stores true.
        lifecycleScope.launch { viewModel?.updateStoryStatus(groupId, !watched) }
    }

    /** Without a host that moves between collections, the stories close. */
    override fun switchStoryGroup(forward: Boolean) {
        // When parentListener is null, the safe call yields null and the elvis branch finishes the
        // activity.
        parentListener?.onNavigate(forward) ?: activity?.finish()
    }

    override fun onGroupEnd(forward: Boolean) = switchStoryGroup(forward)

    /**
     * The autoCompleted flag does not affect the direction, which is always forward.
     */
    override fun onStoriesEnded(autoCompleted: Boolean) = switchStoryGroup(true)

    /**
     * Same value as getFirstStoryId, so it is non-null only when the vibes list starts with a
     * type-4 story.
     */
    override fun getStoryId(): String? = getFirstStoryId()

    /**
     * Read from the latest value held by storyLiveData. It is null before any response arrives,
     * when the response has no data, or without a view model.
     */
    override fun getCollectionId(): String? = viewModel?.storyLiveData?.value?.data?.id

    override fun onBufferingStarted() = Unit

    override fun onBufferingEnded() = Unit

    /**
     * The arguments are not used. The first rendered frame only hides the loader, error and back
     * icon and reveals the child container.
     */
    override fun onFirstFrame(storyData: ZStoryType2Data?, storyId: String?) = showContainerOnly()

    override fun releaseStoryHost() {
        // Drops only the reference. The child already committed to the container stays in the
        // child fragment manager.
        currentFragment = null
    }

    override fun dismissStories() {
        activity?.finish()
    }

    /**
     * Reuses trackEvent, so the clicked CTA is reported in the var8 slot and the elapsed time in
     * var3.
     */
    override fun onCtaClicked(newStory: BaseTrackingData?, clickedCta: String?) = trackEvent(newStory, clickedCta)

    override fun onStoryInteraction() = resetStartTime()

    override fun onStoryPositionChanged(position: Int) = setCurrentPage(position)

    /**
     * Does nothing before onViewCreated has found the footer container.
     */
    override fun setBottomPadding(heightPx: Int) {
        // heightPx goes in the second position of ViewUtils2.setPadding. The other three values
        // keep the container's current left, right and bottom padding.
        bottomContainer?.let { container ->
            ViewUtils2.setPadding(container, container.paddingLeft, heightPx, container.paddingRight, container.paddingBottom)
        }
    }

    private var errorLayout: LinearLayout? = null
    private var contentLayout: ConstraintLayout? = null
    private var closeIcon: ZIconFontTextView? = null
    private var backIcon: ZIconFontTextView? = null
    private var muteIcon: ZIconFontTextView? = null
    private var bottomContainer: LinearLayout? = null
    private var overlayFrame: FrameLayout? = null
    /**
     * Set in onAttach to the parent fragment or the context when it implements
     * ZStoriesHostListener. Every forwarding method below becomes a no-op while it is null.
     */
    private var parentListener: ZStoriesHostListener? = null

    override fun onMuteChanged(isMuted: Boolean) {
        parentListener?.onMuteChanged(isMuted)
    }

    override fun onSwipeProgress(
        container: SwipeUpContainerData,
        position: Int,
        progress: Float,
    ) {
        parentListener?.onSwipeProgress(container, position, progress)
    }

    /**
     * Null when no listener is attached, so callers must handle a missing inset.
     */
    override fun getTopInset(): Int? = parentListener?.getTopInset()

    override fun onVisibilityToggled(isVisible: Boolean) {
        parentListener?.onVisibilityToggled(isVisible)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the context. If a parent fragment exists but is
        // not a listener, the context is not tried and the listener stays null.
        val target = parentFragment ?: context
        parentListener = target as? ZStoriesHostListener

        // Registering here, before the fragment is created, meets the Activity Result API's
        // requirement that launchers be registered early in the lifecycle. The callback ignores
        // the result code and only rechecks accessibility with the context captured at attach
        // time.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { onSettingsActivityResult(context) }
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.z_layout_full_page_stories, container, false)

    /**
     * Pauses the child before currentFragment is cleared below. Clearing it first would skip the
     * pause.
     */
    override fun onDestroy() {
        super.onDestroy()
        (currentFragment as? StoryCallbacks)?.pauseStory()
        // After this point, StoryHost calls that go through the view model do nothing and
        // getCollectionId returns null.
        viewModel = null
        lockdownData = null
        currentFragment = null
        shouldStartTimer = null
        fragmentContainer = null
        titleText = null
        actionButton = null
        errorLayout = null
        contentLayout = null
        closeIcon = null
        backIcon = null
        parentListener = null
        orientation = null
        vibesData = null
    }

    override fun onDetach() {
        super.onDetach()
        parentListener = null
        // Unregistering drops the result callback, so a settings screen that returns after detach
        // no longer reaches onSettingsActivityResult.
        settingsLauncher?.unregister()
        settingsLauncher = null
    }

    /**
     * Forwarded only when the current child is a StoryCallbacks. Otherwise nothing happens.
     */
    override fun onDismiss() {
        (currentFragment as? StoryCallbacks)?.onDismiss()
    }

    /** The stories screen's close button, pressed at the feed's [position]: the story shown is dismissed. */
    fun onCloseClicked(position: Int) = onDismiss()

    override fun onResume() {
        super.onResume()
        // Restarts the elapsed-time clock that trackEvent reports from.
        lastResumeTime = System.currentTimeMillis()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only becoming visible resets the clock. Becoming hidden leaves lastResumeTime unchanged.
        if (isVisibleToUser) {
            lastResumeTime = System.currentTimeMillis()
        }
        // Visibility is forwarded to the child before the timer flag is updated. Once a
        // StoryCallbacks child exists the flag is cleared, since the child now tracks visibility
        // itself; a child whose transaction hasn't run yet reads it from its arguments when created.
        currentFragment?.setUserVisibleHint(isVisibleToUser)
        val storyCallbacks = currentFragment as? StoryCallbacks
        if (storyCallbacks != null) {
            // Types 1 and 2 read "should_start_timer" from their arguments at creation. Type 3
            // reads "show_video" instead, so this write does not reach that key.
            currentFragment?.arguments?.putBoolean("should_start_timer", isVisibleToUser)
            storyCallbacks.setStoryVisible(isVisibleToUser)
            shouldStartTimer = null
        } else {
            // Remembered until a story fragment is shown
            shouldStartTimer = isVisibleToUser
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lastResumeTime = System.currentTimeMillis()
        fragmentContainer = view.findViewById(R.id.flvFragmentContainer)
        titleText = view.findViewById(R.id.tvTitle)
        actionButton = view.findViewById(R.id.btActionButton)
        errorLayout = view.findViewById(R.id.llErrorLayout)
        contentLayout = view.findViewById(R.id.clContentLayout)
        rootContainer = view.findViewById(R.id.z_stories_fullpage_root)
        closeIcon = view.findViewById(R.id.z_stories_fullpage_close_icon)
        backIcon = view.findViewById(R.id.z_stories_fullpage_back_icon)
        muteIcon = view.findViewById(R.id.z_stories_fullpage_mute_icon)
        overlayFrame = view.findViewById(R.id.fullpageStoriesOverlayFrame)
        bottomContainer = view.findViewById(R.id.llZFooterContainer)
        // The as? casts turn a missing or wrongly typed argument into null. A null lockdownData
        // later makes loadStory show the empty state.
        lockdownData = arguments?.get("lockdown_piggy_back_data") as? StoryItemData
        vibesData = arguments?.get("vibes_list") as? ZStoriesPageData
        orientation = vibesData?.orientation

        if (orientation == "vertical") {
            // The activity is read only while the fragment is added, and nothing is shown for a
            // finishing or destroyed activity. In that case no view model is built either.
            val hostActivity = (if (isAdded) this else null)?.activity
            if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                backIcon?.visibility = View.GONE
                vibesData?.let { vibes ->
                    vibes.storyList?.let { storyList ->
                        fragmentContainer?.visibility = View.VISIBLE
                        // Runs only when vibesData has a non-null story list. An empty list still
                        // creates the type-4 child.
                        showType4Fragment(storyList)
                    }
                }
            }
        } else {
            // observeEvents and loadStory both use viewModel, so setupViewModel must run before
            // them.
            setupViewModel()
            observeEvents()
            loadStory()
            setClickListeners()
        }
    }

    private fun setClickListeners() {
        // Retry button on the error layout: it runs the whole loadStory check and fetch again with
        // the current lockdownData.
        actionButton?.setOnClickListener {
            loadStory()
        }

        // The back icon dismisses the child before finishing, while the close icon finishes
        // without notifying the child.
        backIcon?.setOnClickListener {
            onDismiss()
            activity?.finish()
        }

        closeIcon?.setOnClickListener {
            activity?.finish()
        }
    }

    private fun setupViewModel() {
        if (context == null) {
            activity?.finish()
        }

        context?.let { ctx ->
            val zStoriesDb = ZStoriesDb.getDatabase(ctx)
            // Reads "lockdown_piggy_back_data" from the arguments again rather than using the
            // lockdownData field. The loader gets a StoryRequest built from the network service, a
            // ZStoriesDataFetcher and the stories DAO.
            viewModel = StoryDataLoader(
                StoryRequest(
                    getNetworkService(),
                    ZStoriesDataFetcher(),
                    zStoriesDb.getStoriesDao(),
                ),
                arguments?.get("lockdown_piggy_back_data") as? StoryItemData,
            )
        } ?: run {
            activity?.finish()
        }
    }

    private fun observeEvents() {
        viewModel?.storyLiveData?.let {
            // Bound to viewLifecycleOwner, so observation ends when the view is destroyed. Each
            // event goes first to the view switching and then to the audio controls.
            it.observeEvent(this.viewLifecycleOwner) { storyResponse: NetworkResource<ZStoriesCollectionData>? ->
                handleStoryResponse(storyResponse)
                updateAudio(storyResponse)
            }
        }
    }

    private fun handleStoryResponse(storyResponse: NetworkResource<ZStoriesCollectionData>?) {
        if (storyResponse == null) return

        // A detached fragment, or an activity that is finishing or destroyed, drops the response
        // without changing any view.
        val hostActivity = (if (isAdded) this else null)?.activity ?: return
        if (hostActivity.isFinishing || hostActivity.isDestroyed) return

        // Comparing with == false means a null accessibility result never opens the dialog. This
        // check runs before the status check, so it can fire for any status whose data asks for
        // the dialog.
        if (DeviceSettingsUtils.isAccessibilityEnabled(hostActivity) == false &&
            storyResponse.data?.shouldShowErrorDialog == true
        ) {
            showErrorDialog()
            return
        }

        when (storyResponse.status) {
            NetworkResource.Status.LOADING -> {
                fragmentContainer?.visibility = View.GONE
                contentLayout?.visibility = View.VISIBLE
                errorLayout?.visibility = View.GONE
                backIcon?.visibility = View.GONE
            }

            NetworkResource.Status.SUCCESS -> {
                // The listener receives the collection before any child is shown, and receives
                // null when the response has no data.
                parentListener?.onStoryGroupLoaded(storyResponse.data)
                // Writing the returned pageId back means a later retry through loadStory sends
                // that pageId instead of the original one.
                lockdownData?.pageId = storyResponse.data?.pageId
                showStoryContent()
                if (storyResponse.data?.isViewPagerStory == true) {
                    showViewPagerFragment(storyResponse)
                } else {
                    // Only the first story's type is checked. If it is none of types 1 to 3, or
                    // the list is empty, the container becomes visible but no child is replaced,
                    // so any earlier child stays.
                    when (storyResponse.data?.stories?.getSafely(0)?.storyPageData) {
                        is ZStoryType1Data -> showType1Fragment(storyResponse)
                        is ZStoryType2Data -> showType2Fragment(storyResponse)
                        is ZStoryType3Data -> showType3Fragment(storyResponse)
                    }
                }
            }

            NetworkResource.Status.ERROR -> {
                fragmentContainer?.visibility = View.GONE
                contentLayout?.visibility = View.GONE
                backIcon?.visibility = View.VISIBLE
                errorLayout?.visibility = View.VISIBLE
                // Uses the response's message as the title, which may be null.
                titleText?.text = storyResponse.message
            }
        }
    }

    /**
     * Differs from showContainerOnly only in the back icon, which stays visible here.
     */
    private fun showStoryContent() {
        contentLayout?.visibility = View.GONE
        errorLayout?.visibility = View.GONE
        backIcon?.visibility = View.VISIBLE
        fragmentContainer?.visibility = View.VISIBLE
    }

    /**
     * The whole collection is passed under the "lockdown_piggy_back_data" key. Media prefetching
     * starts before the replace is committed.
     */
    private fun showViewPagerFragment(storyResponse: NetworkResource<ZStoriesCollectionData>) {
        val hostActivity = (if (isAdded) this else null)?.activity ?: return
        if (hostActivity.isFinishing || hostActivity.isDestroyed) return

        val transaction = childFragmentManager.beginTransaction()
        currentFragment = ZStoryParentFragmentWithViewPager().apply {
            arguments = Bundle().also {
                it.putSerializable(
                    "lockdown_piggy_back_data",
                    storyResponse.data,
                )
            }
        }
        prefetchMedia(storyResponse.data?.stories)
        currentFragment?.let {
            transaction.replace(
                R.id.flvFragmentContainer,
                it,
                fragmentTag,
            ).commit()
        }
    }

    /**
     * Passes the pending visibility as "should_start_timer", using false when none is pending.
     */
    private fun showType1Fragment(storyResponse: NetworkResource<ZStoriesCollectionData>) {
        val transaction = childFragmentManager.beginTransaction()
        currentFragment = ZStoryFragmentType1().apply {
            arguments = Bundle().also {
                it.putSerializable(
                    "zstory_type_1_data",
                    storyResponse.data,
                )
                it.putBoolean("should_start_timer", shouldStartTimer ?: false)
            }
        }
        transaction.replace(R.id.flvFragmentContainer, currentFragment!!, fragmentTag).commit()
    }

    private fun showType2Fragment(storyResponse: NetworkResource<ZStoriesCollectionData>) {
        // Hide the back icon when the story's top container has its own right icon
        val rightIconData = (storyResponse.data?.stories?.getSafely(0)?.storyPageData as? ZStoryType2Data)?.topContainer?.rightIconButton
        // Example: a first story whose topContainer has a rightIconButton hides the back icon. A
        // missing icon shows it.
        backIcon?.visibility = if (rightIconData != null) View.GONE else View.VISIBLE

        val transaction = childFragmentManager.beginTransaction()
        currentFragment = ZStoryFragmentType2().apply {
            arguments = Bundle().also {
                it.putSerializable(
                    "zstory_type_2_data",
                    storyResponse.data,
                )
                it.putBoolean("should_start_timer", shouldStartTimer ?: false)
            }
        }
        transaction.replace(R.id.flvFragmentContainer, currentFragment!!, fragmentTag).commit()
    }

    /**
     * Stores the pending visibility under "show_video", not "should_start_timer", and prefetches
     * every story's video before committing.
     */
    private fun showType3Fragment(storyResponse: NetworkResource<ZStoriesCollectionData>) {
        val transaction = childFragmentManager.beginTransaction()
        val type3Fragment = ZStoryFragmentType3().apply {
            arguments = Bundle().also {
                it.putSerializable(
                    "zstory_type_3_data",
                    storyResponse.data,
                )
                it.putBoolean("show_video", shouldStartTimer ?: false)
            }
        }
        currentFragment = type3Fragment
        prefetchVideos(storyResponse.data?.stories!!)
        transaction.replace(R.id.flvFragmentContainer, currentFragment!!, fragmentTag).commit()
    }

    /**
     * Not guarded by the activity checks used by the other builders, only by isAdded. The list is
     * wrapped in a new ZStoriesPageData rather than passing vibesData itself, and no timer flag is
     * passed.
     */
    private fun showType4Fragment(storyResponse: List<ZStoriesNetworkData>) {
        if (!isAdded) return

        val transaction = childFragmentManager.beginTransaction()

        val type4Fragment = ZStoryFragmentType4().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "z_story_type_4_data",
                    ZStoriesPageData(storyResponse),
                )
            }
        }
        currentFragment = type4Fragment

        transaction.replace(R.id.flvFragmentContainer, type4Fragment, fragmentTag).commit()
    }

    private fun loadStory() {
        if (lockdownData == null) {
            showEmptyState()
            return
        }

        // Check if we have minimum required data
        val hasEmptyUrl = lockdownData?.url?.isEmpty() == true
        // pageId counts as empty only when it is an empty string and params is null. A null pageId
        // is never treated as empty, so url "" with params present still proceeds to fetch. A null
        // url shows the empty state, since there is nothing to fetch.
        val hasEmptyPageId = lockdownData?.pageId?.isEmpty() == true && lockdownData?.params == null

        // Example: url "", pageId "" and params null give the empty state. url "a", pageId "" and
        // params null skip this branch, because hasEmptyUrl is false, and go on to fetch with
        // pageId "".
        if (hasEmptyUrl && hasEmptyPageId) {
            showEmptyState()
            return
        }

        if (lockdownData?.url == null) {
            showEmptyState()
            return
        }

        // Shows the loader before the fetch. The resulting events then arrive in
        // handleStoryResponse.
        fragmentContainer?.visibility = View.GONE
        contentLayout?.visibility = View.VISIBLE
        backIcon?.visibility = View.GONE
        errorLayout?.visibility = View.GONE

        // The url is non-null here because of the check above. pageId, params and actionData may
        // still be null.
        lockdownData?.url?.let {
            viewModel?.fetchFeed(
                it,
                lockdownData?.pageId,
                lockdownData?.params,
                lockdownData?.actionData,
            )
        }
    }

    /**
     * Changes only the error layout and its title. The container, loader and back icon keep their
     * current visibility.
     */
    private fun showEmptyState() {
        errorLayout?.visibility = View.VISIBLE
        titleText?.text = ResourceUtils.getString(AerobarStringKeys.emptyStateTitle)
    }

    private fun showErrorDialog() {
        // The dialog needs a live activity, so a detached fragment or a finishing or destroyed
        // activity shows nothing.
        val hostActivity = (if (isAdded) this else null)?.activity ?: return
        if (hostActivity.isFinishing || hostActivity.isDestroyed) return

        val builder = ZCustomAlertDialog.Builder(hostActivity)
        val dialogErrorMessage = ResourceUtils.getString(AerobarStringKeys.errorDialogMessage)
        builder.withMessage(dialogErrorMessage)
        builder.withPositiveButton(AerobarStringKeys.errorDialogPositiveText)
            .withNegativeButton(AerobarStringKeys.errorDialogNegativeText)
            .withListener(object : ZCustomAlertDialog.ActionListener {
                override fun onPositive(dialog: ZCustomAlertDialog?) {
                    // Checks the captured activity at click time, so a click after the activity is
                    // gone does nothing.
                    if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
                        dialog?.dismiss()
                        // The settings result returns to onSettingsActivityResult through
                        // settingsLauncher.
                        openAccessibilitySettings()
                    }
                }

                override fun onNegative(dialog: ZCustomAlertDialog?) {
                    if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
                        dialog?.dismiss()
                        // Declining the accessibility prompt closes the whole screen.
                        this@ZStoriesParentFragment.activity?.finish()
                    }
                }
            })
            .show()
    }

    fun trackMuteToggle(isMuted: Boolean, tracable: Trackable?) {
        // The event is sent before the icon text and child volume are updated.
        trackMuteEvent(tracable, "mute_toggled", isMuted)
        setMuteIconState(isMuted)
    }

    private fun openAccessibilitySettings() {
        settingsLauncher?.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    /**
     * Still disabled after settings closes the screen. Enabled, or a null answer, re-handles the
     * latest response, which then passes the dialog check. For example, a stored SUCCESS is shown
     * as usual.
     */
    private fun onSettingsActivityResult(context: Context) {
        if (DeviceSettingsUtils.isAccessibilityEnabled(context) == false) {
            val hostActivity = (if (isAdded) this else null)?.activity
            if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                this@ZStoriesParentFragment.activity?.finish()
            }
        } else {
            viewModel?.storyLiveData?.let {
                // The cast assumes storyLiveData holds a NetworkResource<ZStoriesCollectionData>. A null value
                // skips any handling.
                @Suppress("UNCHECKED_CAST")
                val storyResponse = it.value as NetworkResource<ZStoriesCollectionData>?
                storyResponse?.let { response ->
                    handleStoryResponse(response)
                }
            }
        }
    }

    override fun onProgressChanged(storyId: Boolean, durationWatched: Int) {
        // The Boolean parameter is passed to the listener unchanged under its existing name.
        parentListener?.onProgressChanged(storyId, durationWatched)
    }

    override fun onPausedChanged(pause: Boolean) {
        parentListener?.onPausedChanged(pause)
    }

    /**
     * Used when the first frame renders. It hides the back icon, unlike showStoryContent.
     */
    override fun showContainerOnly() {
        contentLayout?.visibility = View.GONE
        errorLayout?.visibility = View.GONE
        backIcon?.visibility = View.GONE
        fragmentContainer?.visibility = View.VISIBLE
    }

    /**
     * Branches are tested in order and only the first match runs, so page data matching an earlier
     * type never reaches a later branch. An exception stops the remaining items and is only
     * logged.
     */
    private fun prefetchMedia(storyResponse: List<ZStoriesNetworkData>?) {
        storyResponse?.let { safeStoryResponse ->
            try {
                safeStoryResponse.forEach { storyResponse ->
                    when (storyResponse.storyPageData) {
                        is ZStoryType2Data -> {
                            val storyType2Data = storyResponse.storyPageData as? ZStoryType2Data
                            val media = storyType2Data?.media
                            (media?.getData() as? AnimationData)?.url?.let {
                                // The task returned by fromUrl is not awaited. The load only
                                // starts here.
                                LottieCompositionFactory.fromUrl(ResourceUtils.getContext(), it)
                            }
                            (media?.getData() as? ImageData)?.url?.let {
                                ImagePrefetcher.prefetch(it)
                            }
                        }

                        is ZStoryType5Data -> {
                            val type5 = storyResponse.storyPageData as? ZStoryType5Data
                            val animUrl = type5?.bgImage?.animationData?.url
                            // return@forEach skips only this item. bgImage's plain url is
                            // prefetched only when there is no animation url or LottieCompositionFactory.fromUrl returns null.
                            if (animUrl != null && LottieCompositionFactory.fromUrl(ResourceUtils.getContext(), animUrl) != null) return@forEach
                            // Reached also when bgImage is null, and then the prefetch gets a null
                            // url.
                            ImagePrefetcher.prefetch(type5?.bgImage?.url)
                        }

                        is StoryTypeData -> {
                            val storyData = storyResponse.storyPageData as? StoryTypeData
                            storyData?.parallaxImages?.forEach { imageData: ParallaxImageData ->
                                ImagePrefetcher.prefetch(imageData.image?.url)
                            }
                        }

                        is ZStoryType7Data -> {
                            val type7 = storyResponse.storyPageData as? ZStoryType7Data
                            val bgAnimUrl = type7?.bgImage?.animationData?.url
                            // Here the fragment's nullable context is passed, while the type 2 and
                            // 5 branches use ResourceUtils.getContext().
                            if (bgAnimUrl == null || LottieCompositionFactory.fromUrl(context, bgAnimUrl) == null) {
                                ImagePrefetcher.prefetch(type7?.bgImage?.url)
                            }

                            // The bg fallback image is prefetched whatever LottieCompositionFactory.fromUrl returned. The
                            // bottom fallback below is fetched only together with the bottom
                            // image.
                            type7?.bgImage?.animationData?.fallbackImage?.url?.let {
                                ImagePrefetcher.prefetch(it)
                            }

                            val bottomAnimUrl = type7?.bottomImage?.animationData?.url
                            if (bottomAnimUrl == null || LottieCompositionFactory.fromUrl(context, bottomAnimUrl) == null) {
                                ImagePrefetcher.prefetch(type7?.bottomImage?.url)
                                ImagePrefetcher.prefetch(type7?.bottomImage?.animationData?.fallbackImage?.url)
                            }

                            // The top image is prefetched independently of either animation
                            // result.
                            type7?.topImage?.url?.let {
                                ImagePrefetcher.prefetch(it)
                            }
                        }

                        is StoryData -> {
                            val storyData = storyResponse.storyPageData as? StoryData
                            storyData?.parallaxImages?.forEach { imageData: ParallaxImageData ->
                                ImagePrefetcher.prefetch(imageData.image?.url)
                            }
                            storyData?.bottomImage?.url?.let {
                                ImagePrefetcher.prefetch(it)
                            }

                            storyData?.bgImage?.url?.let {
                                ImagePrefetcher.prefetch(it)
                            }

                            // Unlike the type 7 branch, the animation load here does not decide
                            // whether bgImage's url is prefetched, since that url is prefetched
                            // above anyway.
                            storyData?.bgImage?.animationData?.url?.let {
                                LottieCompositionFactory.fromUrl(context, it)
                            }
                            storyData?.topImage?.url?.let {
                                ImagePrefetcher.prefetch(it)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Reports the exception through the logger provider instead of failing the screen.
                logError(e)
            }
        }
    }

    /**
     * Collects urls only from type 3 items whose media is NetworkVideoData, and skips all other
     * items. The list is passed on even when empty.
     */
    private fun prefetchVideos(storyResponse: List<ZStoriesNetworkData>) {
        val videoUrls: MutableList<String> = ArrayList()
        storyResponse.forEach { storyResponse ->
            val storyType3Data = storyResponse.storyPageData as? ZStoryType3Data
            val media = storyType3Data?.media
            (media?.getData() as? NetworkVideoData)?.getUrl()?.let {
                videoUrls.add(it)
            }
        }
        VideoPrefetchUtils.prefetchVideos(videoUrls)
    }

    private fun logError(e: Throwable) {
        // Nothing is logged when no provider is available.
        ExceptionLoggerProvider.getAnalyticsProvider()?.logException(e)
    }

    companion object {
        /**
         * Every child is committed under this one tag, so each replace takes the tag over from the
         * previous child.
         */
        private var fragmentTag = "FullPageStoriesParentFragment"
    }

    private fun updateAudio(storyResponse: NetworkResource<ZStoriesCollectionData>?) {
        val storyGroup = storyResponse?.data
        val audioSettings = storyGroup?.audioSettings
        // Example: shouldPlayAudio true, audioType null and audioUrl "x" shows the icon.
        // shouldPlayAudio null or false hides it, whatever the audio fields hold.
        val shouldShow = storyResponse != null && storyGroup != null && audioSettings != null &&
            audioSettings.shouldPlayAudio == true &&
            (audioSettings.audioType != null || audioSettings.audioUrl != null)

        if (shouldShow) {
            muteIcon?.visibility = View.VISIBLE
            // Muted is taken as the inverse of VideoPreferences.isAutoPlay(), so auto-play off
            // shows the muted icon.
            setMuteIconState(!VideoPreferences.isAutoPlay())

            // Each audio-enabled event replaces the listener. After toggleMute returns, the new
            // state is read back from VideoPreferences, tracked and applied.
            muteIcon?.setOnClickListener {
                viewModel?.toggleMute()
                val isMuted = !VideoPreferences.isAutoPlay()
                trackMuteToggle(isMuted, storyResponse?.data)
            }
        } else {
            muteIcon?.visibility = View.GONE
        }
    }

    /**
     * Sets the icon glyph and applies volume 0 or 1 to both channels, but only when the child is a
     * ZStoryParentFragmentWithViewPager.
     */
    private fun setMuteIconState(isMuted: Boolean) {
        if (isMuted) {
            muteIcon?.setText(AerobarStringKeys.mutedIcon)
        } else {
            muteIcon?.setText(AerobarStringKeys.unmutedIcon)
        }
        val volume = if (isMuted) 0f else 1f
        (currentFragment as? ZStoryParentFragmentWithViewPager)?.mediaPlayer?.setVolume(volume, volume)
    }

    private fun trackMuteEvent(trackingData: Trackable?, value: String, shouldMute: Boolean) {
        // Sends a "tap" event whose is_mute value is the Boolean itself rather than a string.
        // Nothing is sent when either provider is missing.
        ExceptionLoggerProvider.getAnalyticsProvider()?.getAnalyticsProvider2()?.trackEvent(
            trackingData,
            "tap",
            mapOf("actionType" to value, "is_mute" to shouldMute),
        )
    }
}
