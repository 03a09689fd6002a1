/*
 * Renders a server-driven listing page: it builds a view model whose repository calls the listing
 * API, then observes the view model's streams to fill the recycler, toolbar header, background,
 * CTA and bottom buttons, overlay, dialogs, toasts, snackbars and pull-to-refresh view.
 * onViewCreated fixes the setup order: arguments are read first, then the view model is created
 * and observed, the adapter and recycler decorations are built, data is fetched, and the
 * pull-to-refresh helper is attached last. Clicks from the header, buttons and dialogs go either
 * to the action handler or to resolveActionItem. Item changes are applied either by a DiffUtil
 * pass over the adapter's own item list or by targeted notifyItemChanged payloads. Many callbacks
 * first check that the fragment is added and that its activity is neither finishing nor destroyed.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.graphics.DashPathEffect
import android.graphics.PathEffect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.android.zcommons.genericlisting.data.EmptyStateEvent
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepo
import com.zomato.android.zcommons.genericlisting.utils.ActionHandler
import com.zomato.android.zcommons.genericlisting.utils.AutoRefreshData
import com.zomato.android.zcommons.genericlisting.utils.GenericListingActionHandlerImpl
import com.zomato.android.zcommons.genericlisting.utils.GenericListingListUpdateCallback
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPageDiffUtilCallback
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPullToRefreshHelper
import com.zomato.android.zcommons.genericlisting.utils.GenericListingRendererFactory
import com.zomato.android.zcommons.genericlisting.utils.SpacingMarginProvider
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingVM
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingVMImpl
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.RightToggleActionsToolbarData
import com.zomato.android.zcommons.tabbed.home.base.ToolbarTitleUpdater
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.GenericListingEvents
import com.zomato.android.zcommons.utils.GenericListingReceiver
import com.zomato.android.zcommons.utils.GenericSnackBarHelper
import payments.zomato.paymentkit.common.EventObserver
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.lifecycle.LiveEvent
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.DashedBorderData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.snippets.dialog.ZDialog
import com.zomato.ui.atomiclib.utils.AlertShowUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ApiActionHolder
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.ActionSourceHolder
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshData
import com.zomato.ui.lib.data.pulltorefresh.PullToRefreshView
import com.zomato.ui.lib.molecules.toolbar.ToolbarActionListener
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundColorItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.BaseBorderConfigProvider
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.SpanInfo
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredGridRvLayoutManager
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshHelper
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshListener
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType7VR
import java.util.concurrent.TimeUnit
import java.lang.ref.WeakReference
import okhttp3.Request

/**
 * Acts as its own action source, animation controller and lifecycle notifier for the renderers it
 * hands itself to. It registers a download-complete receiver in onResume and removes it in
 * onPause.
 */
class GenericListingFragment :
        BaseCommonsKitFragment(),
        ActionSourceData,
        GenericListingReceiver.StatusBarAware,
        ActionSourceHolder,
        BaseAnimController,
        LifecycleEventNotifier {

    /**
     * Raw request body from the GENERIC_POST_BODY argument, passed unchanged to the repository
     * together with the URL and both parameter strings.
     */
    private var genericPostBody: String? = null
    /**
     * Header from the HEADER_DATA argument, bound once in onViewCreated. Later headers arrive
     * through the view model and are bound directly without being stored here.
     */
    private var headerData: HeaderData? = null

    /**
     * Holds at most one child, the rendered pull-to-refresh snippet, because setupPullToRefresh
     * clears the container before adding to it. updateLoadingState reads that child at index 0.
     */
    private var pullToRefreshContainer: FrameLayout? = null
    /**
     * Running sum of vertical scroll deltas from scrollListener, reset to 0 only when a new
     * listener is created. For example, scrolling down 120 px and back up 120 px returns it to 0,
     * which shows the pull-to-refresh container again.
     */
    private var scrollY: Int = 0
    /**
     * Created at most once per view; onDestroyView removes it from the recycler and nulls it so
     * the next view gets a fresh listener and a fresh scrollY.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned in setupPullToRefreshHelper, the last step of onViewCreated. Before that, bind,
     * resetScroll and onRevealAnimationEnd calls through it do nothing.
     */
    private var pullToRefreshHelper: PullToRefreshHelper? = null
    private var backgroundView: FrameLayout? = null
    /**
     * Colour from the BG_COLOR_DATA argument. It is the initial page background, the last fallback
     * for the toolbar colour, and the overlay background.
     */
    private var bgColorData: ColorData? = null
    /**
     * Read with a safe cast, so a missing or non-Boolean IS_V18 argument gives null, and null
     * behaves the same as false when padding is chosen.
     */
    private var isV18: Boolean? = null

    /**
     * Does the real work for getVisibleFraction, animateVisibleItems and the resume or pause
     * dispatch made from onResume and onPause.
     */
    private val animController = CommonsBaseAnimControllerImpl()
    /**
     * Default relative endpoint for the repository, replaced only when the GENERIC_URL argument is
     * present.
     */
    private var genericUrl = "v2/generic-listing-page"

    /**
     * Lazy so a single instance is shared by the register call in onResume and the unregister call
     * in onPause.
     */
    private val receiver by lazy { GenericListingReceiver(this) }

    /**
     * paddingLarge serves both as the recycler's side and top padding on V18 pages and as the
     * spacing handed to SpacingMarginProvider.
     */
    private val paddingLarge = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    private val paddingSmall = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * paddingBottom is the recycler's bottom padding for the grid layout, while bottomPadding
     * replaces it when the staggered layout is set up.
     */
    private val paddingBottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    private val bottomPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    /**
     * Bound from the button stream. It is hidden whenever a bottom button is bound, and nothing
     * here shows it again.
     */
    private var ctaButton: ZButton? = null

    private var bottomButton: ZButton? = null
    private var bottomContainer: LinearLayout? = null
    /**
     * Lazy so the same LiveEvent instance is registered on GenericListingEvents in onViewCreated
     * and unregistered in onDestroyView.
     */
    private val eventObserver by lazy { createEventObserver(this) }

    /**
     * Declared as the interface, but setupAdapter casts it to GenericListingVMImpl, so it must be
     * created by initializeViewModel first.
     */
    private var viewModel: GenericListingVM? = null
    /**
     * Set in setupAdapter. Until then, every click routed through it is dropped by the null-safe
     * calls.
     */
    private var actionHandler: ActionHandler? = null
    internal var adapter: AdapterViewTypes? = null
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Stays null unless the GENERIC_QUERY_PARAMS argument is present, and is then passed to the
     * repository as is.
     */
    private var genericQueryParams: String? = null
    private var genericPostBackParams: String? = null

    /**
     * Shows the bottom button bar and hides the CTA button once container data carries a button.
     * Without button data, only the bar is hidden and the CTA keeps its current visibility. The
     * bar colour comes from the container's own colour, falling back to the page colour currently
     * held by the view model. If neither resolves, the previous background is left in place.
     */
    private fun bindBottomButton(container: BottomButtonContainer?) {
        val buttonData = container?.buttonData
        if (buttonData == null) {
            bottomContainer?.visibility = View.GONE
            return
        }
        bottomButton?.setButtonData(buttonData)
        context?.let { context ->
            ViewUtils.getColor(context, container.bgColor ?: viewModel?.getBgColorLiveData()?.value)?.let {
                bottomContainer?.setBackgroundColor(it)
            }
        }
        bottomButton?.let { button ->
            button.setOnClickListener { view ->
                onBottomButtonClicked(buttonData, view)
            }
        }
        ctaButton?.visibility = View.GONE
        bottomContainer?.visibility = View.VISIBLE
    }

    /**
     * Forwards the bound button's click action to the action handler; the view argument is not
     * read.
     */
    private fun onBottomButtonClicked(buttonData: ButtonData, view: View?) {
        actionHandler?.handleClickAction(buttonData.clickAction)
    }

    /**
     * Called with the argument header during setup and again for every header from the view model;
     * null leaves the toolbar as it is. Only a ZToolBarActivity host gets its toolbar configured,
     * but the status bar colour is applied for any host activity whenever the chosen colour
     * resolves.
     */
    private fun bindHeader(data: HeaderData?) {
        if (data == null) return
        // Header colour falls back to the page colour, then to the colour passed in the arguments
        val toolbarBgColor = data.getBgColor() ?: viewModel?.getBgColorLiveData()?.value ?: bgColorData
        (activity as? ZToolBarActivity)?.let { toolBarActivity ->
            if (!ListUtils.isNullOrEmpty(data.getRightToggleButtons())) {
                // Mutates each toggle button in place, setting only the last spacing value of its
                // layout config to the toggle spacing dimension, so binding the same header twice
                // gives the same result.
                data.getRightToggleButtons()?.forEach {
                    it.layoutConfig = LayoutConfigData(0, 0, 0, com.zomato.ui.atomiclib.R.dimen.toggle_button_spacing)
                }
                toolBarActivity.setupToolbarWithToggleActions(
                    RightToggleActionsToolbarData(data.getRightActions(), data.getRightToggleButtons()),
                    object : ToolbarActionListener {
                        override fun onToggleButtonClicked(data: ToggleButtonData?, currentState: String?, view: View?) {
                            // "collection" toggles are handled with the view model's tracking
                            // source and skip the resolver below when their action type is
                            // "manage_collection". Bookmark toggles are handled without a tracking
                            // source. Any other toggle type only gets haptic feedback before its
                            // action is resolved.
                            when (data?.toggleType) {
                                "collection" -> {
                                    ZCommonsInit.getCommunicator()
                                        .handleToggleAction(data, currentState, null, viewModel?.getTrackingSource())
                                    if (data?.clickAction?.actionType == "manage_collection") {
                                        return
                                    }
                                }
                                "bookmark", "dish_bookmark" -> {
                                    ZCommonsInit.getCommunicator()
                                        .handleToggleAction(data, currentState, null, null)
                                }
                                else -> {
                                    performHaptic(view)
                                }
                            }
                            // Runs after the type-specific handling for every toggle that reaches
                            // this point, resolving its click action through the crystal resolver
                            // flow.
                            data?.clickAction?.let {
                                resolveActionItem(it, ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
                            }
                        }

                        override fun onIconClicked(data: IconData?, view: View?) {
                            performHaptic(view)
                            data?.clickAction?.let {
                                resolveActionItem(it, ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
                            }
                        }
                    },
                    toolbarBgColor
                )
            } else {
                // A missing title or a missing first button yields an empty string rather than
                // skipping the toolbar setup.
                val toolbarTitle = data.getTitle()?.text ?: ""
                val buttonText = data.getButtons()?.let { ListUtils.getSafeItem(it, 0) }?.text ?: ""
                val alignment = data.getTitle()?.alignment
                // The comparison ignores case, so "Center" and "CENTER" also count as centred. The
                // negated flag is what goes to setupToolbar.
                val isCenterAligned = alignment != null && alignment.equals("center", true)
                toolBarActivity.setupToolbar(
                    toolbarTitle,
                    buttonText,
                    View.OnClickListener { view ->
                        onHeaderButtonClicked(data, view)
                    },
                    !isCenterAligned,
                    0,
                    View.OnClickListener { onNavigateBack() },
                    toolbarBgColor
                )
            }
        }
        context?.let { context ->
            ViewUtils.getColor(context, toolbarBgColor)?.let {
                activity?.window?.statusBarColor = it
            }
        }
    }

    /**
     * Uses the first header button's action, the same button whose text was shown;
     * performActionItem ignores a null action.
     */
    private fun onHeaderButtonClicked(headerData: HeaderData, view: View?) {
        performActionItem(headerData.getButtons()?.let { ListUtils.getSafeItem(it, 0) }?.clickAction)
    }

    /**
     * Back navigation works only when the host is an AppCompatActivity; otherwise the click does
     * nothing.
     */
    private fun onNavigateBack() {
        (this.activity as? AppCompatActivity)?.onBackPressed()
    }

    /**
     * Renders the pull-to-refresh model outside the list, using the adapter's own renderer, into
     * the dedicated container. The container is emptied first, so a null model, non-recycler data,
     * or data without a renderer leaves it empty. Once the view has been measured, the list is
     * animated down by the container's height to reveal it, and the helper is bound to the live
     * activity with the data.
     */
    private fun setupPullToRefresh(model: PullToRefreshModel?) {
        val container = pullToRefreshContainer ?: return
        container.removeAllViews()
        val data = model?.getData() as? RecyclerItemData ?: return
        // Returns without rendering when setupAdapter has not run yet or no renderer matches the
        // data.
        val renderer = adapter?.getViewRenderer(data) ?: return
        val holder = renderer.createViewHolder(container)
        renderer.bindView(data, holder)
        val view = holder.itemView
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container.addView(view)
        // Runs once, just before the next draw, when the container has been laid out; reading
        // container.height earlier would give 0 and the reveal animation would not move.
        OneShotPreDrawListener.add(container) {
            animateShow(container.height.toFloat())
            (this@GenericListingFragment as? Fragment)?.takeIf { it.isAdded }?.activity?.takeUnless {
                val activity = it
                activity.isFinishing || activity.isDestroyed
            }?.let {
                pullToRefreshHelper?.bind(it, data)
            }
        }
    }

    /**
     * Builds the helper with a listener that, on each refresh, applies the model's actions,
     * optionally scrolls back to the top, asks the first video snippet to play, and schedules the
     * next automatic refresh. State changes are mirrored onto the rendered pull-to-refresh view.
     */
    private fun setupPullToRefreshHelper() {
        pullToRefreshHelper = GenericListingPullToRefreshHelper(object : PullToRefreshListener {
            override fun onRefreshTriggered(activity: FragmentActivity, model: RecyclerItemData, adapter: AdapterViewTypes) {
                if (activity.isFinishing || activity.isDestroyed) return
                if (model is PullToRefreshData) {
                    handlePullToRefreshModel(model)
                    val recycler = recyclerView
                    if (recycler != null && model.getShouldResetScroll() == true) {
                        pullToRefreshHelper?.resetScroll(recycler)
                    }
                }
                notifyVideoPlay()
                // Each trigger posts one delayed refresh using the auto-refresh data current at
                // that moment. A null interval posts nothing.
                scheduleRefresh(viewModel?.getAutoRefreshLiveData()?.value)
            }

            override fun onRefreshStateChanged(isRefreshing: Boolean) {
                updateLoadingState(isRefreshing)
            }
        })
        // The scroll listener is attached only after the helper exists, so visibility toggling
        // starts together with refresh handling.
        createScrollListener()
        scrollListener?.let { recyclerView?.addOnScrollListener(it) }
    }

    /**
     * Returns the existing listener if there is one, so scrollY is reset only when a listener is
     * newly created.
     */
    private fun createScrollListener(): RecyclerView.OnScrollListener? {
        if (scrollListener == null) {
            scrollY = 0
            // The pull to refresh view is only shown while the list is scrolled to the top
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Visibility depends on exact equality with zero. For example, dy of +50
                    // followed by -50 shows the container, while +50 alone hides it.
                    scrollY += dy
                    pullToRefreshContainer?.visibility = if (scrollY == 0) View.VISIBLE else View.GONE
                }
            }
        }
        return scrollListener
    }

    /**
     * Replaces the recycler's layout manager with a vertical staggered grid whose column count is
     * the largest sectionCount across snippet responses, counting each missing value as 1. For
     * example, counts 2 and 4 give 4 columns. Sections of every "staggered_horizontal" response
     * are collected with their response's section count stamped as spanCount, and getSpanSize maps
     * items onto them by id.
     */
    private fun setupStaggeredLayout() {
        val maxSpanCount = viewModel?.getSnippetResponses()?.maxOf {
            it.layoutData?.sectionCount ?: 1
        } ?: 1
        val staggered = viewModel?.getSnippetResponses()?.filter {
            it.layoutData?.layoutType == "staggered_horizontal"
        }
        val containers = arrayListOf<SectionsData>()
        staggered?.forEach { data ->
            data.layoutData?.sectionsData?.let {
                it.forEach { container ->
                    container.spanCount = data.layoutData?.sectionCount ?: 1
                }
                containers.addAll(it)
            }
        }

        val manager =
            StaggeredGridRvLayoutManager(StaggeredGridRvLayoutManager.Orientation.VERTICAL, maxSpanCount)
        manager.setAutoMeasureEnabled(true)
        manager.setSpanSizeLookup(
            StaggeredGridRvLayoutManager.SpanSizeLookup { position ->
                getSpanSize(containers, maxSpanCount, position)
            }
        )
        // The staggered page fills the parent height, uses page-side horizontal padding, and takes
        // bottomPadding. The second setPadding keeps the sides set by the first.
        recyclerView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        recyclerView?.layoutManager = manager
        recyclerView?.let {
            it.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                it.paddingTop,
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                it.paddingBottom
            )
        }
        recyclerView?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottomPadding)
        }
    }

    /**
     * Positions with no item take the full width and one row. An empty snippet spans its section's
     * spanCount (or 1) across a height of twice the column count. Other items are matched to their
     * section by identification id, and unmatched items take 1 by 1.
     */
    private fun getSpanSize(containers: List<SectionsData>, maxSpanCount: Int, position: Int): SpanInfo {
        val recyclerItem = adapter?.getItem(position) ?: return SpanInfo(maxSpanCount, 1)
        val id = (recyclerItem as? IdentificationDataHolder)?.identificationData?.id
        val container = containers.firstOrNull { section -> section.getId() == id }
        if (recyclerItem is EmptySnippetData) {
            return SpanInfo(container?.spanCount ?: 1, maxSpanCount * 2)
        }
        // Section spans are scaled from the section's own span count to the page's span count
        val spanSize = container?.width?.let { it * (maxSpanCount / container.spanCount) } ?: 1
        // Uses the same integer scale factor as the width. For example, with 4 page columns and a
        // section spanCount of 2, a 1 by 1 cell becomes 2 by 2. With a spanCount of 3 the factor
        // is 4 / 3 = 1, so the cell stays 1 by 1.
        val rowSpan = container?.height?.let { it * (maxSpanCount / container.spanCount) } ?: 1
        return SpanInfo(spanSize, rowSpan)
    }

    /**
     * Inflates the listing layout without attaching it; the fragment manager adds the returned
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_generic_listing, container, false)

    /**
     * Undoes the view-scoped registrations from onViewCreated. Nulling the listener makes the next
     * view create a new one with scrollY back at 0.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getInstance().unregister(GenericListingEvents, eventObserver)
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        scrollListener = null
    }

    /**
     * The order below matters: arguments feed the repository, the adapter needs the view model,
     * the decorations need the adapter, and the fetch and helper setup come after the recycler is
     * ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ctaButton = view.findViewById(R.id.cta_button)
        overlay = view.findViewById(R.id.error_screen)
        recyclerView = view.findViewById(R.id.recycler)
        backgroundView = view.findViewById(R.id.background)
        pullToRefreshContainer = view.findViewById(R.id.pullToRefreshContainer)
        bottomButton = view.findViewById(R.id.button)
        bottomContainer = view.findViewById(R.id.bottom_container)
        // Must run before initializeViewModel, since the repository is built from the URL,
        // parameters and body read here.
        readArguments()
        // Header and background from the arguments are shown before any data is loaded.
        bindHeader(headerData)
        setBackground(bgColorData)
        initializeViewModel()
        observeViewModel()
        // Runs after initializeViewModel because it casts the view model and hands it to the
        // action handler.
        setupAdapter()
        // Runs after setupAdapter, since the margin decoration is added only when an adapter
        // exists and the recycler is given that adapter.
        initializeViews()
        fetchData()
        EventBus.getInstance().register(GenericListingEvents, eventObserver)
        // Attached last so the helper and the scroll listener are tied to a recycler that already
        // has its layout manager and adapter.
        setupPullToRefreshHelper()
    }

    private fun fetchData() {
        viewModel?.fetchData()
    }

    /**
     * Only GENERIC_URL and GENERIC_QUERY_PARAMS keep their current values when absent; the other
     * fields are overwritten, with null when their key is missing.
     */
    private fun readArguments() {
        headerData = arguments?.getSerializable("HEADER_DATA") as HeaderData?
        arguments?.getString("GENERIC_URL")?.let {
            genericUrl = it
        }
        arguments?.getString("GENERIC_QUERY_PARAMS")?.let {
            genericQueryParams = it
        }
        genericPostBackParams = arguments?.getString("GENERIC_POST_BACK_PARAMS")
        genericPostBody = arguments?.getString("GENERIC_POST_BODY")
        bgColorData = arguments?.getSerializable("BG_COLOR_DATA") as ColorData?
        isV18 = arguments?.getSerializable("IS_V18") as? Boolean
    }

    /**
     * The provider is scoped to this fragment, so an existing view model instance is returned and
     * the factory, along with the repository it builds, is used only when none exists yet.
     */
    private fun initializeViewModel() {
        val factory = GenericListingVMImpl.Factory(
            getCommonsKitTag(),
            GenericListingRepo(
                getCommonsKitTag(),
                genericUrl,
                genericQueryParams,
                genericPostBackParams,
                genericPostBody,
                RetrofitHelper.getService(
                    GenericListingApi::class.java,
                    getCommonsKitTag()
                )
            )
        )
        viewModel = ViewModelProvider(this, factory).get(GenericListingVMImpl::class.java)
    }

    /**
     * Sets up the recycler: padding, a span-aware grid layout manager, and decorations for
     * margins, per-item spacing, borders and backgrounds, added in that order. The adapter is
     * attached last. Every decoration looks up the item at a position from the adapter when it is
     * asked, so it always reflects the current list.
     */
    private fun initializeViews() {
        recyclerView?.setPadding(
            if (isV18 == true) paddingLarge else paddingSmall,
            if (isV18 == true) paddingLarge else paddingSmall,
            if (isV18 == true) paddingLarge else paddingSmall,
            paddingBottom
        )
        // Adds the margin decoration only when the adapter exists, which setupAdapter ensures in
        // the normal setup order.
        adapter?.let {
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(SpacingMarginProvider(paddingLarge, it))
            )
        }
        // The grid manager asks for items lazily through the provider, so span decisions follow
        // adapter updates without being reinstalled.
        recyclerView?.let { recycler ->
            val manager: LinearLayoutManager = SpanLayoutConfigGridLayoutManager(
                recycler.context,
                itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                    override fun getItemAtPosition(position: Int): Any? = adapter?.getItem(position)
                }
            )
            manager.isItemPrefetchEnabled = true
            recycler.layoutManager = manager
        }
        // Items that carry their own spacing configuration get it applied; all other items get
        // null and no extra spacing from this decoration.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                object : SpacingItemDecoration.SpacingConfigurationProvider {
                    override fun getSpacingConfiguration(
                        position: Int,
                        view: View,
                        parent: RecyclerView
                    ): SpacingConfiguration? {
                        return (adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
                    }
                }
            )
        )
        // Border data is read only from items implementing BorderHolder. Widths and radii are
        // converted from dp to pixels.
        recyclerView?.addItemDecoration(
            BorderItemDecoration(
                object : BaseBorderConfigProvider(adapter, WeakReference(recyclerView?.context), 0) {
                    fun getBorderWidth(position: Int): Float? {
                        return (ListUtils.getSafeItem(adapter?.getCurrentDataset(), position) as? BorderHolder)
                            ?.border?.width?.let { ViewUtils.dpToPx(it).toFloat() }
                    }

                    // Uses the first border colour. When the context is gone or the colour does
                    // not resolve, it falls back to the green resource colour.
                    override fun getBorderColor(position: Int): Int {
                        return context?.let { context ->
                            ViewUtils.getColor(
                                context,
                                (ListUtils.getSafeItem(adapter?.getCurrentDataset(), position) as? BorderHolder)
                                    ?.border?.colors?.let { ListUtils.getSafeItem(it, 0) }
                            )
                        } ?: ResourceUtils.getColor(context, R.color.sushi_green_500)
                    }

                    fun getBorderRadius(position: Int): Float? {
                        return (ListUtils.getSafeItem(adapter?.getCurrentDataset(), position) as? BorderHolder)
                            ?.border?.radius?.let { ViewUtils.dpToPx(it).toFloat() }
                    }

                    // Borders are drawn flush with each item, with zero margin on every side.
                    override fun getBorderMarginLookup(): BorderItemDecoration.MarginLookup {
                        return object : BorderItemDecoration.MarginLookup {
                            override fun getTopMargin(position: Int) = 0
                            override fun getLeftMargin(position: Int) = 0
                            override fun getBottomMargin(position: Int) = 0
                            override fun getRightMargin(position: Int) = 0
                        }
                    }

                    // Only "dashed" border types get a path effect. Dash width and gap are
                    // converted from dp, and either one defaults to the page side spacing when
                    // absent.
                    fun getBorderPathEffect(position: Int): PathEffect? {
                        val item = adapter?.getCurrentDataset()?.let { ListUtils.getSafeItem(it, position) }
                        val type = (item as? BorderHolder)?.border?.type
                        return if (type?.borderType == "dashed") {
                            val data = (type.borderData as? DashedBorderData)
                            DashPathEffect(
                                floatArrayOf(
                                    data?.dashWidth?.let { ViewUtils.dpToPx(it).toFloat() }
                                        ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side),
                                    data?.dashGap?.let { ViewUtils.dpToPx(it).toFloat() }
                                        ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
                                ),
                                0F
                            )
                        } else {
                            null
                        }
                    }

                    // A colour list is returned only for two or more colours; a single colour is
                    // handled by getBorderColor. Colours that do not resolve are dropped.
                    fun getBorderColors(position: Int): List<Int>? {
                        return (ListUtils.getSafeItem(adapter?.getCurrentDataset(), position) as? BorderHolder)
                            ?.border?.colors?.let {
                                if (it.size > 1) {
                                    it.mapNotNull { color -> context?.let { context -> ViewUtils.getColor(context, color) } }
                                        .toList()
                                } else {
                                    null
                                }
                            }
                    }

                    override fun getBorderConfig(position: Int): Border.Config? {
                        return (ListUtils.getSafeItem(adapter?.getCurrentDataset(), position) as? BorderHolder)
                            ?.border?.config
                    }
                }
            )
        )
        // Items get rounded corners from CornerRadiusHolder and highlight data from
        // HighlightDataHolder, and the background colour comes from BackgroundColorProvider.
        recyclerView?.addItemDecoration(
            BackgroundItemDecoration(
                object : BackgroundItemDecoration.BackgroundDataProvider {
                    override fun getBottomCornerRadius(position: Int): Float? {
                        return (ListUtils.getSafeItem(adapter?.getCurrentDataset(), position) as? CornerRadiusHolder)
                            ?.bottomRadius
                    }

                    override fun getTopCornerRadius(position: Int): Float? {
                        return (ListUtils.getSafeItem(adapter?.getCurrentDataset(), position) as? CornerRadiusHolder)
                            ?.topRadius
                    }

                    fun getSnippetHighlightAlignment(position: Int): String? {
                        return (ListUtils.getSafeItem(adapter?.getCurrentDataset(), position) as? HighlightDataHolder)
                            ?.highlightData?.alignment
                    }

                    fun getSnippetHighlightColor(position: Int): Int? {
                        return (ListUtils.getSafeItem(adapter?.getCurrentDataset(), position) as? HighlightDataHolder)
                            ?.highlightData?.color?.let {
                                context?.let { context ->
                                    ViewUtils.getColor(context, it)
                                }
                            }
                    }

                    override fun getBackgroundColor(position: Int): Int? {
                        val item = ListUtils.getSafeItem(adapter?.getCurrentDataset(), position)
                        val bgColor = (item as? BackgroundColorProvider)?.bgColor ?: return null
                        // Only items that opt into decoration get a background
                        if ((item as? DecorationConfig)?.getShouldUseDecoration() != true) {
                            return null
                        }
                        return context?.let { context ->
                            ViewUtils.getColor(context, bgColor)
                        }
                    }

                    // No margin lookup is supplied, so backgrounds use the decoration's default
                    // spacing.
                    override fun getBackgroundMarginLookup(): BackgroundColorItemDecoration.SpacingLookup? {
                        return null
                    }
                }
            )
        )
        // Attached after every decoration and the layout manager are in place.
        recyclerView?.adapter = adapter
    }

    /**
     * The resolved argument colour is applied to the background view. When the colour is null,
     * cannot be resolved, or the context is gone, the primary background colour token is used
     * instead.
     */
    private fun setBackground(colorData: ColorData?) {
        if (colorData != null) {
            val color = context?.let { ViewUtils.getColor(it, colorData) }
            if (color != null) {
                backgroundView?.let {
                    it.setBackgroundColor(color)
                    return
                }
            }
        }
        backgroundView?.setBackgroundColor(
            ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        )
    }

    /**
     * Colours both the background view and the recycler, unlike setBackground, which only touches
     * the background view.
     */
    private fun applyBackgroundColor(backgroundColor: Int) {
        backgroundView?.setBackgroundColor(backgroundColor)
        recyclerView?.setBackgroundColor(backgroundColor)
    }

    /**
     * The cast requires the view model to be GenericListingVMImpl. The same handler becomes the
     * fragment's actionHandler and is passed to every renderer together with this fragment.
     */
    private fun setupAdapter() {
        val vm = viewModel as GenericListingVMImpl
        val handler = GenericListingActionHandlerImpl(activity, vm)
        actionHandler = handler
        adapter = AdapterViewTypes(GenericListingRendererFactory.getRenderers(handler, this))
    }

    /**
     * Every stream is observed with the view's lifecycle owner, so observers end with the view.
     * Alert, alert-data, close and toast streams are wrapped in EventObserver for one-shot events.
     */
    private fun observeViewModel() {
        viewModel?.getBlockersLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { list -> showBlockers(list) }
        }
        viewModel?.getEmptyState()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { event -> onEmptyEvent(event) }
        }
        viewModel?.getItemsUpdateLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { list -> updateItems(list) }
        }
        viewModel?.getOverlayLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { data -> onOverlayChanged(data!!) }
        }
        viewModel?.getSnippetsLiveData()?.let {
            // A staggered page gets its layout manager rebuilt on every snippet emission, before
            // the list is replaced. Unlike updateItems, setItems replaces the whole list without a
            // diff, and a null list clears it.
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { list ->
                if (viewModel?.isStaggeredLayout() == true) {
                    setupStaggeredLayout()
                }
                adapter?.setItems(list ?: ArrayList())
            }
        }
        viewModel?.getBgColorLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { colorData -> onBgColorChanged(colorData) }
        }
        viewModel?.getHeaderLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { data -> bindHeader(data) }
        }
        viewModel?.getButtonLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { data -> bindButton(data) }
        }
        viewModel?.getBottomButtonContainerLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { container -> bindBottomButton(container) }
        }
        viewModel?.getApiCallActionEvent()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { apiAction -> handleApiAction(apiAction) }
        }
        viewModel?.getAlertActionLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner, EventObserver<AlertActionData> { alertAction ->
                showAlertDialog(alertAction)
            })
        }
        viewModel?.getAlertDataLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner, EventObserver<AlertData?> { alert ->
                showAlert(alert)
            })
        }
        viewModel?.getCloseScreenLiveData()?.let {
            // A close event closes the host screen through onRefresh, whatever Boolean it carries.
            LifecycleUtils.handleSafe(it, viewLifecycleOwner, EventObserver<Boolean> { shouldClose ->
                onRefresh(shouldClose)
            })
        }
        viewModel?.getToastLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner, EventObserver<String> { message ->
                showToast(message)
            })
        }
        viewModel?.getActionItemLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { data -> onActionItem(data) }
        }
        viewModel?.getPullToRefreshLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { model -> setupPullToRefresh(model) }
        }
        // Any non-null auto-refresh data makes sure pull-to-refresh data has been requested at
        // least once.
        viewModel?.getAutoRefreshLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { data ->
                if (data != null) {
                    refreshIfEmpty()
                }
            }
        }
        // The pair gives the target item id first and the action second.
        viewModel?.getApiActionPairLiveData()?.let {
            LifecycleUtils.handleSafe(it, viewLifecycleOwner) { pair -> performApiAction(pair.first, pair.second) }
        }
        // Each page update retitles the toolbar and then sends each of its actions to the action
        // handler in order.
        viewModel?.getPageUpdateLiveData()?.observe(viewLifecycleOwner) { update ->
            updateToolbarText(update.getTitle(), update.isAllCaps())
            update.getActions()?.forEach { action ->
                actionHandler?.handleClickAction(action)
            }
        }
        viewModel?.getSnackBarEvent()?.observe(viewLifecycleOwner) { data ->
            onSnackBar(data)
        }
    }

    /**
     * Any event posted on GenericListingEvents refetches the whole page. The view model is read
     * when the event fires, not when the observer is built.
     */
    private fun createEventObserver(fragment: GenericListingFragment): LiveEvent<Event> {
        return LiveEvent { fragment.viewModel?.fetchData() }
    }

    /**
     * Closes the screen only when the host activity implements ScreenCloser; otherwise nothing
     * happens.
     */
    private fun onRefresh(shouldRefresh: Boolean) {
        (activity as? ScreenCloser)?.closeScreen()
    }

    private fun onActionItem(data: ActionItemData?) {
        viewModel?.handleActionItem(data)
    }

    /**
     * The Elvis operator makes this fetch only while no pull-to-refresh model is held; an existing
     * model stops the fetch.
     */
    private fun refreshIfEmpty() {
        viewModel?.getPullToRefreshLiveData()?.value ?: viewModel?.fetchPullToRefreshData()
    }

    /**
     * The interval is in seconds. For example, 30 posts a callback on the main looper after 30000
     * ms. refreshDelayed checks the fragment state again when it runs.
     */
    private fun scheduleRefresh(data: AutoRefreshData?) {
        val interval = data?.getRefreshInterval() ?: return
        Handler(Looper.getMainLooper()).postDelayed(
            {
                this@GenericListingFragment.refreshDelayed()
            },
            TimeUnit.SECONDS.toMillis(interval)
        )
    }

    /**
     * Runs after a delay, so it fetches new pull-to-refresh data only if the fragment is still
     * added and its activity is alive.
     */
    private fun refreshDelayed() {
        (this@GenericListingFragment as? Fragment)?.takeIf { it.isAdded }?.activity?.takeUnless {
            val activity = it
            activity.isFinishing || activity.isDestroyed
        }?.let { viewModel?.fetchPullToRefreshData() }
    }

    private fun onCtaButtonClicked(buttonData: ButtonData, view: View?) {
        actionHandler?.handleClickAction(buttonData.clickAction)
    }

    /**
     * The flag makes the feedback play even when the system setting for haptics is turned off.
     */
    private fun performHaptic(view: View?) {
        view?.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }

    /**
     * A null title leaves the toolbar unchanged, and the update applies only when the host's
     * toolbar implements ToolbarTitleUpdater.
     */
    private fun updateToolbarText(toolBarTitle: String?, titleAllCaps: Boolean) {
        if (toolBarTitle == null) return
        val toolbar = (activity as? ZToolBarActivity)?.getToolbar()
        (toolbar as? ToolbarTitleUpdater)?.updateTitle(toolBarTitle, titleAllCaps)
    }

    /**
     * Only the first VideoSnippetDataType7 in the list gets the play payload; indexOfFirst gives
     * -1 when there is none, so nothing is sent.
     */
    private fun notifyVideoPlay() {
        val position = (adapter?.getCurrentDataset()?.indexOfFirst { it is VideoSnippetDataType7 })
        if (position != null && position != -1) {
            adapter?.notifyItemChanged(position, VideoSnippetType7VR.VideoSnippetVRPayload.PlayVideo())
        }
    }

    /**
     * Tries, in order: the snippet's own id, the id of the first item in a snippet list response,
     * the response data id, and the snippet config identifier. The first non-null one wins.
     */
    private fun getSnippetId(data: UpdateSnippetActionData?): String? {
        val responseData = data?.data
        return (responseData?.snippetData as? Identifiable)?.id
            ?: ((responseData?.snippetData as? SnippetItemListResponse<*>)?.itemList?.firstOrNull() as? Identifiable)?.id
            ?: responseData?.id
            ?: responseData?.snippetConfig?.identifier
    }

    /**
     * Resolves an item's action while showing a loading state on that item: a true loading payload
     * on start, and false on success or failure. Nothing happens if the screen is gone, the id
     * matches no item, or the action is null.
     */
    private fun performApiAction(id: String?, data: ActionItemData?) {
        (this@GenericListingFragment as? Fragment)?.takeIf { it.isAdded }?.activity?.takeUnless {
            val activity = it
            activity.isFinishing || activity.isDestroyed
        } ?: return
        val position = findItemPosition(id)
        if (position == -1 || data == null) return
        resolveActionItem(data, ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER, object : ActionSourceData {
            override fun onStarted() {
                adapter?.notifyItemChanged(position, LoadingStatePayload(true))
            }

            override fun onSuccess(response: ApiCallActionResponse?) {
                adapter?.notifyItemChanged(position, LoadingStatePayload(false))
            }

            override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
                adapter?.notifyItemChanged(position, LoadingStatePayload(false))
            }
        })
    }

    /**
     * Returns the index of the first item whose non-null id equals the given id. A null id, no
     * match, or no adapter gives -1.
     */
    fun findItemPosition(id: String?): Int {
        val item = adapter?.getCurrentDataset()?.firstOrNull {
            val itemId = (it as? Identifiable)?.id
            itemId != null && itemId == id
        }
        return adapter?.getCurrentDataset()?.indexOf(item) ?: -1
    }

    /**
     * Diffs the adapter's own item list against the new one and then replaces that list's contents
     * in place. The diff is calculated before the list is cleared, and updates are dispatched only
     * after it holds the new items, so the notifications match what the adapter now contains. A
     * null list or a dead screen skips the update.
     */
    private fun updateItems(list: List<RecyclerItemData>?) {
        if (list == null) {
            return
        }
        (this@GenericListingFragment as? Fragment)?.takeIf { it.isAdded }?.activity?.takeUnless {
            val activity = it
            activity.isFinishing || activity.isDestroyed
        }?.let {
            val diffUtilCallback: UniversalDiffCallback<RecyclerItemData> = GenericListingPageDiffUtilCallback()
            val updateCallback = GenericListingListUpdateCallback(adapter)
            val existingItems = adapter?.getItems() ?: return@let
            diffUtilCallback.setItems(existingItems, list)
            val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
            existingItems.clear()
            existingItems.addAll(list)
            diffResult.dispatchUpdatesTo(updateCallback)
        }
    }

    /**
     * The item is always passed to the overlay first. Types 1 and 2 then show the overlay over the
     * argument background colour, or the primary background token when that colour does not
     * resolve. Every other type hides it.
     */
    private fun onOverlayChanged(it: NitroOverlayData) {
        overlay?.setItem(it)
        when (it.overlayType) {
            1 -> {
                overlay?.let { view ->
                    view.visibility = View.VISIBLE
                    view.setBackgroundColor(
                        view.context?.let { context -> ViewUtils.getColor(context, bgColorData) }
                            ?: ViewUtils.getColorFromToken(view.context, ColorToken.COLOR_BACKGROUND_PRIMARY)
                    )
                }
            }
            2 -> {
                overlay?.let { view ->
                    view.visibility = View.VISIBLE
                    view.setBackgroundColor(
                        view.context?.let { context -> ViewUtils.getColor(context, bgColorData) }
                            ?: ViewUtils.getColorFromToken(view.context, ColorToken.COLOR_BACKGROUND_PRIMARY)
                    )
                }
            }
            else -> {
                overlay?.visibility = View.GONE
            }
        }
    }

    /**
     * Null snackbar data is ignored. Otherwise the helper shows it with this fragment's context.
     */
    private fun onSnackBar(data: ZSnackBarData?) {
        if (data == null) return
        GenericSnackBarHelper.show(data, context, this)
    }

    private fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies the refreshing flag onto the current pull-to-refresh data and rebinds the rendered
     * view in the container when it is a PullToRefreshView. Nothing changes when the screen is
     * gone or no model is held.
     */
    private fun updateLoadingState(isRefreshing: Boolean) {
        (this@GenericListingFragment as? Fragment)?.takeIf { it.isAdded }?.activity?.takeUnless {
            val activity = it
            activity.isFinishing || activity.isDestroyed
        }?.let {
            viewModel?.getPullToRefreshLiveData()?.value?.let { model ->
                val pullToRefreshData = model.getData() as? PullToRefreshData ?: return@let
                pullToRefreshData.setRefreshing(isRefreshing)
                val container = pullToRefreshContainer
                if (container != null && container.childCount >= 0) {
                    (pullToRefreshContainer?.getChildAt(0) as? PullToRefreshView)?.setData(pullToRefreshData)
                }
            }
        }
    }

    /**
     * For each action: "update_snippet" replaces the matching item by id. Counter snippets get a
     * data payload instead, so they update in place without being replaced. Other action types are
     * resolved normally. An update whose snippet is not recycler data is skipped.
     */
    private fun handlePullToRefreshModel(data: PullToRefreshData) {
        (this@GenericListingFragment as? Fragment)?.takeIf { it.isAdded }?.activity?.takeUnless {
            val activity = it
            activity.isFinishing || activity.isDestroyed
        } ?: return
        data.getActions()?.forEach { action ->
            if (action.actionType == "update_snippet") {
                val updateSnippetData = action.payload as? UpdateSnippetActionData
                val snippetId = getSnippetId(updateSnippetData)
                val newItem = updateSnippetData?.data?.snippetData as? RecyclerItemData
                    ?: return@forEach
                adapter?.getCurrentDataset()?.forEachIndexed { index, item ->
                    if (item is CounterSnippetDataType1 && item.id == snippetId) {
                        (newItem as? CounterSnippetDataType1)?.let {
                            adapter?.notifyItemChanged(index, CounterSnippetType1VR.Payload2.DataPayload(it))
                        }
                    } else if (item is Identifiable && item.id == snippetId) {
                        adapter?.setItem(index, newItem)
                    }
                }
            } else {
                resolveActionItem(action, ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            }
        }
    }

    /**
     * After a 1000 ms delay, the list slides down by the offset, holds there, and slides back to 0
     * over 1500 ms, briefly uncovering the pull-to-refresh view. When it ends, the helper is told
     * the offset along with a progress value of 1.0.
     */
    private fun animateShow(offset: Float) {
        (this@GenericListingFragment as? Fragment)?.takeIf { it.isAdded }?.activity?.takeUnless {
            val activity = it
            activity.isFinishing || activity.isDestroyed
        } ?: return
        recyclerView?.let { view ->
            val animator = AnimatorUtil.animateTranslationY(
                view,
                1500L,
                AccelerateDecelerateInterpolator(),
                0.0F,
                offset,
                offset,
                offset,
                offset,
                0.0F
            )
            animator.startDelay = 1000L
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    recyclerView?.let {
                        pullToRefreshHelper?.onRevealAnimationEnd(it, offset, 1.0F)
                    }
                }
            })
            animator.start()
        }
    }

    /**
     * Each blocker's action is resolved through the crystal resolver. The screen check is repeated
     * for every blocker, so items after the screen closes are skipped one by one.
     */
    private fun showBlockers(list: List<BlockerItemData?>?) {
        list?.forEach { data ->
            data?.blockerData?.let { blockerAction ->
                (this@GenericListingFragment as? Fragment)?.takeIf { it.isAdded }?.activity?.takeIf {
                    val activity = it
                    activity.isFinishing.not() && activity.isDestroyed.not()
                } ?: return@forEach
                val actionData = blockerAction as? ActionItemData
                resolveActionItem(actionData, ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
            }
        }
    }

    /**
     * Each dialog button hands its own click action to the action handler and then dismisses the
     * dialog.
     */
    private fun showAlertDialog(alertData: AlertActionData?) {
        ZDialog
            .Builder(context)
            .setTitle(alertData?.title)
            .setMessage(alertData?.message)
            .setPositiveButtonText(alertData?.positiveAction?.text)
            .setNegativeButtonText(alertData?.negativeAction?.text)
            .setDialogClickListener(
                object : ZDialog.ClickListener {
                    override fun onPositiveButtonClicked(dialog: ZDialog?) {
                        actionHandler?.handleClickAction(alertData?.positiveAction?.clickActionItemData)
                        dialog?.dismiss()
                    }

                    override fun onNegativeButtonClicked(dialog: ZDialog?) {
                        actionHandler?.handleClickAction(alertData?.negativeAction?.clickActionItemData)
                        dialog?.dismiss()
                    }
                }
            )
            .show()
    }

    private fun showAlert(alert: AlertData?) {
        AlertShowUtils.showAlert(
            alert,
            context,
            { buttonData: ButtonData? ->
                onButtonClick(buttonData)
            }
        )
    }

    private fun onEmptyEvent(it: EmptyStateEvent?) {
    }

    /**
     * Opens a new listing screen for the API call's URL, parameters, header and body, passing the
     * same kit tag and any extra data.
     */
    private fun handleApiAction(apiAction: ApiActionHolder?) {
        GenericListingActivity.start(
            activity,
            apiAction?.getApiCallActionData()?.url,
            apiAction?.getApiCallActionData()?.postParams,
            apiAction?.getHeaderData(),
            apiAction?.getApiCallActionData()?.postBody,
            null,
            getCommonsKitTag(),
            apiAction?.getExtraData()
        )
    }

    /**
     * Forces the incoming data's type to "solid" by mutating it. The button is disabled only when
     * isActionDisabled is 1. Null data re-enables the button but keeps its previous content and
     * listener.
     */
    private fun bindButton(data: ButtonData?) {
        data?.type = "solid"
        ctaButton?.isEnabled = !(data != null && data.isActionDisabled == 1)
        data?.let { ctaButton?.setButtonData(it) }
        if (data != null) {
            ctaButton?.setOnClickListener { view ->
                onCtaButtonClicked(data, view)
            }
        }
    }

    private fun onButtonClick(buttonData: ButtonData?) {
        actionHandler?.handleClickAction(buttonData?.clickAction)
    }

    private fun performActionItem(data: ActionItemData?) {
        if (data != null) {
            resolveActionItem(data, ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
        }
    }

    /**
     * A colour that does not resolve leaves the current background unchanged.
     */
    private fun onBgColorChanged(it: ColorData?) {
        context?.let { context ->
            ViewUtils.getColor(context, it)?.let { color ->
                applyBackgroundColor(color)
            }
        }
    }

    /**
     * The view model doubles as the fragment callbacks, so this returns null until
     * initializeViewModel has run.
     */
    override fun getFragmentCallbacks(): CommonsFragmentCallbacks? {
        return viewModel
    }

    override fun performAction(data: ActionItemData?) {
        actionHandler?.handleClickAction(data)
    }

    override fun onStarted() {
        super.onStarted()
    }

    /**
     * The intent is started only while the fragment is added and its activity is alive; otherwise
     * it is dropped.
     */
    override fun startIntent(intent: Intent?) {
        (this@GenericListingFragment as? Fragment)?.takeIf { it.isAdded }?.activity?.takeUnless {
            val activity = it
            activity.isFinishing || activity.isDestroyed
        }?.run { startActivity(intent) }
    }

    override fun onStatusBarChanged() {
        super.onStatusBarChanged()
    }

    /**
     * RESUMED maps to ON_RESUME and every other state to ON_PAUSE. For example, onPause passes
     * STARTED, which becomes ON_PAUSE.
     */
    fun dispatchLifecycleStateTo(adapter: AdapterViewTypes?, state: Lifecycle.State) {
        animController.onLifecycleEvent(adapter, if (state == Lifecycle.State.RESUMED) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE)
    }

    override fun getVisibleFraction(child: View): Float {
        return animController.getVisibleFraction(child)
    }

    override suspend fun animateVisibleItems(
        recyclerView: RecyclerView,
        helperAdapter: AdapterViewTypes,
        contentView: View?,
        elevationGetter: (View) -> Int,
        visibility: (View) -> Float,
        onIdle: (Int) -> Unit,
        isOutOfSightListener: ((Boolean) -> Unit)?
    ) {
        animController.animateVisibleItems(
            recyclerView,
            helperAdapter,
            contentView,
            elevationGetter,
            visibility,
            onIdle,
            isOutOfSightListener
        )
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        super.onSuccess(response)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        super.onFailure(response, request)
    }

    /**
     * Pairs with onResume: the receiver is unregistered, and animations are paused only when the
     * recycler has child views to act on.
     */
    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(receiver)
        recyclerView?.let {
            if (it.childCount > 0) dispatchLifecycleStateTo(adapter, Lifecycle.State.STARTED)
        }
    }

    /**
     * Registers the download-complete receiver for as long as the fragment stays resumed and
     * resumes item animations when there are child views.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            it.registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
        recyclerView?.let {
            if (it.childCount > 0) dispatchLifecycleStateTo(adapter, Lifecycle.State.RESUMED)
        }
    }

    companion object
}
