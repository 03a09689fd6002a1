/*
 * Shows a full-screen stories viewer in one of two layouts, chosen by the intent's piggy-back
 * data. When layoutType is "vertical", a vertical ViewPager2 is fed from paged network responses:
 * a presenter publishes results through LiveData, and applyData places each response by loadState.
 * Any other layoutType gets a custom ViewPager with a cube page transformer inside a draggable
 * bottom sheet that closes the screen when pulled down. Story fragments call back through the host
 * and listener interfaces to fetch page data, set the header, navigate, toggle the close button
 * and start the swipe-up bounce. bindViews must run before either layout is set up, and
 * initPresenter must run before fetchFirstPage and observeData.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.utils.getBundle
import com.zomato.android.zcommons.zStories.data.StoryItemData
import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZStoriesPageData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponse
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zcommons.zStories.data.ZVibesTopContainer
import com.zomato.android.zcommons.zStories.db.ZStoriesDb
import com.zomato.ui.atomiclib.utils.ListUtils2.getOrNull
import com.zomato.commons.network.NetworkResource
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.bottomsheet.behaviour.ViewPagerBottomSheetBehavior
import com.zomato.ui.lib.init.UiLibInit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as host for story fragments and as listener for bottom sheets; getPresenter returns null
 * and shouldShowLoader returns false.
 */
class ZStoriesActivity : BaseAppCompactActivity(),
        ZStoriesHostListener,
    BottomSheetListener,
    GenericFormBottomSheet.ActionListener,
    ZStoriesActionListener,
    PresenterHost {

    /**
     * Only the cube pager sets this. findActiveFragment reads it to pick a collection id, and the
     * vertical pager sends it as "var3" when tracking.
     */
    private var currentPage: Int = 0
    private var bottomSheetBehavior: ViewPagerBottomSheetBehavior<ViewGroup>? = null
    /**
     * Set by fragments through setInteracting and read by the bottom sheet callback to cancel
     * drags.
     */
    private var isInteracting: Boolean = false
    private var currentStoryData: ZStoriesCollectionData? = null

    private var headerImage: ZRoundedImageView? = null
    private var closeIcon: ZIconFontTextView? = null
    private var pagerContainer: FrameLayout? = null
    private var storiesPager: ViewPager2? = null
    private var bottomContainer: LinearLayout? = null
    private var swipeUpIcon: ZIconFontTextView? = null
    private var swipeUpTitle: ZTextView? = null
    private var retryButton: ZButton? = null
    private var errorText: ZTextView? = null
    private var storiesPresenter: ZStoriesPresenter? = null
    /**
     * Backing list for the vertical pager. Pages can be appended or prepended, so a position's
     * item can shift after a LOAD_PREVIOUS response.
     */
    private var collections: MutableList<ZStoriesCollectionData> = mutableListOf()
    /**
     * Caches the stories list returned by the last getStoryPageData call.
     */
    private var networkItems: List<ZStoriesNetworkData>? = null
    /**
     * Selected position of the vertical pager. It drives pagination and findFragmentByCollection.
     */
    private var currentIndex: Int = 0
    private var loadingContainer: ConstraintLayout? = null
    private var errorContainer: LinearLayout? = null

    /**
     * Every successful response overwrites both paging flags; a missing field counts as false.
     */
    private var hasNextPage = false
    /**
     * Set only from an INITIAL response.
     */
    private var totalItems = 0
    private var startIndex = 0
    private var adapter: FragmentStateAdapter? = null
    private var hasPreviousPage = false

    /**
     * Kind of the last page request. applyData uses it to replace, append or prepend the
     * response's collections.
     */
    enum class RequestType {
        INITIAL,
        LOAD_MORE,
        LOAD_PREVIOUS
    }
    /**
     * True while navigatePage scrolls the cube pager, so the resulting selection is not tracked as
     * a user tap.
     */
    private var isAutoScrolling: Boolean = false
    /**
     * Tracks which leg of the swipe-up bounce just ran, so the next leg goes the other way.
     */
    private var isReverse: Boolean = false

    private var customPager: ViewPagerCustomDuration? = null
    private var piggyBackData: LockdownPiggyBackData? = null

    /**
     * Empty animators are created up front so that onPageSelected can cancel them before any
     * swipe-up bounce has started.
     */
    private var pagerAnimator: ObjectAnimator = ObjectAnimator()
    private var containerAnimator: ObjectAnimator = ObjectAnimator()

    /**
     * Page selection sets this to true, which ends the bounce loop. showSwipeUp resets it to
     * false.
     */
    private var isTransitioning: Boolean = false;
    private var loadState: RequestType = RequestType.INITIAL
    /**
     * Set by fetchPage and cleared on success or error. While it is true, checkPagination does
     * nothing, so only one page request is ever in flight.
     */
    private var isPageLoading: Boolean = false


    /**
     * Clears the loading flag, then places collections according to the stored loadState.
     * LOAD_MORE and LOAD_PREVIOUS only change the list. INITIAL also hides the loader and error
     * views, builds the pager, reads totalItems and sets the header.
     */
    private fun applyData(response: ZStoriesResponse?) {
        isPageLoading = false
        when (loadState) {
            RequestType.LOAD_MORE -> appendCollections(response?.collections)
            RequestType.LOAD_PREVIOUS -> prependCollections(response?.collections)
            RequestType.INITIAL -> {
                loadingContainer?.visibility = View.GONE
                errorContainer?.visibility = View.GONE
                // The pager is built only when the initial response carries a collections list.
                // Without one, the loader and error views stay hidden and no pager appears.
                response?.collections?.let {
                    collections.addAll(it)
                    showStories()
                }
                response?.totalItems?.let {
                    totalItems = it.toInt()
                }
                updateHeader(response?.topContainer)
            }
        }

        // Even a null response resets both flags to false, which stops any further pagination.
        hasNextPage = response?.hasNextPage ?: false
        hasPreviousPage = response?.hasPreviousPage ?: false
    }


    /**
     * Each missing header piece hides its view, and this method never sets a view back to VISIBLE.
     * A null container hides the whole pager container.
     */
    private fun updateHeader(container: ZVibesTopContainer?) {
        if (container != null) {
            container.image?.let { image ->
                headerImage?.setImageData(image)
            } ?: run {
                headerImage?.visibility = View.GONE
            }

            container.rightIcon?.let { icon ->
                closeIcon?.setIconData(icon)
            } ?: run {
                closeIcon?.visibility = View.GONE

            }

        } else {
            pagerContainer?.visibility = View.GONE
        }

    }

    private fun enterFullscreen() {
        setImmersiveMode(this)
        setStatusBarColor()
    }

    /**
     * Creates a new adapter, removes any page transformer, and keeps one neighbouring page on each
     * side alive. The page callback tracks taps, requests pages and stops the swipe-up bounce.
     */
    private fun setupPager() {
        adapter = StoriesPagerAdapter(this, this)
        storiesPager?.setPageTransformer(null)
        storiesPager?.offscreenPageLimit = 1
        storiesPager?.adapter = adapter

        storiesPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (!isAutoScrolling) {
                    // Moving to a lower position is tracked as "tap1" and any other move as "tap".
                    // Both events use the tracking data of the collection being shown.
                    if (currentIndex > position) {
                        UiLibInit.getProvider()?.getTracker()?.trackEvent(
                            BaseTrackingData.create(collections[position].trackingDataList),
                            "tap1",
                            mapOf("var3" to currentPage)
                        )
                    } else {
                        UiLibInit.getProvider()?.getTracker()?.trackEvent(
                            BaseTrackingData.create(collections[position].trackingDataList),
                            "tap",
                            mapOf("var3" to currentPage)
                        )
                    }
                }

                currentIndex = position
                checkPagination(currentIndex)
                // isTransitioning must be set before cancel. Cancelling ends the pager animator,
                // and its end listener then takes the reset branch instead of starting another
                // bounce leg.
                isTransitioning = true
                pagerAnimator.cancel()
                containerAnimator.cancel()
            }

        })

    }

    /**
     * Hides the cube pager so that only the vertical ViewPager2 is shown.
     */
    private fun initPagerViews() {
        customPager?.visibility = View.GONE
        pagerContainer?.visibility = View.VISIBLE
        storiesPager?.visibility = View.VISIBLE

        storiesPager?.orientation = ViewPager2.ORIENTATION_VERTICAL
    }

    /**
     * Called only from the INITIAL branch of applyData, once the first collections are in the
     * list.
     */
    private fun showStories() {
        setupPager()
        initPagerViews()
    }

    /**
     * Attaches the behaviour to the cube pager only once. It is hideable so that onSlide can move
     * it to STATE_HIDDEN, and it starts expanded.
     */
    private fun setupBottomSheet() {
        if (bottomSheetBehavior == null) {
            val behaviour: ViewPagerBottomSheetBehavior<ViewGroup>? = ViewPagerBottomSheetBehavior.from(customPager)
            bottomSheetBehavior = behaviour
            behaviour?.apply {
                setHideable(true)
                setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // Below an offset of 0.2 the active story is dismissed and the activity
                        // finishes. Above it, the sheet is expanded again at once and again
                        // 100 ms later.
                        if (slideOffset < 0.2F) {
                            findActiveFragment()?.onDismiss()
                            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
                            lifecycleScope.launch {
                                finish()
                            }
                            // This selects the downward exit animation for this close, while
                            // onBackPressed uses the plain exit animation.
                            overridePendingTransition(
                                R.anim.stories_enter,
                                R.anim.stories_exit_down
                            )
                        } else {
                            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                            lifecycleScope.launch {
                                delay(100)
                                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                            }
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // keeps the sheet expanded while the user interacts with a story
                        if (newState == BottomSheetBehavior.STATE_DRAGGING && isInteracting) {
                            this@apply.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    }
                })
                setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    private fun hideCloseButton() {
        closeIcon?.visibility = View.GONE
    }

    private fun showCloseButton() {
        closeIcon?.visibility = View.VISIBLE
    }


    /**
     * Runs one leg of the swipe-up bounce, then recurses from the pager's end listener with
     * remaining reduced by one. A forward leg moves the pager to -300 and the container from 200
     * to -100. A reverse leg moves the pager to 0 and the container from -100 to 200. With
     * remaining 6 the legs run forward, reverse and so on, and the last one (remaining 1) is a
     * reverse leg, so the pager ends at 0.
     */
    private fun animateSlide(pager: ViewPager2, container: LinearLayout, duration: Long, pagerY: Float, remaining: Int, containerY: Float) {
        if (remaining <= 0) {
            return
        }

        // With a single value, the animation starts from the pager's current translation, so each
        // leg continues from where the last one ended.
        pagerAnimator = ObjectAnimator.ofFloat(pager, "translationY", pagerY).apply {
            interpolator = LinearInterpolator()
            this.duration = duration
            start()
        }

        // The container's end point follows the pager's target plus 200: -100 on forward legs and
        // 200 on reverse legs.
        containerAnimator = ObjectAnimator.ofFloat(container, "translationY", containerY, pagerY + 200F).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            start()
        }

        pagerAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isTransitioning) {
                    if (!isReverse) {
                        isReverse = true
                        animateSlide(pager, container, duration, 0F, remaining - 1, -100F)
                    } else {
                        isReverse = false
                        animateSlide(pager, container, duration, -300F, remaining - 1, 200F)
                    }
                } else {
                    // Reached after a page change has set isTransitioning. The prompt is hidden
                    // and the pager returns to 0 over 300 ms.
                    bottomContainer?.visibility = View.GONE
                    pagerAnimator = ObjectAnimator.ofFloat(pager, "translationY", 0F)
                    pagerAnimator.interpolator = LinearInterpolator()
                    pagerAnimator.duration = 300
                    pagerAnimator.start()
                }

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    companion object {}

    override fun getPresenter(): CommonsFragmentCallbacks? {
        return null
    }

    /**
     * Reads the story config at position directly. piggyBackData must be present and position must
     * be within its stories.
     */
    override fun getStoryData(position: Int): StoryItemData? {
        return piggyBackData!!.stories[position]
    }

    /**
     * Returns null page data when position is outside the loaded collections. It passes the layout
     * type along for the fragment.
     */
    override fun getStoryPageData(position: Int): ZStoriesPageData {
        val pageData = loadNetworkItems(position)
        return ZStoriesPageData(pageData, piggyBackData?.layoutType)
    }

    /**
     * Looks for a fragment tagged "GenericBottomSheetV2". If there is none, or it is no longer
     * added, the current collection's type-4 story restarts. When the tag appears more than once,
     * the last match decides.
     */
    override fun onGenericBottomSheetDismissed() {
        var isGenericBottomSheetVisible = false

        (0 until supportFragmentManager.fragments.size).forEach { index ->
            if (getOrNull(supportFragmentManager.fragments, index)?.tag == "GenericBottomSheetV2") {
                isGenericBottomSheetVisible = supportFragmentManager.fragments[index].isAdded
            }
        }

        if (!isGenericBottomSheetVisible) {
            (findFragmentByCollection() as? ZStoriesParentFragment)?.apply {
                restartType4Story()
            }
        }
    }

    override fun shouldShowLoader(): Boolean {
        return false
    }

    /**
     * Runs the interface's default first. The story restarts only if neither a
     * "GenericBottomSheetV2" nor a "GenericFormBottomSheet" fragment is still added.
     */
    override fun onSheetClosed() {
        super<BottomSheetListener>.onSheetClosed()
        var isGenericBottomSheetVisible = false
        var isFormBottomSheetVisible = false

        (0 until supportFragmentManager.fragments.size).forEach { index ->
            if (supportFragmentManager.fragments[index].tag == "GenericBottomSheetV2") {
                isGenericBottomSheetVisible = supportFragmentManager.fragments[index].isAdded
            }
            if (supportFragmentManager.fragments[index].tag == "GenericFormBottomSheet") {
                isFormBottomSheetVisible = supportFragmentManager.fragments[index].isAdded
            }
        }

        if (!isGenericBottomSheetVisible && !isFormBottomSheetVisible) {
            (findFragmentByCollection() as? ZStoriesParentFragment)?.apply {
                restartType4Story()
            }
        }
    }

    /**
     * Shows the loader again. If the initial load failed, it fetches the first page again.
     * Otherwise it reruns checkPagination at currentIndex, which repeats whichever page request
     * still applies. Nothing is fetched when piggyBackData is null.
     */
    private fun retryButtonClicked() {
        errorContainer?.visibility = View.GONE
        loadingContainer?.visibility = View.VISIBLE
        enterFullscreen()
        piggyBackData?.let {
            startIndex = it.startIndex
            if (loadState == RequestType.INITIAL) {
                fetchFirstPage()
            } else {
                checkPagination(currentIndex)
            }
        }
    }

    /**
     * Registers one observer on the presenter's results. Error and loading only change the visible
     * state while no collection has been loaded, so a failed load-more or load-previous leaves the
     * shown pages in place.
     */
    private fun observeData() {
        storiesPresenter?.resultLiveData?.let { liveData ->
            observeLiveData(liveData, this) { result ->
                when (result.status) {
                    NetworkResource.Status.SUCCESS -> {
                        applyData(result.data as ZStoriesResponse?)
                    }

                    NetworkResource.Status.ERROR -> {
                        // Clearing the flag lets a later page change or a retry send the request
                        // again.
                        isPageLoading = false
                        if (collections.size == 0) {
                            loadingContainer?.visibility = View.GONE
                            errorContainer?.visibility = View.VISIBLE
                            pagerContainer?.visibility = View.VISIBLE
                            headerImage?.visibility = View.GONE
                            closeIcon?.visibility = View.VISIBLE
                            errorText?.text = result.message
                        }

                    }

                    NetworkResource.Status.LOADING -> {
                        if (collections.size == 0) {
                            loadingContainer?.visibility = View.VISIBLE
                            errorContainer?.visibility = View.GONE
                            pagerContainer?.visibility = View.GONE

                        }
                    }
                }
            }
        }
    }

    /**
     * transition is in seconds and is turned into milliseconds: 0.5 gives 500 ms per leg. duration
     * counts up-and-down cycles, and each cycle is two legs, so 3 gives 6 legs. Both flags are
     * reset so that a fresh bounce starts with a forward leg.
     */
    private fun showSwipeUp(data: SwipeUpContainerData, duration: Int, transition: Float) {
        val animationDuration = (transition * 1000).toInt()
        isTransitioning = false
        isReverse = false

        bottomContainer?.visibility = View.VISIBLE

        data.icon?.let { icon ->
            swipeUpIcon?.visibility = View.VISIBLE
            swipeUpIcon?.setIconData(icon)
            swipeUpIcon?.gravity = Gravity.CENTER
        } ?: run {
            swipeUpIcon?.visibility = View.GONE
        }

        data.titleData?.let { titleData ->
            swipeUpTitle?.visibility = View.VISIBLE
            swipeUpTitle?.setTextData(
                ZTextData.create(14, titleData, textColorRes = R.color.stories_swipe_up_title)
            )
        } ?: run {
            swipeUpTitle?.visibility = View.GONE
        }

        storiesPager?.let { pager ->
            bottomContainer?.let { container ->
                animateSlide(pager, container, animationDuration.toLong(), -300F, duration * 2, 200F)
            }
        }

    }

    /**
     * The stored data is also used as the tracking payload in the cube pager's onPageSelected.
     */
    override fun setHeaderData(data: ZStoriesCollectionData?) {
        currentStoryData = data
        updateHeader(data?.topContainer)
    }

    override fun setInteracting(interact: Boolean) {
        isInteracting = interact
    }

    /**
     * Counts loaded network collections (vertical layout), while getCollectionCount counts the
     * intent's story configs and returns 0 when there are none.
     */
    override fun getStoryCount(): Int {
        return collections.size
    }

    override fun getCollectionCount(): Int {
        return piggyBackData?.stories?.let{
            it.size
        } ?: 0
    }

    /**
     * Lets content draw under the status bar with a stable layout. Failures are logged, not
     * thrown.
     */
    private fun setImmersiveMode(activity: Activity) {
        try {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: Exception) {
            AtomicLibInit.getAnalyticsProvider()?.logException(e)
        }
    }

    private fun setStatusBarColor() {
        try {
            ViewUtils.setStatusBarColor2(this, R.color.stories_status_bar)
        } catch (e: Exception) {
            AtomicLibInit.getAnalyticsProvider()?.logException(e)
        }
    }

    /**
     * Must run after setContentView. Each view's type comes from its property's declared type, and
     * every later use goes through a safe call.
     */
    private fun bindViews() {
        customPager = findViewById(R.id.custom_pager)
        closeIcon = findViewById(R.id.close_icon)
        headerImage = findViewById(R.id.header_img)
        pagerContainer = findViewById(R.id.pager_container)
        storiesPager = findViewById(R.id.stories_pager)
        loadingContainer = findViewById(R.id.loading_container)
        errorContainer = findViewById(R.id.error_container)
        swipeUpTitle = findViewById(R.id.swipe_up_title)
        swipeUpIcon = findViewById(R.id.swipe_up_icon)
        bottomContainer = findViewById(R.id.bottom_card_container)
        retryButton = findViewById(R.id.error_button)
        errorText = findViewById(R.id.error_text)
    }

    /**
     * Builds the repository from commonsTag, a fetcher and the stories DAO. The story config at
     * index is passed in, or null when index is out of range.
     */
    private fun initPresenter(index: Int) {
        val tag = commonsTag
        storiesPresenter = ZStoriesPresenterImpl(
            ZStoriesRepo(
                tag,
                ZStoriesDataFetcher(),
                ZStoriesDb.getDatabase(this).getStoriesDao()
            ),
            piggyBackData?.stories?.let{
                getOrNull(it, index)
            }
        )
    }

    /**
     * Dismisses the active cube fragment before the activity closes, then sets the plain exit
     * animation.
     */
    override fun onBackPressed() {
        val activeFragment = findActiveFragment()
        activeFragment?.onDismiss()
        super.onBackPressed()
        overridePendingTransition(R.anim.stories_enter, R.anim.stories_exit)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paints the window black before the layout is set.
        window.setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.black)))

        setContentView(R.layout.z_stories_activity)
        getBundle(this)
        // The data is read as a Serializable nested in a bundle extra. finish() is requested when
        // it is absent.
        piggyBackData = intent?.getBundleExtra("bundle_lockdown_piggy_back_data")?.getSerializable("lockdown_piggy_back_data") as? LockdownPiggyBackData
        if (piggyBackData == null) {
            finish()
        }

        bindViews()
        // The elvis binds tighter than ==, so a null layoutType is compared as "" and falls to the
        // cube layout.
        if (piggyBackData?.layoutType ?: "" == "vertical") {
            loadingContainer?.visibility = View.VISIBLE
            enterFullscreen()
            piggyBackData?.let {
                startIndex = it.startIndex
                initPresenter(startIndex)
                fetchFirstPage()
            }
            observeData()
        } else {
            setStatusBarColor()
            setupCubePager()
            setupBottomSheet()
        }
        closeIcon?.setOnClickListener { finishWithPosition() }
        retryButton?.setOnClickListener { retryButtonClicked() }
    }

    /**
     * Shows the cube layout starting at startIndex, with page transitions slowed by a factor of
     * 1.5. currentPage is set to match so that findActiveFragment works before any swipe.
     */
    private fun setupCubePager() {
        customPager = findViewById(R.id.custom_pager)
        val mAdapter = CubeStoriesPagerAdapter(supportFragmentManager, this)
        customPager?.offscreenPageLimit = 1
        customPager?.setPageTransformer(true, CubeOutTransformer())
        customPager?.setScrollDurationFactor(1.5)
        customPager?.adapter = mAdapter
        customPager?.currentItem = piggyBackData?.startIndex ?: 0
        currentPage = piggyBackData?.startIndex ?: 0
        customPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Tracks currentStoryData: "tap" when moving to a lower page, "tap1" otherwise.
                // Then isAutoScrolling is cleared, so only the selection made by navigatePage is
                // skipped.
                if (!isAutoScrolling) {
                    if (currentPage > position) {
                        UiLibInit.getProvider()?.getTracker()?.trackEvent(
                            currentStoryData,
                            "tap"
                        )
                    } else {
                        UiLibInit.getProvider()?.getTracker()?.trackEvent(
                            currentStoryData,
                            "tap1"
                        )
                    }
                }
                isAutoScrolling = false
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * After this, getCurrentPosition returns null.
     */
    override fun onDestroy() {
        super.onDestroy()
        storiesPager = null
    }

    private fun checkPagination(index: Int) {
        if (isPageLoading) return
        // Unless a page request is pending, a request goes out when three or fewer collections remain past index, or when index is
        // within the first four positions. For example, with 10 collections, index 7 triggers
        // load-more. When both conditions hold, load-more wins.
        if (collections.size - index <= 3 && hasNextPage) {
            // loadState is stored before the request so that applyData knows where to put the
            // response.
            loadState = RequestType.LOAD_MORE
            fetchPage(loadState)
        } else if (index <= 3 && hasPreviousPage) {
            loadState = RequestType.LOAD_PREVIOUS
            fetchPage(loadState)
        }
    }

    /**
     * New items go after the old end. For example, 5 added to 10 become positions 10–14, and only
     * that range is reported to the adapter.
     */
    private fun appendCollections(newScreens: List<ZStoriesCollectionData>?) {
        newScreens ?: return
        val insertStart = collections.size
        collections.addAll(newScreens)
        adapter?.notifyItemRangeInserted(insertStart, newScreens.size)
    }

    /**
     * New items go to the front, so every existing item shifts by their count. With 5 new items,
     * the old item 0 moves to position 5.
     */
    private fun prependCollections(newScreens: List<ZStoriesCollectionData>?) {
        newScreens ?: return
        collections.addAll(0, newScreens)
        adapter?.notifyItemRangeInserted(0, newScreens.size)
    }

    private fun fetchFirstPage() {
        // The first page is always requested with the first story config's tag, params and
        // api data.
        storiesPresenter?.fetchStories(piggyBackData?.stories?.let{
            getOrNull(it, 0)
        }?.tag,
        piggyBackData?.stories?.let {
            getOrNull(it, 0)
        }?.params,
        piggyBackData?.stories?.let {
            getOrNull(it, 0)
        }?.actionData)
    }

    /**
     * Marks a request in flight. It copies the first story config's params and adds "request_type"
     * as "load_more", "load_previous" or "initial". Unlike the first page, no tag is sent.
     */
    private fun fetchPage(type: RequestType) {
        isPageLoading = true

        val extraParams = mutableMapOf<String, Any>()
        piggyBackData?.stories?.let {
            getOrNull(it, 0)
        }?.let { item ->
            item.params?.let { params ->
                extraParams.putAll(params)
            }
        }
        when (type) {
            RequestType.LOAD_MORE -> {
                extraParams["request_type"] = "load_more"

            }

            RequestType.LOAD_PREVIOUS -> {
                extraParams["request_type"] = "load_previous"

            }

            else -> {
                extraParams["request_type"] = "initial"
            }
        }

        storiesPresenter?.fetchStories(
            null,
            extraParams,
            piggyBackData?.stories?.let{
                getOrNull(it, 0)
            }?.actionData
        )
    }

    private fun getCurrentPosition(): Int? {
        return storiesPager?.currentItem
    }

    /**
     * The result is null when index is outside the loaded collections.
     */
    private fun loadNetworkItems(index: Int): List<ZStoriesNetworkData>? {
        networkItems = getOrNull(collections, index)?.stories
        return networkItems
    }

    /**
     * The story id comes from the first story of the collection at currentIndex, and only when its
     * page data is ZStoryType4Data; otherwise the result is null. Returns the first fragment that
     * is a StoryHost with that id.
     */
    private fun findFragmentByCollection(): StoryHost? {
        val storyId = getOrNull(collections, currentIndex)?.stories?.let {
            getOrNull(it, 0)
        }?.storyPageData.let {
            (it as? ZStoryType4Data)?.id
        } ?: return null

        return supportFragmentManager.fragments.firstOrNull {
            it is StoryHost && it.getStoryId() == storyId
        } as? StoryHost
    }

    /**
     * Matches fragments by collection id against the story config at currentPage, which the cube
     * pager keeps current.
     */
    private fun findActiveFragment(): StoryHost? {
        val storyId = piggyBackData?.stories?.let{
            getOrNull(it, currentPage)
        }?.id ?: return null

        return supportFragmentManager.fragments.firstOrNull {
            it is StoryHost && it.getCollectionId() == storyId
        } as? StoryHost
    }

    override public fun getPosition(): Int? {
        return getCurrentPosition()
    }

    override public fun onNavigate(isNext: Boolean) {
        navigatePage(isNext)
    }

    /**
     * Works only on the cube pager. It marks the scroll as automatic so it is not tracked as a
     * tap. Stepping past either end closes the activity: with 4 stories at item 3, next is 4,
     * which is not below 4, so finish is called.
     */
    private fun navigatePage(isNext: Boolean) {
        val vp = customPager ?: return
        isAutoScrolling = true

        if (isNext) {
            val next = vp.currentItem + 1
            if (next < piggyBackData!!.stories.size) {
                vp.setCurrentItem(next, true)
            } else {
                finish()
            }
        } else {
            val prev = vp.currentItem - 1
            if (prev >= 0) {
                vp.setCurrentItem(prev, true)
            } else {
                finish()
            }
        }

    }

    /**
     * Gives the story fragment the vertical pager's position minus one (position 2 gives index 1).
     * The activity finishes whether or not a position exists.
     */
    private fun finishWithPosition() {
        getCurrentPosition()?.let {
            val index = it - 1
            val fragment = findFragmentByCollection()
            (fragment as? ZStoriesParentFragment)?.onCloseClicked(index)
        }
        finish()
    }

    /**
     * progress is passed on as the per-leg transition time in seconds.
     */
    override public fun onSwipeUp(swipeUpContainerData: SwipeUpContainerData, duration: Int, progress: Float) {
        showSwipeUp(swipeUpContainerData, duration, progress)
    }

    /**
     * Only the vertical layout responds to these requests.
     */
    override public fun onPagePositionChanged(isForScroll: Boolean, position: Int) {
        if (piggyBackData?.layoutType ?: "" == "vertical") {
            scrollToPage(isForScroll, position)
        }
    }


    override public fun setCloseButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            showCloseButton()
        } else {
            hideCloseButton()
        }
    }

    /**
     * Scrolls smoothly to position, but only when isForScroll is set and the pager's current
     * position can be read.
     */
    private fun scrollToPage(isForScroll: Boolean, position: Int) {
        val vp = storiesPager ?: return
        if (isForScroll) {
            getCurrentPosition()?.let {
                vp.setCurrentItem(position, true)
            }
        }
    }
}
