/*
 * Sets out what the listing screen and its view model share. Three calls start work: a full load,
 * a pull to refresh load and a listing action. A few plain getters answer layout and tracking
 * questions. The other getters expose LiveData that the screen observes; some wrap their values in
 * Event, and the rest carry plain state.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.android.zcommons.genericlisting.data.EmptyStateEvent
import com.zomato.android.zcommons.genericlisting.data.PageUpdateData
import com.zomato.android.zcommons.genericlisting.utils.AutoRefreshData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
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
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel
import payments.zomato.paymentkit.common.Event

/** What the generic listing screen reads from its view model. */
interface GenericListingVM : CommonsFragmentCallbacks {
    /**
     * Loads the page; the implementation shows the loading overlay first.
     */
    fun fetchData()
    /**
     * Loads again on a pull. Its snippets arrive on getItemsUpdateLiveData, not
     * getSnippetsLiveData, and a failure changes nothing on screen.
     */
    fun fetchPullToRefreshData()
    /**
     * Takes the listing's own actions, those that the kit's click handler declined.
     */
    fun handleActionItem(data: ActionItemData?)
    fun getTrackingSource(): String?
    fun isStaggeredLayout(): Boolean
    /**
     * The raw server snippets of the last successful load, before filtering; null until one
     * succeeds.
     */
    fun getSnippetResponses(): List<SnippetResponseData>?

    fun getBgColorLiveData(): LiveData<ColorData?>
    fun getHeaderLiveData(): LiveData<HeaderData?>
    /**
     * The full list of items after a normal load.
     */
    fun getSnippetsLiveData(): LiveData<List<RecyclerItemData>?>
    /**
     * The new items after a pull to refresh, given as an update of the list already shown.
     */
    fun getItemsUpdateLiveData(): LiveData<List<RecyclerItemData>?>
    fun getOverlayLiveData(): LiveData<NitroOverlayData?>
    /**
     * Sent after each successful load, saying whether it produced no items.
     */
    fun getEmptyState(): LiveData<EmptyStateEvent?>
    fun getBlockersLiveData(): LiveData<List<BlockerItemData?>?>
    fun getButtonLiveData(): LiveData<ButtonData?>
    fun getBottomButtonContainerLiveData(): LiveData<BottomButtonContainer?>
    fun getApiCallActionEvent(): LiveData<ApiActionHolder?>
    fun getAlertActionLiveData(): LiveData<Event<AlertActionData>>
    fun getAlertDataLiveData(): LiveData<Event<AlertData?>>
    fun getCloseScreenLiveData(): LiveData<Event<Boolean>>
    fun getToastLiveData(): LiveData<Event<String>>
    fun getActionItemLiveData(): LiveData<ActionItemData?>
    fun getPullToRefreshLiveData(): LiveData<PullToRefreshModel?>
    fun getAutoRefreshLiveData(): LiveData<AutoRefreshData?>
    fun getApiActionPairLiveData(): LiveData<Pair<String?, ActionItemData?>>
    /**
     * Non-null, unlike most streams here, so an observer always gets a PageUpdateData.
     */
    fun getPageUpdateLiveData(): LiveData<PageUpdateData>
    fun getSnackBarEvent(): LiveData<ZSnackBarData?>
}
