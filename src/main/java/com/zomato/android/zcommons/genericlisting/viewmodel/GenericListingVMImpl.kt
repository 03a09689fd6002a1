/*
 * Runs one load routine for both the first load and pull to refresh. The two differ in three
 * places: only the first load puts up the loading overlay, the items go to different streams, and
 * only the first load shows an error overlay when it fails. Each stream is a private
 * MutableLiveData that its getter hands out read-only. Factory lets ViewModelProvider build the
 * view model with its tag and repo.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.StringRes
import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.android.zcommons.genericlisting.data.EmptyStateEvent
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.data.PageUpdateData
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepo
import com.zomato.android.zcommons.genericlisting.utils.AutoRefreshData
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.kits.zcommonscore.base.views.BaseCommonsKitViewModel
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ApiActionHolder
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel
import payments.zomato.paymentkit.common.Event

/**
 * Loads a listing page through its repo and hands its parts to the screen: the snippets (through
 * the kit's list filter, else the UI library's), header, colour, buttons, blockers and refresh
 * settings. A failed load shows the error overlay, whose retry loads again; a pull to refresh load
 * hands the new snippets on as an update of the shown list.
 */
class GenericListingVMImpl(
    val commonsKitTag: String,
    private val repo: GenericListingRepo
) : BaseCommonsKitViewModel(), GenericListingVM {

    /**
     * Kept from the last successful load, refreshes included, so isStaggeredLayout and
     * getSnippetResponses read the server's snippets rather than the filtered items.
     */
    private var snippetResponses: List<SnippetResponseData>? = null

    /**
     * Every stream below is set only inside this class; the screen sees it only as LiveData,
     * through its getter.
     */
    private val bgColor = MutableLiveData<ColorData?>()
    private val header = MutableLiveData<HeaderData?>()
    private val snippets = MutableLiveData<List<RecyclerItemData>?>()
    private val itemsUpdate = MutableLiveData<List<RecyclerItemData>?>()
    private val overlay = MutableLiveData<NitroOverlayData?>()
    private val emptyState = MutableLiveData<EmptyStateEvent?>()
    private val blockers = MutableLiveData<List<BlockerItemData?>?>()
    private val button = MutableLiveData<ButtonData?>()
    private val bottomButtonContainer = MutableLiveData<BottomButtonContainer?>()
    private val apiCallAction = MutableLiveData<ApiActionHolder?>()
    private val alertAction = MutableLiveData<Event<AlertActionData>>()
    private val alertData = MutableLiveData<Event<AlertData?>>()
    private val closeScreen = MutableLiveData<Event<Boolean>>()
    private val toast = MutableLiveData<Event<String>>()
    private val actionItem = MutableLiveData<ActionItemData?>()
    private val pullToRefresh = MutableLiveData<PullToRefreshModel?>()
    private val autoRefresh = MutableLiveData<AutoRefreshData?>()
    private val apiActionPair = MutableLiveData<Pair<String?, ActionItemData?>>()
    private val pageUpdate = MutableLiveData<PageUpdateData>()
    private val snackBar = MutableLiveData<ZSnackBarData?>()

    /**
     * The error overlay's retry also comes back here.
     */
    override fun fetchData() = load(false)

    override fun fetchPullToRefreshData() = load(true)

    /**
     * isRefresh decides three things for the one shared request: whether the loading overlay goes
     * up, which stream gets the items, and whether a failure is shown.
     */
    private fun load(isRefresh: Boolean) {
        // Only a full load covers the screen with the loading overlay; a refresh leaves the
        // current overlay as it is.
        if (!isRefresh) overlay.value = GenericFaqUtils.createLoadingOverlay(true)
        repo.fetchData(object : NetworkCallback<GenericListingResponse> {
            override fun onSuccess(response: GenericListingResponse) {
                // Stored before filtering, so layout checks see every snippet the server sent.
                snippetResponses = response.results
                // The kit's own filter is used when its tag registered one. Otherwise filterList
                // returns null and the UI library's filter is tried. If both give null, or results
                // is absent, the list is empty; for example, a page with no results key ends up
                // showing the empty state.
                val items = response.results?.let {
                    CommonsHandlerRegistry.filterList(commonsKitTag, it, isNestedList = false)
                        ?: ExceptionLoggerProvider.getProvider()?.filterList(it)
                }.orEmpty()
                // A missing header keeps the previous one. Colour, button, bottom container and
                // auto refresh below are overwritten even with null.
                response.header?.let { header.value = it }
                bgColor.value = response.bgColor
                button.value = response.button
                bottomButtonContainer.value = response.bottomContainer
                autoRefresh.value = response.autoRefresh
                // Pull to refresh settings, like the header, stay as they were when a response
                // omits them.
                response.pullToRefresh?.let { pullToRefresh.value = PullToRefreshModel("pull_to_refresh", it) }
                // Example: after a pull, the new items go to itemsUpdate so the shown list is
                // updated; the first load posts the whole list on snippets instead.
                if (isRefresh) itemsUpdate.value = items else snippets.value = items
                // Posted on every success, refresh included, so the empty view follows the latest
                // items.
                emptyState.value = EmptyStateEvent(items.isEmpty())
                // Replaces the loading overlay, or an earlier error overlay, with a default one
                // once content is in.
                overlay.value = NitroOverlayData()
                // Blockers are posted last, after the content they are shown over.
                blockers.value = response.blockers
            }

            override fun onFailure(t: Throwable?) {
                // A failed refresh is dropped, and the list already shown stays.
                if (isRefresh) return
                // The retry runs fetchData, which is a full load, so the loading overlay comes
                // back up.
                overlay.value = GenericFaqUtils.createNoContentOverlay(
                    -1,
                    ResourceUtils.getString(AerobarStringKeys.error_message),
                    ResourceUtils.getString(StringRes.errorMessage),
                    { fetchData() },
                    0
                )
            }
        })
    }

    /** The listing's own actions: a page refresh loads again, a close closes the screen. */
    override fun handleActionItem(data: ActionItemData?) {
        // A null action, or any other action type, does nothing here.
        when (data?.actionType) {
            "refresh_page" -> fetchData()
            "close_page" -> closeScreen.value = Event(true)
        }
    }

    /**
     * Reported as the tag the base view model currently holds.
     */
    override fun getTrackingSource(): String? = getCurrentTag()
    /**
     * True when any snippet of the last load uses the staggered_horizontal layout. False before
     * the first success, or when none does.
     */
    override fun isStaggeredLayout(): Boolean =
        snippetResponses?.any { it.layoutData?.layoutType == "staggered_horizontal" } == true
    override fun getSnippetResponses(): List<SnippetResponseData>? = snippetResponses

    override fun getBgColorLiveData(): LiveData<ColorData?> = bgColor
    override fun getHeaderLiveData(): LiveData<HeaderData?> = header
    override fun getSnippetsLiveData(): LiveData<List<RecyclerItemData>?> = snippets
    override fun getItemsUpdateLiveData(): LiveData<List<RecyclerItemData>?> = itemsUpdate
    override fun getOverlayLiveData(): LiveData<NitroOverlayData?> = overlay
    override fun getEmptyState(): LiveData<EmptyStateEvent?> = emptyState
    override fun getBlockersLiveData(): LiveData<List<BlockerItemData?>?> = blockers
    override fun getButtonLiveData(): LiveData<ButtonData?> = button
    override fun getBottomButtonContainerLiveData(): LiveData<BottomButtonContainer?> = bottomButtonContainer
    override fun getApiCallActionEvent(): LiveData<ApiActionHolder?> = apiCallAction
    override fun getAlertActionLiveData(): LiveData<Event<AlertActionData>> = alertAction
    override fun getAlertDataLiveData(): LiveData<Event<AlertData?>> = alertData
    override fun getCloseScreenLiveData(): LiveData<Event<Boolean>> = closeScreen
    override fun getToastLiveData(): LiveData<Event<String>> = toast
    override fun getActionItemLiveData(): LiveData<ActionItemData?> = actionItem
    override fun getPullToRefreshLiveData(): LiveData<PullToRefreshModel?> = pullToRefresh
    override fun getAutoRefreshLiveData(): LiveData<AutoRefreshData?> = autoRefresh
    override fun getApiActionPairLiveData(): LiveData<Pair<String?, ActionItemData?>> = apiActionPair
    override fun getPageUpdateLiveData(): LiveData<PageUpdateData> = pageUpdate
    override fun getSnackBarEvent(): LiveData<ZSnackBarData?> = snackBar

    /**
     * ViewModelProvider calls create with the class it asked for; the unchecked cast holds only
     * when that is GenericListingVMImpl or one of its supertypes.
     */
    class Factory(private val commonsKitTag: String, private val repo: GenericListingRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GenericListingVMImpl(commonsKitTag, repo) as T
    }
}
