/*
 * Hosts a generic listing page of chat snippets and fills it from view-model responses. The view
 * model is built in onCreate and its LiveData is observed there. After the views are bound, the
 * arguments are pushed into the view model and the first fetch starts. A GoToActionData payload
 * fills four places: the toolbar app bar, a top container, a bottom container and a 12-span
 * recycler list. Clicks on API-call actions are traced back through the current page to find up to
 * four component ids. The flag matchFound is shared by the id-matching helpers, and the caller
 * resets it.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatGenericListingActivity
import com.zomato.chatsdk.activities.fragments.base.RetryHandler
import com.zomato.chatsdk.activities.helpers.ListingDecorationProvider
import com.zomato.chatsdk.activities.helpers.MediaItemActions
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatuikit.data.BannerData2
import com.zomato.chatsdk.chatcorekit.network.response.BlankCanvasData
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ChatTextSnippetType3Response
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ChatGenericListingService
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.R as ChatUiKitR
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.helpers.AdapterFactory
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ChatTextSnippetType3
import com.zomato.chatsdk.chatuikit.snippets.ChatTextSnippetType3Listener
import com.zomato.chatsdk.chatuikit.snippets.data.ChatTextSnippetType3Data
import com.zomato.chatsdk.chatuikit.snippets.interaction.SnippetInteractionListener
import com.zomato.chatsdk.curator.ChatHeaderMapper
import com.zomato.chatsdk.repositories.ChatGenericListingRepository
import com.zomato.chatsdk.utils.helpers.ActionHandler
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import com.zomato.chatsdk.utils.helpers.LinkRouter
import com.zomato.chatsdk.viewmodels.ChatGenericListingViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextType9Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextType9View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.ButtonDataProvider
import java.lang.ref.WeakReference

/**
 * The unchecked cast this suppresses is the HashMap<String, String> read back from the arguments
 * bundle in readArguments.
 */
@Suppress("UNCHECKED_CAST")
class ChatGenericListingFragment : 
    BaseFragment(), 
    RetryHandler, 
    SnippetInteractionListener,
    ChatHeaderViewHolder.ChatHeaderListener {
    /**
     * Built in initialiseRvAdapter. The layout manager's span lookup and both item decorations
     * read items through this same instance.
     */
    private var adapter: AdapterViewTypes? = null
    /**
     * Assigned only while the host activity is not finishing or destroyed. Every method that calls
     * into it depends on that assignment having happened first.
     */
    private lateinit var chatGenericListingVM: ChatGenericListingViewModel
    /**
     * Recreated on every initialiseViewModel call. The factory only uses it if the provider has no
     * view model stored yet.
     */
    private lateinit var chatGenericListingRepo: ChatGenericListingRepository
    
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    /**
     * Receives the GoToActionData banner. findComponentIdsForLayout compares a click's layout
     * against this reference to choose the banner as the search root.
     */
    private var topLayout: LinearLayout? = null
    /**
     * Receives the GoToActionData footer, and is compared the same way to choose the footer as the
     * search root.
     */
    private var bottomLayout: LinearLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var toolbar: Toolbar? = null
    /**
     * Created once, on the first BannerData2 header. Later headers rebind this holder instead of
     * inflating a new view.
     */
    private var headerViewHolder: ChatHeaderViewHolder? = null
    private var noContentView: ChatSDKNoContentView? = null
    
    /**
     * Read from the arguments and handed to the view model before the first fetch.
     */
    private var payloadVars: HashMap<String, String>? = null
    private var initialActionItem: ActionItemData? = null
    /**
     * Set to true by the match helpers and read by collectComponentIds. It is cleared only in
     * findComponentIdsForLayout after a successful match, so a match must always be consumed
     * there.
     */
    private var matchFound = false
    
    /**
     * Set when a render places content in that area. restoreContentVisibility reads these flags to
     * decide what to show again. showNoContent clears every flag except hasListContent.
     */
    private var hasAppBarContent: Boolean = false
    private var hasTopContent: Boolean = false
    private var hasListContent: Boolean = false
    private var hasBottomContent: Boolean = false
    
    /**
     * Changed only by incrementRetryCount and read through getRetryCount, both of which are part
     * of the RetryHandler contract.
     */
    private var retryCount: Int = 0

    val logTag: String = "ChatGenericListingFragment"

    companion object {
        /**
         * Stores both values under the same bundle keys that readArguments reads back. Either
         * value may be null.
         */
        fun newInstance(
            payloadVars: HashMap<String, String>?,
            actionItemData: ActionItemData?
        ): ChatGenericListingFragment {
            return ChatGenericListingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("genericListingPayloadVars", payloadVars)
                    putSerializable("genericListingActionItemData", actionItemData)
                }
            }
        }
    }

    /**
     * The view model must exist before setupObservers registers its observers. That is why
     * initialiseViewModel runs first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialiseViewModel()
        setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_generic_listing, container, false)
    }

    /**
     * The order matters here. The views are looked up first, then the arguments reach the view
     * model, then the adapter is built and the no-content view is shown. The fetch comes last, so
     * any response finds the adapter and layouts already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        recyclerView = view.findViewById(R.id.recycler_view)
        topLayout = view.findViewById(R.id.top_container)
        bottomLayout = view.findViewById(R.id.bottom_container)
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        toolbar = view.findViewById(R.id.toolbar)
        noContentView = view.findViewById(R.id.no_content_view)
        
        readArguments()
        initialiseRvAdapter()
        
        setupRetryInteraction()
        
        fetchInitialData()
    }

    private fun fetchInitialData() {
        chatGenericListingVM.fetchListingData()
    }

    /**
     * ViewModelProvider is scoped to this fragment, so a recreated fragment instance gets back the
     * same view model and its LiveData. The factory is used only when no view model is stored yet.
     */
    fun initialiseViewModel() {
        val service = RetrofitHelper.getService(
            ChatGenericListingService::class.java,
            "CHAT"
        )
        
        chatGenericListingRepo = ChatGenericListingRepository(service)
        
        activity?.run {
            if (!isFinishing && !isDestroyed) {
                val factory = ChatGenericListingViewModel.Factory(chatGenericListingRepo)
                chatGenericListingVM = ViewModelProvider(this@ChatGenericListingFragment, factory)
                    .get(ChatGenericListingViewModel::class.java)
            }
        }
    }

    /**
     * Attaches the retry behaviour to the no-content view's center button. It then shows that
     * view, with its progress bar, until a content-visibility update restores the page.
     */
    fun setupRetryInteraction() {
        noContentView?.setInteraction(object : ChatSDKNoContentView.ChatSDKNoContentInteraction {
            override fun onCenterButtonClicked() {
                AnalyticsTracker2.trackEvent("RETRY_SCREEN_BUTTON_CLICKED", mapOf("screen_name" to "chat_screen"))
                // Before deciding, it records the click and calls updateScreenState(false).
                this@ChatGenericListingFragment.updateScreenState(false)

                if (!chatGenericListingVM.isContentLoaded()) {
                    showNoContent(true)
                }

                // None of the guards below runs unless the fragment is still added and its
                // activity is alive. Each one quietly returns so that no route or fetch starts on
                // a torn-down screen.
                val currentFragment = (this@ChatGenericListingFragment as? Fragment) ?: return
                if (!currentFragment.isAdded) {
                    return
                }
                val currentActivity = currentFragment.activity ?: return
                if (currentActivity.isFinishing || currentActivity.isDestroyed) {
                    return
                }
                // The view model decides whether a retry opens a link, through LinkRouter with a
                // null link, or clears the screen back to the loading state and fetches the
                // listing again.
                if (chatGenericListingVM.shouldRouteOnRetry()) {
                    LinkRouter.openLink(currentActivity, null)
                } else {
                    showNoContent(false)
                    chatGenericListingVM.fetchListingData()
                }
            }

            override fun onBottomButtonClicked() {
            }
        })
        
        showNoContent(false)
    }

    /**
     * Hides every content area and shows the no-content view with its progress bar on. It also
     * clears the app bar, top and bottom flags, so a later restore shows those areas only if new
     * content has been rendered into them since. hasListContent is left unchanged, so the list can
     * reappear without a new response.
     */
    fun showNoContent(show: Boolean) {
        noContentView?.visibility = View.VISIBLE
        appBarLayout?.visibility = View.GONE
        toolbar?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        topLayout?.visibility = View.GONE
        bottomLayout?.visibility = View.GONE
        hasAppBarContent = false
        hasTopContent = false
        hasBottomContent = false

        setNoContentProgressBarVisibility(true)
    }

    /**
     * Only turns areas back on. The top, list and bottom containers are never hidden here, because
     * showNoContent has already hidden them. The app bar and toolbar follow hasAppBarContent
     * either way.
     */
    fun restoreContentVisibility() {
        noContentView?.visibility = View.GONE
        if (hasAppBarContent) {
            appBarLayout?.visibility = View.VISIBLE
            toolbar?.visibility = View.VISIBLE
        } else {
            appBarLayout?.visibility = View.GONE
            toolbar?.visibility = View.GONE
        }
        if (hasTopContent) topLayout?.visibility = View.VISIBLE
        if (hasListContent) recyclerView?.visibility = View.VISIBLE
        if (hasBottomContent) bottomLayout?.visibility = View.VISIBLE
    }

    fun setupObservers() {
        // Observers use the fragment itself as lifecycle owner, so they can run before or after
        // the views exist. The render helpers cope by using safe calls on every view field.
        chatGenericListingVM.getInitialDataLiveData()?.observe(this) { response ->
            when (response.status) {
                ResponseStatus.LOADING -> {}
                ResponseStatus.SUCCESS -> {
                    // An initial-data success renders any actions it carries. LOADING and ERROR
                    // are ignored for this stream. A logout error closes the host activity with
                    // result 1 when it is a ChatGenericListingActivity.
                    handleResponseActions(response.data)
                }
                ResponseStatus.ERROR -> {}
                ResponseStatus.LOGOUT_USER_ERROR -> {
                    (activity as? ChatGenericListingActivity)?.closeWithResult(1)
                }
            }
        }

        chatGenericListingVM.getListingLiveData()?.observe(this) { response ->
            when (response.status) {
                ResponseStatus.LOADING -> {}
                ResponseStatus.SUCCESS -> {
                    handleResponseActions(response.data)
                    // The listing is marked as loaded only after its actions have been applied.
                    chatGenericListingVM.setListingLoaded(true)
                }
                ResponseStatus.ERROR -> {
                    // If the response has no error code, -1 is passed, so the view model always
                    // receives a number. For example, an error with a null error object reports
                    // -1.
                    val status = response.error?.code ?: -1
                    chatGenericListingVM.onListingError(status)
                }
                ResponseStatus.LOGOUT_USER_ERROR -> {}
            }
        }

        // A value of true restores the rendered areas. A value of false switches back to the
        // no-content view with the progress bar showing.
        chatGenericListingVM.getContentVisibilityLiveData()?.observe(this) { isLoading ->
            if (isLoading) {
                restoreContentVisibility()
            } else {
                showNoContent(false)
            }
        }

        // Each retry attempt number is handed to updateRetryState.
        chatGenericListingVM.getRetryAttemptLiveData()?.observe(this) { retryAttempt ->
            updateRetryState(retryAttempt)
        }
    }

    /**
     * Handles the actions in order. A GoToActionData renders a whole page, and a deeplink goes
     * through ChatHelpers. Any other payload is passed to ActionHandler, but only while the
     * fragment is added and its activity is neither finishing nor destroyed. A null response or a
     * null action list does nothing.
     */
    private fun handleResponseActions(data: ChatGenericListingResponseData?) {
        data?.actions?.forEach { action ->
            when (val payload = action.payload) {
                is GoToActionData -> applyGoToAction(payload)
                is DeeplinkActionContent -> ChatHelpers.handleDeeplink(this, payload)
                else -> takeIf { it.isAdded }?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let { ctx -> ActionHandler.handleAction(action, ctx) }
            }
        }
    }

    /**
     * The GoToActionData, journey id and page id are stored in the view model before rendering.
     * performActionItemClick and findComponentIdsForLayout read them back later for clicks. The
     * headerData goes to the app bar, the banner to the top container and the footer to the bottom
     * container.
     */
    private fun applyGoToAction(goToActionData: GoToActionData?) {
        chatGenericListingVM.setGoToActionData(goToActionData)
        chatGenericListingVM.setJourneyId(goToActionData?.journeyId)
        chatGenericListingVM.setPageId(goToActionData?.pageId)

        applyBackgroundColor(goToActionData?.bgColor)
        renderBodySnippet(goToActionData?.headerData)
        renderHeaderSnippet(goToActionData?.banner)
        renderFooterSnippet(goToActionData?.footer)
        renderItemList(goToActionData?.items)
    }

    private fun applyBackgroundColor(colorData: ColorData?) {
        val ctx = context ?: return
        // A null or unresolvable color falls back to the theme's secondary background color, so
        // the root view is always painted.
        val bgColor = ViewUtils2.getColor(ctx, colorData) ?: ViewUtils2.getThemeColor(ctx, ColorToken.COLOR_BACKGROUND_SECONDARY)
        view?.setBackgroundColor(bgColor)
    }

    /**
     * A null target layout is what routes this snippet to the app bar and toolbar instead of a
     * container.
     */
    private fun renderBodySnippet(snippetData: ChatSnippetResponseData?) {
        snippetData ?: return
        hasAppBarContent = true
        renderSnippetIntoLayout(null, snippetData)
    }

    private fun renderHeaderSnippet(snippetData: ChatSnippetResponseData?) {
        snippetData ?: return
        hasTopContent = true
        renderSnippetIntoLayout(topLayout, snippetData)
    }

    /**
     * Existing children are removed first, so re-rendering a page replaces the container's views
     * instead of adding to them. With a null target, removeAllViews is skipped and rendering goes
     * through the toolbar. Data that is null, or has no inner snippet, leaves the layout
     * untouched.
     */
    private fun renderSnippetIntoLayout(targetLayout: LinearLayout?, snippetData: ChatSnippetResponseData?) {
        snippetData ?: return
        val snippet = snippetData.snippetData ?: return
        
        targetLayout?.removeAllViews()
        
        when (snippet) {
            is SnippetItemListResponse<*> -> {
                renderItemListSnippet(targetLayout, snippetData)
            }
            else -> {
                renderSingleSnippet(targetLayout, snippetData)
            }
        }
    }

    private fun renderSingleSnippet(targetLayout: LinearLayout?, snippetData: ChatSnippetResponseData?) {
        snippetData ?: return
        val snippet = snippetData.snippetData

        when (snippet) {
            // A page shown again keeps its one header: inflating another into the toolbar each
            // time stacked them, and the holder bound the first one's title.
            is BannerData2 -> updateHeader(snippet)
            is ChatTextSnippetType3Response -> {
                // The snippet view is built only while an activity is attached. With no activity,
                // the data is dropped for this render.
                activity?.let { act ->
                    val listener = object : ChatTextSnippetType3Listener {
                        override fun onChatTextSnippetType3Clicked(data: ChatTextSnippetType3Data?) {}
                    }
                    val view = ChatTextSnippetType3(act, null, 0, listener)
                    targetLayout?.addView(view)
                     // The top radius is used for both top corners and the bottom radius for both
                     // bottom corners. The border and spacing come from the wrapper's config, not
                     // the inner snippet. For example, a topRadius of 8 and a bottomradius of 0
                     // give two rounded top corners and square bottom corners.
                     val finalData = ChatTextSnippetType3Data(
                         id = snippet.id,
                         componentId = snippetData.id,
                         titleData = snippet.titleData,
                         bgColor = snippet.bgColor,
                         snippetBgColor = snippet.snippetBgColor,
                         subtitleData = snippet.subtitleData,
                         clickAction = snippet.clickAction,
                         rightIcon = snippet.rightIcon,
                         cornerRadius = snippet.cornerRadius,
                         snippetBorderData = snippetData.snippetConfig?.border,
                         snippetCornerRadiusData = SnippetCornerRadiusData(
                             topLeftRadius = snippetData.snippetConfig?.topRadius,
                             topRightRadius = snippetData.snippetConfig?.topRadius,
                             bottomLeftRadius = snippetData.snippetConfig?.bottomradius,
                             bottomRightRadius = snippetData.snippetConfig?.bottomradius
                         ),
                         spacingConfigData = snippetData.spacingConfig
                     )
                    view.setData(finalData)
                    targetLayout?.visibility = View.VISIBLE
                }
            }
            else -> {
                // An unsupported snippet type hides its container. With a null target, the app bar
                // and toolbar are hidden, although hasAppBarContent was already set by
                // renderBodySnippet.
                targetLayout?.visibility = View.GONE
                if (targetLayout == null) {
                    appBarLayout?.visibility = View.GONE
                    toolbar?.visibility = View.GONE
                }
            }
        }
    }

    private fun renderFooterSnippet(snippetData: ChatSnippetResponseData?) {
        snippetData ?: return
        hasBottomContent = true
        renderSnippetIntoLayout(bottomLayout, snippetData)
    }

    /**
     * Adds one view per supported item, in list order. Each item's visibility branch runs in turn,
     * so the last item decides whether the layout ends up visible or hidden. For example, a Type37
     * followed by an unsupported item leaves the container GONE.
     */
    private fun renderItemListSnippet(targetLayout: LinearLayout?, snippetData: ChatSnippetResponseData?) {
        val rawSnippetData = snippetData?.snippetData ?: return
        val data = rawSnippetData as? SnippetItemListResponse<*> ?: return
        val items = data.itemList ?: return

        items.forEach { item ->
            when (item) {
                is V2ImageTextSnippetDataType37 -> {
                    activity?.let { act ->
                        val listener = object : V2ImageTextInteraction {
                            override fun onV2ImageTextSnippetType37RightButtonClicked(type37: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?) {
                                // The container is passed along so that the click's component ids
                                // are looked up under the banner or footer that the view sits in.
                                performActionItemClick(targetLayout, actionItemData, type37?.id, type37?.rightButton?.identificationData?.id, type37?.rightButton?.secondaryClickActions)
                            }
                            override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {}
                        }
                        val view = V2ImageTextView(act, null, 0, 0, listener)
                        targetLayout?.addView(view)
                        // apply changes the response item itself. It copies the wrapper's spacing,
                        // and the same top/bottom corner split used for single snippets, onto the
                        // item before binding.
                        val finalItem = item.apply {
                            spacingConfigData = snippetData.spacingConfig
                            snippetCornerRadiusData = SnippetCornerRadiusData(
                                snippetData.snippetConfig?.topRadius, snippetData.snippetConfig?.topRadius,
                                snippetData.snippetConfig?.bottomradius, snippetData.snippetConfig?.bottomradius
                            )
                        }
                        view.setData(finalItem)
                        targetLayout?.visibility = View.VISIBLE
                    }
                }
                is V2ImageTextSnippetDataType9 -> {
                    activity?.let { act ->
                        val listener = object : V2ImageTextType9Interaction {
                            override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {}
                        }
                        val view = V2ImageTextType9View(act, null, 0, listener)
                        targetLayout?.addView(view)
                        val finalItem = item.apply {
                            // The border color becomes the gradient's stroke color, but only when
                            // gradient data exists.
                            gradientColorData?.strokeColor = StrokeColorData.create(borderColor)
                            spacingConfigData = snippetData.spacingConfig
                            snippetCornerRadiusData = SnippetCornerRadiusData(
                                snippetData.snippetConfig?.topRadius, snippetData.snippetConfig?.topRadius,
                                snippetData.snippetConfig?.bottomradius, snippetData.snippetConfig?.bottomradius
                            )
                        }
                        view.setData(finalItem)
                        targetLayout?.visibility = View.VISIBLE
                    }
                }
                else -> targetLayout?.let { it.visibility = View.GONE } ?: run { appBarLayout?.visibility = View.GONE; toolbar?.visibility = View.GONE }
            }
        }
    }

    /**
     * Each wrapper is curated by the view model into recycler items. BlankCanvasData uses its own
     * curation, and a null result adds nothing. The flag and the visibility follow whether
     * anything at all was produced.
     */
    private fun renderItemList(itemList: List<ChatSnippetResponseData>?) {
        val allItems = ArrayList<RecyclerItemData>()
        
        itemList?.forEach { snippetData ->
            val isBlankCanvas = snippetData.snippetData is BlankCanvasData
            val items = if (isBlankCanvas) {
                chatGenericListingVM.curateBlankCanvasItems(snippetData)
            } else {
                chatGenericListingVM.curateSnippetItems(snippetData)
            }
            items?.let { allItems.addAll(it) }
        }
        
        if (allItems.isNotEmpty()) {
            hasListContent = true
            recyclerView?.visibility = View.VISIBLE
            adapter?.setItems(allItems)
        } else {
            hasListContent = false
            recyclerView?.visibility = View.GONE
        }
    }

    private fun initialiseRvAdapter() {
        // The fragment is passed twice to the renderer factory, which makes it the listener for
        // every snippet the adapter renders. Type37, Type79 and action-item callbacks from list
        // rows therefore arrive in the overrides below.
        adapter = AdapterViewTypes(AdapterFactory.getSnippetRenderers(this, this))
        recyclerView?.let { rv ->
            val layoutManager = object : SpanLayoutConfigGridLayoutManager(rv.context, 12, itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                override fun getItemAtPosition(position: Int): RecyclerItemData? = adapter?.getItem(position)
            }) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            layoutManager.setUsingSpansToEstimateScrollbarDimensions(true)
            rv.layoutManager = layoutManager
            rv.setAdapter(adapter)
            // Both decorations hold the same adapter, so borders and spacing are worked out from
            // the items currently bound.
            rv.addItemDecoration(BorderItemDecoration(ListingDecorationProvider(WeakReference(rv.context), adapter)))
            rv.addItemDecoration(SpacingItemDecoration(MediaItemActions(ResourceResolver.getDimension(ChatUiKitR.dimen.chat_listing_item_spacing), adapter)))
        }
    }

    override fun onItemViewed(data: Any?, viewRef: WeakReference<View>?) {}

    /**
     * With attachToRoot set to true, inflate returns the toolbar itself, so the holder wraps the
     * toolbar and finds the header's views inside it. Visibility is changed only when it differs
     * from VISIBLE.
     */
    fun updateHeader(headerData: BannerData2) {
        if (appBarLayout?.visibility != View.VISIBLE) {
            appBarLayout?.visibility = View.VISIBLE
        }
        if (toolbar?.visibility != View.VISIBLE) {
            toolbar?.visibility = View.VISIBLE
        }
        if (headerViewHolder == null) {
            val view = LayoutInflater.from(context).inflate(ChatLayouts.chatHeaderLayout, toolbar, true)
            headerViewHolder = ChatHeaderViewHolder(view, this)
        }
        headerViewHolder?.bind(ChatHeaderMapper.mapHeader(headerData))
    }

    fun onHeaderClicked() {
        chatGenericListingVM.setHeaderClicked(true)
    }

    /**
     * Only GoToActionData and deeplink payloads are handled. Every other payload type, including a
     * null item, is ignored, unlike in handleResponseActions.
     */
    fun handleActionItem(actionItemData: ActionItemData?) {
        when (val payload = actionItemData?.payload) {
            is GoToActionData -> applyGoToAction(payload)
            is DeeplinkActionContent -> ChatHelpers.handleDeeplink(this, payload)
        }
    }

    /**
     * Reads the two keys written by newInstance. A value of the wrong type becomes null through
     * as?. Both values are pushed into the view model, which therefore must already exist.
     */
    private fun readArguments() {
        payloadVars = arguments?.getSerializable("genericListingPayloadVars") as? HashMap<String, String>
        initialActionItem = arguments?.getSerializable("genericListingActionItemData") as? ActionItemData
        chatGenericListingVM.setPayloadVars(payloadVars)
        chatGenericListingVM.setActionItemData(initialActionItem)
    }

    override fun onBackRequested() {
        activity?.onBackPressed()
    }

    override fun onViewReferenceChanged(key: Any?, view: WeakReference<View>?) {}

    /**
     * Only an ApiCallActionData payload opens a new listing activity. Its map starts with the
     * non-empty journey_id and page_id, then any non-empty component ids in level order. For
     * example, journey "j", page "" and ids {component_id_1: "c1", component_id_2: "t"} give
     * {journey_id: j, component_id_1: c1, component_id_2: t}. The secondary actions are then
     * dispatched one by one, whatever the payload is, but only while the fragment is added and its
     * activity alive.
     */
    private fun performActionItemClick(targetLayout: LinearLayout?, actionItemData: ActionItemData?, componentId: String?, subComponentId: String?, secondaryActions: List<ActionItemData>?) {
        (actionItemData?.payload as? ApiCallActionData)?.let {
            val map = linkedMapOf<String, String>()
            chatGenericListingVM.getJourneyId()?.takeIf { id -> id.isNotEmpty() }?.let { id -> map["journey_id"] = id }
            chatGenericListingVM.getPageId()?.takeIf { id -> id.isNotEmpty() }?.let { id -> map["page_id"] = id }
            val componentIdMap = findComponentIdsForLayout(targetLayout, componentId, subComponentId)
            componentIdMap["component_id_1"]?.takeIf { id -> id.isNotEmpty() }?.let { id -> map["component_id_1"] = id }
            componentIdMap["component_id_2"]?.takeIf { id -> id.isNotEmpty() }?.let { id -> map["component_id_2"] = id }
            componentIdMap["component_id_3"]?.takeIf { id -> id.isNotEmpty() }?.let { id -> map["component_id_3"] = id }
            componentIdMap["component_id_4"]?.takeIf { id -> id.isNotEmpty() }?.let { id -> map["component_id_4"] = id }
            activity?.let { ctx -> ctx.startActivity(ChatGenericListingActivity.createIntent(ctx, map, actionItemData)) }
        }
        secondaryActions?.forEach { actionItem ->
            takeIf { it.isAdded }?.activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { ctx -> ActionHandler.handleAction(actionItem, ctx) }
        }
    }

    override fun incrementRetryCount() { retryCount++ }
    override fun getRetryCount(): Int = retryCount
    override fun getNoContentView(): ChatSDKNoContentView? = noContentView
    override fun getAppBarLayout(): AppBarLayout? = appBarLayout
    override fun isProgressBarVisible(): Boolean = noContentView?.getProgressBarVisibility() == true
    /**
     * These progress-bar members let RetryHandler drive the no-content view's spinner directly.
     */
    override fun setProgressBarVisibility(setVisibility: Boolean) { noContentView?.setProgressBarVisibility(setVisibility) }
    override fun getFragmentName(): String = "ChatGenericListingFragment"
    override fun setNoContentData(retryLayoutData: ChatSDKNoContentViewData) { noContentView?.setData(retryLayoutData) }
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {}
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        // A null target means the search runs through the list items. With a null sub id, a match
        // on the item id alone is enough.
        performActionItemClick(null, data?.clickAction, data?.id, null, null)
    }
    override fun onV2ImageTextSnippetType79TimerEnd() {}
    override fun onV2ImageTextSnippetType79TimerTick(id: String, timerValue: Long, timerString: String?) {}
    override fun onV2ImageTextSnippetType79IncrementFail(oldData: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79StepperIncrement(oldData: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79StepperDecrement(oldData: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79RightButtonClicked(oldData: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?) {
        performActionItemClick(null, actionItemData, data?.id, data?.rightButton?.identificationData?.id, data?.rightButton?.secondaryClickActions)
    }
    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {}
    override fun onActionItemClicked(actionItemData: ActionItemData, fallBackToIdentification: Boolean) {
        // The tracking id and the interaction id serve as the target id and the sub id when
        // searching the list items.
        performActionItemClick(null, actionItemData, actionItemData.trackingId, actionItemData.interactionId, null)
    }

    // Collects the component ids leading to the clicked item; only returns them when a match was found.
    private fun collectComponentIds(snippetData: ChatSnippetResponseData?, targetId: String?, targetSubId: String?): MutableMap<String, String> {
        // For a BlankCanvasData with items, the ids are canvas, child, target, sub (levels 1 to
        // 4). Otherwise they are wrapper, target, sub (levels 1 to 3). For example, canvas "c1"
        // holding child "c2", whose list has a Type37 with id "t" and right button "b", gives {c1,
        // c2, t, b} for target "t" and sub "b".
        val componentIds = linkedMapOf<String, String>()
        componentIds.clear()

        // This is set only when the canvas has a non-null item list. A canvas without items falls
        // through to the level-2 search on the canvas data itself.
        var isLevel3 = false
        (snippetData?.snippetData as? BlankCanvasData)?.let { blankCanvasData ->
            componentIds["component_id_1"] = snippetData.id.orEmpty()

            blankCanvasData.items?.let { items ->
                isLevel3 = true
                items.forEach { item ->
                    val snippet = item.snippetData
                    if (snippet is SnippetItemListResponse<*>) {
                        // component_id_2 is overwritten for each child, so after an early return
                        // it holds the child where the match was found. The helpers' return values
                        // are ignored, because they fill the shared map in place.
                        componentIds["component_id_2"] = item.id.orEmpty()
                        matchItemListComponent3(snippet, targetId, componentIds, targetSubId)
                    } else {
                        componentIds["component_id_2"] = item.id.orEmpty()
                        matchSingleComponent3(snippet, targetId, componentIds, targetSubId)
                    }
                    if (matchFound) return componentIds
                }
            }
        }

        if (!isLevel3) {
            val snippet = snippetData?.snippetData
            val id = snippetData?.id.orEmpty()
            if (snippet is SnippetItemListResponse<*>) {
                componentIds["component_id_1"] = id
                matchItemListComponent2(snippet, targetId, componentIds, targetSubId)
            } else {
                componentIds["component_id_1"] = id
                matchSingleComponent2(snippet, targetId, componentIds, targetSubId)
            }
        }
        if (matchFound) return componentIds

        // Without a match, an empty map is returned. Any partial ids written during the search are
        // discarded.
        return linkedMapOf()
    }

    /**
     * The clicked view's container decides where the search starts: the banner for the top
     * container, the footer for the bottom one, and otherwise each list wrapper in order, where
     * the first match wins. matchFound is cleared before returning a match, ready for the next
     * click. Without stored page data or a match, the result is empty.
     */
    private fun findComponentIdsForLayout(targetLayout: LinearLayout?, targetId: String?, targetSubId: String?): Map<String, String> {
        chatGenericListingVM.getGoToActionData()?.let { responseData ->
            if (targetLayout == topLayout) {
                responseData.banner?.let { banner ->
                    collectComponentIds(banner, targetId, targetSubId).let {
                        if (matchFound) { matchFound = false; return it }
                    }
                }
            } else if (targetLayout == bottomLayout) {
                responseData.footer?.let { footer ->
                    collectComponentIds(footer, targetId, targetSubId).let {
                        if (matchFound) { matchFound = false; return it }
                    }
                }
            } else {
                responseData.items?.forEach { item ->
                    collectComponentIds(item, targetId, targetSubId).let {
                        if (matchFound) { matchFound = false; return it }
                    }
                }
            }
        }
        return linkedMapOf()
    }

    /**
     * A target id match writes component_id_2 even if the sub-id check then fails. In that case
     * matchFound stays false and the written id is discarded by collectComponentIds. A sub id only
     * matches when the snippet provides button data whose identification id is equal to it.
     */
    private fun matchSingleComponent2(snippet: Any?, targetId: String?, ids: MutableMap<String, String>, subId: String?): MutableMap<String, String> {
        if ((snippet as? IdentifiableData)?.id == targetId && targetId != null) {
            ids["component_id_2"] = targetId
            if (subId == null) {
                matchFound = true
                return ids
            }
            if (snippet is ButtonDataProvider) {
                if (snippet.getButtonData()?.identificationData?.id == subId) {
                    ids["component_id_3"] = subId
                    matchFound = true
                    return ids
                }
            }
        }
        return linkedMapOf()
    }

    /**
     * This is the level-3 version of matchSingleComponent2. It writes component_id_3 for the
     * target and component_id_4 for the sub id, under the same match rules.
     */
    private fun matchSingleComponent3(snippet: Any?, targetId: String?, ids: MutableMap<String, String>, subId: String?): MutableMap<String, String> {
        if ((snippet as? IdentifiableData)?.id == targetId && targetId != null) {
            ids["component_id_3"] = targetId
            if (subId == null) {
                matchFound = true
                return ids
            }
            if (snippet is ButtonDataProvider) {
                if (snippet.getButtonData()?.identificationData?.id == subId) {
                    ids["component_id_4"] = subId
                    matchFound = true
                    return ids
                }
            }
        }
        return linkedMapOf()
    }

    /**
     * Items without an identifiable id, or with a different id, are skipped. If the ids match but
     * the sub id does not, scanning continues, so a later item with the same id can still match. A
     * sub id is only checked against a Type37 item's right button, so any other item type matches
     * only when the sub id is null.
     */
    private fun matchItemListComponent2(snippet: SnippetItemListResponse<*>?, targetId: String?, ids: MutableMap<String, String>, subId: String?): MutableMap<String, String> {
        for (item in snippet?.itemList ?: return linkedMapOf()) {
            if ((item as? IdentifiableData)?.id != targetId || targetId == null) continue
            ids["component_id_2"] = targetId
            if (subId == null) {
                matchFound = true
                return ids
            }
            if (item is V2ImageTextSnippetDataType37) {
                if (item.rightButton?.identificationData?.id == subId) {
                    ids["component_id_3"] = subId
                    matchFound = true
                    return ids
                }
            }
        }
        return linkedMapOf()
    }

    /**
     * This is the level-3 version of matchItemListComponent2. The target goes into component_id_3
     * and a matching right-button sub id into component_id_4, with the same skip and continue
     * rules.
     */
    private fun matchItemListComponent3(snippet: SnippetItemListResponse<*>?, targetId: String?, ids: MutableMap<String, String>, subId: String?): MutableMap<String, String> {
        for (item in snippet?.itemList ?: return linkedMapOf()) {
            if ((item as? IdentifiableData)?.id != targetId || targetId == null) continue
            ids["component_id_3"] = targetId
            if (subId == null) {
                matchFound = true
                return ids
            }
            if (item is V2ImageTextSnippetDataType37) {
                if (item.rightButton?.identificationData?.id == subId) {
                    ids["component_id_4"] = subId
                    matchFound = true
                    return ids
                }
            }
        }
        return linkedMapOf()
    }
}
