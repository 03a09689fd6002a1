/*
 * Shows a server-driven list page with a collapsing header, an optional back arrow and either one
 * bottom button or a row or column of bottom buttons. View references are bound in
 * onStubViewCreated, after which LiveData from the MultiCardRemovalInteraction view model drives
 * everything: page status goes to handleResponse, header items to renderItems, and button data,
 * button containers and background colour to their own handlers. A Nitro overlay and the
 * swipe-refresh spinner report the loading state, and the app bar stays invisible until the first
 * list has been laid out. Reloads come from the overlay click, the swipe gesture and a
 * HomeListReloadEvent on the shared EventBus, which is registered on view creation and
 * unregistered in onDestroy.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.databinding.GenericHeaderBinding
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.BottomButtonContainer
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListApiActionData
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponseConfig
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListApiData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshActionHelper
import com.zomato.android.zcommons.utils.HomeListReloadEvent
import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkResource
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.lifecycle.LiveEvent
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZMultilineButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.AtomicConfig
import com.zomato.ui.atomiclib.data.StatusBarHost as StatusBarController
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZImageViewItemVR
import com.zomato.ui.lib.UiLibDimenRes
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.init.ExceptionLoggerProvider as UILibInitializer
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.BaseVideoSnippetData
import com.zomato.ui.lib.utils.BaseSpacingConfigurationProvider as HomeListSpacingConfigProvider
import com.zomato.ui.lib.utils.RendererBuilder
import com.zomato.ui.lib.utils.autoscroll.ScrollToItemListener
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerType2VR
import com.zomato.android.zcommons.genericlisting.utils.SpacingMarginProvider as HeaderSpacingConfigProvider
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType24VR

open class HomeListGenericHeaderFragment : 
    BaseCommonsKitLazyStubFragment(),
    ScrollToItemListener,
    RefreshActionHelper.RefreshActionListener {

    /**
     * View references stay null until onStubViewCreated binds them, so every use below goes
     * through a null-safe call.
     */
    private var appBarLayout: AppBarLayout? = null
    private var nitroOverlayView: BaseNitroOverlay<NitroOverlayData>? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var topView: View? = null
    private var messageView: ZTextView? = null
    private var backArrow: ZIconFontTextView? = null
    private var snippetContainer: View? = null
    private var binding: GenericHeaderBinding? = null
    private var shouldScrollToTop = false
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var actionButton: ZButton? = null
    /**
     * Holds the listener last added to the app bar so that renderItems can remove it before adding
     * a new one.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    // Reloads the page whenever the reload event is posted on the event bus
    private val eventObserver = LiveEvent<Event> { _ ->
        viewModel.reloadPage()
    }

    /**
     * Observes the view lifecycle once onStubViewCreated starts it, and is handed to TimerType2VR
     * so timer rows can follow that lifecycle.
     */
    private val lifecycleObserver = ZLifecycleObserver()

    /**
     * Pixel offset from the top that scrollToItem leaves above the target row.
     */
    private val spacing = ResourceUtils.getDimensionPixelSize(DimenRes.scrollToItemOffset)

    /**
     * The repository gets the API action from the fragment arguments when there is one, and
     * otherwise only the commons tag. getInteractionSource calls requireActivity, so the first
     * access must happen while the fragment is attached; here that is the adapter build in
     * setupRecyclerViews.
     */
    protected val viewModel: MultiCardRemovalInteraction by lazy {
        ViewModelProvider(
            this,
            MultiCardRemovalInteraction.Factory(
                getApiActionData()?.let {
                    HomeListGenericRepoImpl(it, getCommonsTag())
                } ?: HomeListGenericRepoImpl(commonsKitTag = getCommonsTag()),
                getInteractionSource(),
                createSnippetCurator()
            )
        ).get(MultiCardRemovalInteraction::class.java)
    }

    /**
     * Each lazy adapter calls createAdapter separately, so the main list and the header list get
     * distinct instances that share the same renderer set.
     */
    protected val adapter: AdapterViewTypes by lazy {
        createAdapter()
    }

    private val bottomAdapter: AdapterViewTypes by lazy {
        createAdapter()
    }

    // True while the header title is not shown
    private val isContentHidden: () -> Boolean = {
        messageView?.visibility != View.VISIBLE
    }

    open fun createSnippetCurator(): HomeListGenericSnippetCurator {
        return HomeListGenericSnippetCurator()
    }

    private fun getStatusBarController(): StatusBarController? {
        return getFromParent(StatusBarController::class.java)
    }

    override fun onStubReady() {
        super.onStubReady()
        // A hidden title means the expanded dark header is showing, so the status bar is set to
        // non-light. Otherwise the default configuration applies, the same pair used by the scroll
        // callbacks in renderItems.
        if (isContentHidden()) {
            getStatusBarController()?.configureStatusBar(AtomicConfig(lightStatusBar = false), activity)
        } else {
            getStatusBarController()?.configureDefaultStatusBar(activity)
        }
    }

    private fun createAdapter(): AdapterViewTypes {
        // Renderers are built against the view model, so building an adapter also creates the view
        // model.
        return AdapterViewTypes(
            RendererBuilder.build(
                viewModel,
                mutableListOf(
                    V2ImageTextSnippetType24VR(),
                    TimerType2VR(lifecycleAware = lifecycleObserver),
                    ZImageViewItemVR(),
                    EmptySnippetVR()
                )
            )
        )
    }

    override fun getStubLayoutResId(): Int {
        return LayoutRes.fragmentHomeListGenericHeader
    }

    override val callbacks: CommonsFragmentCallbacks?
        get() = null

    override fun createBinding(inflatedView: View): ViewBinding {
        return GenericHeaderBinding.bind(inflatedView)
    }

    /**
     * Steps run in this order: views are bound, then the recycler views get their adapters,
     * observers are attached before fetchData starts the request, and the overlay is set up. The
     * app bar is hidden here and is shown again only by onListReady.
     */
    override fun onStubViewCreated(view: View, bundle: Bundle?) {
        actionButton = view.findViewById(IdRes.bottomButton)
        appBarLayout = view.findViewById(IdRes.appBarLayout)
        nitroOverlayView = view.findViewById(IdRes.nitroOverlay)
        recyclerView = view.findViewById(IdRes.recyclerView)
        coordinatorLayout = view.findViewById(IdRes.coordinatorLayout)
        topView = view.findViewById(IdRes.topView)
        messageView = view.findViewById(IdRes.headerTitle)
        backArrow = view.findViewById(IdRes.backArrow)
        snippetContainer = view.findViewById(IdRes.headerSnippetContainer)
        binding = getBinding<GenericHeaderBinding>()
        
        snippetContainer?.visibility = View.GONE
        
        setupRecyclerViews()
        observeData()
        viewModel.fetchData()
        setupOverlay()
        setupListeners()
        setupBackArrow()
        
        appBarLayout?.visibility = View.INVISIBLE
        
        // Paired with the unregister call in onDestroy.
        EventBus.getInstance().register(HomeListReloadEvent, eventObserver)
        lifecycleObserver.observe(this.viewLifecycleOwner.lifecycle)
    }

    private fun observeData() {
        observeLiveData(viewModel.pageResourceLD, viewLifecycleOwner) { handleResponse(it) }
        observeLiveData(viewModel.headerItemsLD, viewLifecycleOwner) { handleItems(it) }
        observeLiveData(viewModel.bottomButtonLD, viewLifecycleOwner) { handleButtonData(it) }
        observeLiveData(viewModel.bottomButtonContainerLD, viewLifecycleOwner) { handleBottomButtons(it) }
        observeLiveData(viewModel.responseConfigLD, viewLifecycleOwner) { handleBgColor(it) }
    }

    /**
     * Only the first item is used. A HeaderSnippetType1Data fills the collapsing header; any other
     * type is shown alone in the header recycler view. An empty list changes nothing, unlike a
     * null list in handleItems.
     */
    private fun renderItems(items: List<RecyclerItemData>) {
        val item = items.firstOrNull()
        if (item != null) {
            if (item is HeaderSnippetType1Data) {
                snippetContainer?.setVisibility(View.VISIBLE)
                // The click callback acts on the header's first right button and tracks it, and
                // getSafely is used so that an empty button list is read without an index error.
                coordinatorLayout?.let { coordinator ->
                    viewModel.setupHeaderSnippet(viewModel, coordinator, item) { _ ->
                        val itemData: ButtonData? = ListUtils2.getSafely(item.rightButtons, 0)
                        viewModel.handleClickAction(itemData?.clickAction)
                        UILibInitializer.getCommunicator()?.getTracker()
                            ?.trackButtonClick(ListUtils2.getSafely(item.rightButtons, 0))
                    }
                    // Each emission of header data would otherwise stack another offset listener
                    // on the app bar, and old listeners would keep toggling views.
                    offsetChangedListener?.let { appBarLayout?.removeOnOffsetChangedListener(it) }
                    // The two callbacks switch between a collapsed look (title shown, primary
                    // background, default status bar, primary icon colour on the arrow) and an
                    // expanded look (title hidden, expanded header colour, non-light status bar,
                    // background-coloured arrow).
                    appBarLayout?.addOnOffsetChangedListener(
                        viewModel.getOffsetChangedListener(
                            onScrolledAtTop = {
                                messageView?.visibility = View.VISIBLE
                                messageView?.bringToFront()
                                topView?.visibility = View.VISIBLE
                                appBarLayout?.setBackground(ResourceUtils.getColorDrawable(ColorRes.colorPrimaryBackground))
                                getStatusBarController()?.configureStatusBar(AtomicConfig.getDefaultStatusBarConfig(), activity)
                                backArrow?.setTextColor(
                                    ResourceUtils.getColor(
                                        context,
                                        ColorRes.colorPrimaryIcon
                                    )
                                )
                            },
                            onScrolledAwayFromTop = {
                                messageView?.visibility = View.INVISIBLE
                                topView?.setVisibility(View.GONE)
                                appBarLayout?.setBackground(
                                    ResourceUtils.getColorDrawable(ColorRes.colorExpandedHeader)
                                )
                                getStatusBarController()?.configureStatusBar(AtomicConfig(lightStatusBar = false), activity)
                                backArrow?.setTextColor(
                                    ResourceUtils.getColor(
                                        context,
                                        ColorRes.colorPrimaryBackground
                                    )
                                )
                            },
                            shouldUseContentHidden = isContentHidden
                        ).also { offsetChangedListener = it }
                    )
                }
            } else {
                binding?.headerRecyclerView?.visibility = View.VISIBLE
                // The header list always holds exactly this one item.
                bottomAdapter.setData(listOf<RecyclerItemData>(item))
            }
        }
    }

    /**
     * Tracking happens first, so a click is recorded even when the fragment is detached or the
     * activity is finishing or destroyed and the action is skipped.
     */
    private fun onBottomButtonClick(
        itemData: ButtonData,
        view: View
    ) {
        UILibInitializer.getCommunicator()?.getTracker()?.trackButtonClick(itemData)
        if (this.isAdded) {
            activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    itemData.clickAction?.let { actionItemData ->
                        resolveClickAction(
                            actionItemData,
                            ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs after the first layout of the filled list: the overlay is set to type 0 and the app bar
     * that was hidden since view creation becomes visible.
     */
    private fun onListReady(it: RecyclerView) {
        overlay?.setOverlayType(0)
        appBarLayout?.visibility = View.VISIBLE
    }

    /**
     * Hook for subclasses. It runs once in setupRecyclerViews and again before every data set in
     * onSuccess, so overrides must tolerate repeated calls.
     */
    open fun onListSetup() {}

    private fun handleResponse(it: NetworkResource<List<RecyclerItemData>>) {
        when (it.status) {
            NetworkResource.Status.SUCCESS -> {
                onSuccess(it)
            }
            NetworkResource.Status.ERROR -> {
                onError()
            }
            NetworkResource.Status.LOADING -> {
                onLoading()
            }
        }
    }

    /**
     * A null value clears the header list and hides both header views; a non-null list is passed
     * on to renderItems.
     */
    private fun handleItems(it: List<RecyclerItemData>?) {
        if (it != null) {
            renderItems(it)
        } else {
            binding?.headerRecyclerView?.visibility = View.GONE
            snippetContainer?.visibility = View.GONE
            bottomAdapter.setData(emptyList<RecyclerItemData>())
        }
    }

    /**
     * Null emissions are ignored, so the previous button stays. Showing a single button hides the
     * multi-button container.
     */
    private fun handleButtonData(it: ButtonData?) {
        if (it == null) return
        setButtonData(it)
        binding?.multiButtonContainer?.visibility = View.GONE
        
        // The margin is chosen after setButtonData has run, so it follows the button's visibility
        // as that call leaves it.
        val recyclerViewBottomMarginDimen = if (actionButton?.visibility == View.VISIBLE) {
            DimenRes.bottomMarginWithButton
        } else {
            DimenRes.defaultMargin
        }
        
        ViewUtils2.updateMarginsFromRes(
            recyclerView,
            bottomMargin = recyclerViewBottomMarginDimen
        )
    }

    /**
     * Null emissions are ignored. The margin is read after renderBottomButtons has run, so it
     * reflects whether the multi-button container ended up visible. When both button LiveData
     * values emit, the margin set by the later one stays.
     */
    private fun handleBottomButtons(bottomButtonContainer: BottomButtonContainer?) {
        if (bottomButtonContainer == null) return
        renderBottomButtons(bottomButtonContainer)
        
        val recyclerViewBottomMarginDimen = if (binding?.multiButtonContainer?.visibility == View.VISIBLE) {
            DimenRes.bottomMarginWithButton
        } else {
            DimenRes.defaultMargin
        }
        
        ViewUtils2.updateMarginsFromRes(
            recyclerView,
            bottomMargin = recyclerViewBottomMarginDimen
        )
    }

    /**
     * The colour is applied only when the config, its bgColor, the context and the parsed colour
     * are all non-null. Otherwise the current background stays.
     */
    private fun handleBgColor(config: HomeListGenericResponseConfig?) {
        if (config == null) return
        config.bgColor?.let {
            context?.let { ctx ->
                ViewUtils2.getColorFromData(ctx, it)?.let { colorInt ->
                    recyclerView?.setBackgroundColor(colorInt)
                }
            }
        }
    }

    /**
     * With at least one button, the single-button container is hidden and the multi-button
     * container is rebuilt. With a null or empty list, only the multi-button container is hidden.
     */
    private fun renderBottomButtons(response: BottomButtonContainer) {
        if (response.buttonItems?.getItems()?.isNotEmpty() == true) {
            // Returns before any view is touched, so a detached fragment keeps its current button
            // state.
            if (context == null) return
            
            binding?.bottomButtonContainer?.visibility = View.GONE
            binding?.multiButtonContainer?.visibility = View.VISIBLE
            // Only the exact string "vertical" gives a vertical stack; any other value, or null,
            // gives a horizontal row.
            binding?.multiButtonContainer?.orientation = if (response.buttonItems?.getOrientation() == "vertical") {
                LinearLayout.VERTICAL
            } else {
                LinearLayout.HORIZONTAL
            }
            
            // Falls back to the primary background colour when the data has no colour or it cannot
            // be parsed.
            context?.let { ctx ->
                binding?.multiButtonContainer?.let { view ->
                    ViewUtils2.getColorFromData(ctx, response.bgColor)?.let {
                        view.setBackgroundColor(it)
                    } ?: view.setBackgroundColor(
                        ContextCompat.getColor(
                            ctx,
                            ColorRes.colorPrimaryBackground
                        )
                    )
                }
            }
            
            // Clearing first keeps a repeated emission from adding a second copy of the buttons.
            binding?.multiButtonContainer?.removeAllViews()
            response.buttonItems?.getItems()?.forEachIndexed { index, buttonData ->
                val item = context?.let { ctx ->
                    ZMultilineButton(ctx).apply {
                        // In a row, width 0 with weight 1 splits the width evenly, so three
                        // buttons each get a third of it before margins. In a column, each button
                        // fills the width.
                        layoutParams = LinearLayout.LayoutParams(
                            if (response.buttonItems?.getOrientation() == "vertical") LinearLayout.LayoutParams.MATCH_PARENT else 0,
                            ResourceUtils.getDimensionPixelSize(DimenRes.bottomButtonHeight),
                            1f
                        )
                        setMultiLineButtonData(buttonData)
                        // Horizontal buttons get a gap after every button but the last
                        if (response.buttonItems?.getOrientation() != "vertical" &&
                            index + 1 != (response.buttonItems?.getItems()?.size ?: 0)
                        ) {
                            // For example, with three horizontal buttons, indices 0 and 1 get the
                            // right margin and index 2 does not.
                            ViewUtils2.updateMargins(
                                this,
                                rightMargin = this.context.resources.getDimensionPixelOffset(
                                    UiLibDimenRes.bottomButtonSpacing
                                )
                            )
                        }
                    }
                }
                
                item?.setOnClickListener { view ->
                    onBottomButtonClick(buttonData, view)
                }
                binding?.multiButtonContainer?.addView(item)
            }
        } else {
            binding?.multiButtonContainer?.visibility = View.GONE
        }
    }

    /**
     * The action button reads its currentData at click time, so it always acts on the most recent
     * setButtonData.
     */
    private fun setupListeners() {
        actionButton?.setOnClickListener { _ ->
            val currentActionButton = actionButton
            currentActionButton?.currentData?.let { currentData ->
                currentData.clickAction?.let { actionItemData ->
                    if (isAdded) {
                        // A missing activity counts as unavailable, so the action is skipped.
                        val hasActivitySafe =
                            activity?.let {
                                it.isFinishing.not() && !it.isDestroyed
                            } ?: false
                        if (hasActivitySafe) {
                            resolveClickAction(
                                actionItemData,
                                ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }
            // Tracking runs whether or not the action above was resolved.
            UILibInitializer.getCommunicator()?.getTracker()?.trackButtonClick(actionButton?.currentData)
        }

        // Restaurant card timers are refreshed in place before the view model reloads the data.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            refreshRestaurantCards()
            viewModel.refreshData()
        }
    }

    /**
     * Stops the swipe spinner. Null data shows the same overlay type that onError uses.
     */
    open fun onSuccess(it: NetworkResource<out List<RecyclerItemData>>) {
        binding?.swipeRefreshLayout?.setRefreshing(false)
        
        val list = it.data
        if (list != null) {
            // The top margin depends on the first item. If it is an ImageTextSnippetDataType12 or
            // a BaseVideoSnippetData, defaultMargin is used; any other type gets listTopMargin.
            ViewUtils2.updateMarginsFromRes(
                recyclerView,
                topMargin = if (ListUtils2.getSafely(list, 0) !is ImageTextSnippetDataType12 &&
                    ListUtils2.getSafely(list, 0) !is BaseVideoSnippetData
                ) {
                    DimenRes.listTopMargin
                } else {
                    DimenRes.defaultMargin
                }
            )
            onListSetup()
            adapter.setData(list)
            // onListReady is deferred until the recycler view has laid out the new data, so the
            // app bar appears only once rows exist.
            recyclerView?.let { rv -> ViewUtils2.runAfterLayout(rv) { onListReady(rv) } }
            if (shouldScrollToTop) {
                recyclerView?.scrollToPosition(0)
                shouldScrollToTop = false
            }
        } else {
            updateNitroOverlay(1, ColorRes.colorPrimaryBackground)
        }
    }

    /**
     * The spinner is stopped so that a failed pull-to-refresh does not leave it running.
     */
    open fun onError() {
        binding?.swipeRefreshLayout?.setRefreshing(false)
        updateNitroOverlay(1, ColorRes.colorPrimaryBackground)
    }

    /**
     * The view model decides between the full-page overlay and the swipe spinner. If the spinner
     * is already running, it is left untouched rather than restarted.
     */
    open fun onLoading() {
        if (viewModel.shouldShowFullPageLoader()) {
            updateNitroOverlay(2, ColorRes.colorPrimaryBackground)
        } else if (binding?.swipeRefreshLayout?.isRefreshing == true) {
            // Already refreshing
        } else {
            binding?.swipeRefreshLayout?.setRefreshing(true)
        }
    }

    /**
     * The initial overlay type matches the one onLoading uses for the full-page loader, so the
     * overlay shows that state from creation until onListReady sets type 0.
     */
    private fun setupOverlay() {
        overlay = nitroOverlayView
        overlay?.let { nitroOverlay ->
            nitroOverlay.setItem(
                NitroOverlayData().apply {
                    setOverlayType(2)
                    setProgressBarType(1)
                    setNoContentViewType(5)
                    setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))
                }
            )
        }
        // A click on the overlay reloads the page through the view model, as a reload event from
        // the bus does.
        overlay?.setOverlayClickInterface { _ ->
            viewModel.reloadPage()
        }
    }

    /**
     * The flag comes from the arguments written by create; if it is missing, getBoolean yields
     * false. When it is false, only backButton is hidden, and backArrow keeps its layout
     * visibility.
     */
    open fun setupBackArrow() {
        val shouldShowBackArrow = arguments?.getBoolean("should_show_back_arrow")
        if (shouldShowBackArrow == true) {
            backArrow?.visibility = View.VISIBLE
            // Starts in the colour that the expanded-header callback in renderItems also uses.
            backArrow?.setTextColor(
                ResourceUtils.getColor(
                    context,
                    ColorRes.colorPrimaryBackground
                )
            )
            backArrow?.setOnClickListener {
                activity?.onBackPressed()
            }
            binding?.backButton?.visibility = View.VISIBLE
            binding?.backButton?.setOnClickListener {
                activity?.onBackPressed()
            }
        } else {
            binding?.backButton?.visibility = View.GONE
        }
    }

    /**
     * Each layout manager reads items through its own adapter's provider, so span lookups on
     * either list see that list's items. The main list gets its layout manager, decoration and
     * onListSetup before its adapter.
     */
    private fun setupRecyclerViews() {
        recyclerView?.let { view ->
            val manager: LinearLayoutManager =
                SpanLayoutConfigGridLayoutManager(
                    context,
                    itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                        override fun getItemAtPosition(position: Int): Any? {
                            return adapter.getItem(position)
                        }
                    }
                )
            manager.isItemPrefetchEnabled = true
            view.layoutManager = manager
        }
        addItemDecoration()
        onListSetup()
        recyclerView?.setAdapter(adapter)
        binding?.headerRecyclerView?.setAdapter(bottomAdapter)
        binding?.headerRecyclerView?.let { view ->
            val manager: LinearLayoutManager =
                SpanLayoutConfigGridLayoutManager(
                    context,
                    itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                        override fun getItemAtPosition(position: Int): Any? {
                            return bottomAdapter.getItem(position)
                        }
                    }
                )
            manager.isItemPrefetchEnabled = true
            view.layoutManager = manager
        }
        // A fixed size lets the header list skip re-measuring itself when its single item changes.
        binding?.headerRecyclerView?.setHasFixedSize(true)
        binding?.headerRecyclerView?.addItemDecoration(
            SpacingItemDecoration(
                HeaderSpacingConfigProvider(
                    ResourceUtils.getDimensionPixelOffset(DimenRes.headerItemSpacing),
                    bottomAdapter
                )
            )
        )
    }

    /**
     * Open so subclasses can replace the main list's spacing. It is called once, from
     * setupRecyclerViews.
     */
    open fun addItemDecoration() {
        recyclerView?.addItemDecoration(SpacingItemDecoration(HomeListSpacingConfigProvider(adapter)))
    }

    /**
     * Sends the RefreshTimer payload so that only the timer part of each restaurant card rebinds.
     * indexOf matches by equality, so equal cards resolve to the first matching position.
     */
    private fun refreshRestaurantCards() {
        adapter.getItems().filterIsInstance<V2RestaurantCardDataType8>()
            .forEach {
                val index = adapter.getItems().indexOf(it)
                if (index != -1) {
                    adapter.notifyItemChanged(
                        index,
                        TimerSnippetType6Data.RefreshTimer
                    )
                }
            }
    }

    /**
     * color is a colour resource id. It is applied to the overlay's background only when
     * useColorAsNitroIcon is true, so callers in this class that leave the flag false change only
     * the overlay type. The progress bar type is reset to 1 on every call.
     */
    protected fun updateNitroOverlay(overlayType: Int, color: Int, useColorAsNitroIcon: Boolean = false) {
        if (useColorAsNitroIcon) {
            overlay?.let {
                val data = it.getData()
                if (data != null) {
                    context?.let { ctx -> data.setBackgroundColor(ContextCompat.getColor(ctx, color)) }
                }
                it.setItem(data)
            }
        }
        overlay?.setOverlayType(overlayType)
        overlay?.setProgressBarType(1)
    }

    /**
     * The position is looked up in the last page data held by the view model, not in the adapter.
     * The app bar is collapsed first so that the offset is measured below the collapsed header. A
     * layout manager of another type gives no scroll.
     */
    override fun scrollToItem(actionData: ScrollToItemActionData) {
        val items: List<RecyclerItemData>? = viewModel.pageResourceLD.value?.data
        val wantedItem = findItemPosition(items, actionData)
        if (wantedItem != null && wantedItem != -1) {
            appBarLayout?.setExpanded(false)
            (recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)
                ?.scrollToPositionWithOffset(wantedItem, spacing)
        }
    }

    open fun setButtonData(buttonData: ButtonData) {
        actionButton?.let { button ->
            button.setButtonData(buttonData)
        }
    }

    /**
     * Returns null when items is null and -1 when no identifiable item matches. For example, items
     * with ids "a" and "b" and an action id "b" give 1.
     */
    fun findItemPosition(items: List<RecyclerItemData>?, scrollToItemActionData: ScrollToItemActionData): Int? {
        return items?.let {
            it.indexOfFirst { recyclerItemData ->
                recyclerItemData is IdentifiableData && recyclerItemData.id == scrollToItemActionData.id
            }
        }
    }

    /**
     * Yields null when the stored argument is missing or is not a HomeListApiActionData, in which
     * case the view model's repository is built without action data.
     */
    private fun getApiActionData(): ApiCallActionData? {
        return (arguments?.getSerializable("api_action_data") as? HomeListApiActionData)?.actionData
    }

    protected fun getBaseRecyclerView(): ZTouchInterceptRecyclerView? {
        return recyclerView
    }

    /**
     * requireActivity throws if the fragment is not attached, so this is valid only between attach
     * and detach.
     */
    fun getInteractionSource(): InteractionSourceConfig {
        return InteractionSourceConfig(
            sourceIdentifier = getCommonsTag(),
            activity = requireActivity(),
            interactionSource = "key_interaction_source_generic_cart"
        )
    }

    override fun onDestroy() {
        EventBus.getInstance()
            .unregister(HomeListReloadEvent, eventObserver)
        super.onDestroy()
    }

    companion object {
        /**
         * The keys written here are the ones read back by getApiActionData, setupBackArrow and the
         * commons tag helpers, so renaming a key means changing its reader as well.
         */
        fun create(
            extraParams: HashMap<String, String>?,
            subTabPageType: String,
            apiActionData: HomeListApiData?,
            shouldShowBackArrow: Boolean?,
            commonsKitTag: String
        ): HomeListGenericHeaderFragment {
            return HomeListGenericHeaderFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("key_extra_params", extraParams)
                    putString("sub_tab_page_type", subTabPageType)
                    putSerializable("api_action_data", apiActionData)
                    putSerializable("should_show_back_arrow", shouldShowBackArrow)
                    BaseCommonsKitLazyStubFragment.putCommonsTag(commonsKitTag, this)
                }
            }
        }
    }
}
