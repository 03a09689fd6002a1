/*
 * Loads the scheduled items page and turns it into events the screen observes. fetchItems runs in
 * viewModelScope and raises the loading flag. It fetches with the stored postback params, set by
 * initArguments or setPostbackParams beforehand. A missing page posts its error and stops;
 * otherwise the toolbar, curated widgets and empty state are posted in turn.
 */
package com.elsavo.app.v2.orderscheduling.itemlisting

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ListingEmptyState
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.elsavo.app.v2.beans.ScheduledItemsListingResponse
import com.elsavo.app.v2.orderscheduling.itemschedule.ScheduleRepository
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/**
 * The scheduled items page: its toolbar, the items as widgets, and the empty state the server
 * sends when there are none. An ORDER_SCHEDULING action opens another scheduling page; any other
 * action is redirected.
 */
class ItemsListingViewModel(application: Application) :
    BaseHPVM<ItemsListingViewModel.ItemsListingRepository, BaseHPInteractor>(application) {

    class ItemsListingRepository(scope: kotlinx.coroutines.CoroutineScope? = null) : ScheduleRepository(scope) {
        /**
         * Goes through the parent's fetchPage, so null params send no "PostbackParams" query, and
         * an unreadable reply gives a null response alongside whatever error the GET returned.
         */
        suspend fun fetchScheduledItems(postbackParams: String?) =
            fetchPage(NetworkConstants.Endpoints.orderSchedulingAllProducts, postbackParams, ScheduledItemsListingResponse::class.java)
    }

    /**
     * Null until set; fetchItems reads it only when launched, so it must be set before each fetch.
     */
    private var postbackParams: String? = null
    val itemsEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    val ctaActionEvent = SingleLiveEvent<CTAAction?>()
    val toolbarDataEvent = SingleLiveEvent<OrderSchedulingToolbarData?>()
    val emptyStateEvent = SingleLiveEvent<ListingEmptyState?>()

    init {
        repository = ItemsListingRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    override fun initArguments(bundle: Bundle?) {
        restoreScreenSource(bundle)
        postbackParams = bundle?.getString("PostbackParams")
    }

    fun setPostbackParams(params: String?) {
        postbackParams = params
    }

    fun fetchItems() {
        viewModelScope.launch {
            loadingEvent.value = true
            val (response, error) = repository.fetchScheduledItems(postbackParams)
            // Loading is cleared before the response check, so a failed fetch also ends the
            // loading state.
            loadingEvent.value = false
            if (response == null) {
                // An unreadable reply has no error either, so null can be posted here.
                apiErrorEvent.value = error
                return@launch
            }
            toolbarDataEvent.value = response.toolbar
            val widgets = interactor.curate(response.sections, null, ResponseParser.SourceType.ScheduleItem.value, this@ItemsListingViewModel, integer = null)
            itemsEvent.value = HeaderUtils.copyList(widgets)
            // Set back to null whenever widgets exist, so an empty state posted by an earlier
            // fetch doesn't stay shown.
            emptyStateEvent.value = if (widgets.isEmpty()) response.listingEmptyState else null
        }
    }

    fun onCtaActionClicked(action: CTAAction) {
        if (action.actionType == "ORDER_SCHEDULING") ctaActionEvent.value = action else handleRedirection(action)
    }
}
