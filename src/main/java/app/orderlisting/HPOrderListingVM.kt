/*
 * Drives an order history screen: it loads pages of orders for the signed-in outlet, turns them
 * into row configs through the interactor, and publishes copies of its lists through LiveData. Row
 * and filter-chip clicks arrive as action strings in handleHorizontalAction, which routes them to
 * private handlers that post navigation requests, error messages or pay-now state. allOrders holds
 * the listed rows, including skeleton or placeholder rows while a request runs, and visibleOrders
 * holds the filter chips; each change is republished with copyList. loadMoreOrders and
 * updateUiAndLoadOrders each cancel loadJob before starting, so only one of those loads runs at a
 * time.
 */
package app.orderlisting

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.base.BaseViewModel
import app.core.WApplication
import app.zaltavan.popup.OrderPaymentViewModel
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.formatPrice
import app.networking.AppLogger
import app.res.R
import app.widgets.BaseConfig
import com.google.gson.Gson
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView
import com.elsavo.app.v2.orderlising.HPOrderListingRepository
import com.elsavo.app.v2.rating.HPRatingActivityV2.RatingIntentData
import app.filterorder.FilterOrderWidgetConfig as HPFilterOrderWidgetConfig
import orderhistory2.OrderHistoryItemConfig as HPOrderHistoryItemWidgetConfig
import com.google.gson.JsonObject as JsonPayload
import app.elsavo.utilities.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model2.OrderType
import app.model2.OrderedItemsResponse2
import payments.zomato.paymentkit.models.PaymentInstrument

class HPOrderListingVM(app: Application) :
    BaseViewModel<HPOrderListingRepository, OrderFilterConfigs>(app) {

    /**
     * Filter chip configs built from the first successful load and published through
     * filteredOrders.
     */
    private val visibleOrders = mutableListOf<BaseConfig>()
    /**
     * Rows shown in the order list: skeletons during a full reload, order rows plus trailing
     * placeholders while a further page loads, and order rows otherwise.
     */
    private val allOrders = mutableListOf<BaseConfig>()

    private fun cleverTapTracking(eventName: String, data: Map<String, Any>?) {
        trackCleverTapEvent(eventName, data)
    }

    /**
     * The selected order-type filter, or null for none; its key is sent as the order type on every
     * page request.
     */
    private var appliedFilter: OrderType? = null

    // The signed-in outlet, whose orders and payment options are listed.
    private val userId: String get() = AppPreferences.userOutletId?.toString().orEmpty()

    /**
     * Both receive viewModelScope, which ties any work they launch in it to this ViewModel's
     * lifetime.
     */
    init {
        repository = HPOrderListingRepository(viewModelScope)
        interactor = OrderFilterConfigs(viewModelScope)
    }

    private fun syncPayableAmount() {
        interactor
            .header
            ?.wallet
            ?.totalAmount
            ?.toDouble()
    }

    /**
     * Does nothing unless the order's delivery CTA has an action; its data and tracking params are
     * serialized to JSON with Gson before navigating.
     */
    private fun onOrderCtaClick(input: HPOrderHistoryItemWidgetConfig?) {
        input
            ?.order
            ?.deliveryData
            ?.cta
            ?.action
            ?.let { action ->
                navigation.value = ActionNavigator.ActionRequest(
                    type = action.actionType,
                    data = Gson().toJson(action.actionData),
                    trackingParams = Gson().toJson(action.trackingParams)
                )
            }
    }

    /**
     * A click toggles the chip, so isSelected is the new state: selecting stores a copy of the
     * chip's key value, and deselecting, or a chip without one, clears the filter.
     */
    private fun onFilterClick(input: HPFilterOrderWidgetConfig) {
        val data = input.getKeyValue()
        val isSelected = input.isSelected().not()
        appliedFilter = if (isSelected && data != null) data.copy() else null
        allOrders.clear()
        // The old rows are dropped and an empty list is posted before the chips are re-marked and
        // the list reloads.
        ordersLiveData.value = allOrders.copyList()
        viewModelScope.launch(scopeContext) {
            val updatedItem = interactor.applyFilter(visibleOrders, appliedFilter, isSelected)
            visibleOrders.clear()
            visibleOrders.addAll(updatedItem)
            filteredOrders.value = visibleOrders.copyList()
        }
        // This runs after appliedFilter is set, so the first page is requested with the new filter
        // key.
        updateUiAndLoadOrders()
    }

    /**
     * Rows without an order number are ignored; otherwise the order screen opens with a JSON
     * payload carrying only OrderNumber.
     */
    private fun onOrderClick(input: HPOrderHistoryItemWidgetConfig) {
        val orderNo = input.order?.orderNo
        if (orderNo.isNullOrBlank()) return
        navigation.value = ActionNavigator.ActionRequest(
            type = "ORDER",
            data = Gson().toJson(
                JsonPayload().also {
                    it.addProperty("OrderNumber", orderNo)
                }
            )
        )
    }

    /**
     * Builds the rating screen's intent data from the order and opens it full screen with the
     * source tag order_history.
     */
    private fun onOrderRatingClick(input: HPOrderHistoryItemWidgetConfig) {
        viewModelScope.launch(scopeContext) {
            input.order?.let { order ->
                order.orderNo.let { orderNo ->
                    order.orderId?.let { id ->
                        orderNo?.let { no ->
                            order.productCount.let { productCount ->
                                val items = (productCount ?: 0)
                                // productCount defaults to 0, and only counts above 1 get the
                                // plural: 1 gives "1 Item", 3 gives "3 Items", and a missing count
                                // gives "0 Item".
                                val totalItemText =
                                    "${items} Item${if (items > 1) "s" else ""}"
                                // Both timestamps are reformatted from the yyyy-MM-dd'T'HH:mm:ss
                                // form into the display form dd MMM yy, hh:mm aa, and the rating
                                // starts at 0.
                                val intentData = RatingIntentData(
                                    orderId = id,
                                    OrderNumber = no,
                                    orderRating = 0,
                                    orderedTime = DialogHelper.formatDate(
                                        order.creationDatetime,
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        "dd MMM yy, hh:mm aa"
                                    ),
                                    deliveryTime = DialogHelper.formatDate(
                                        order.deliveredAt,
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        "dd MMM yy, hh:mm aa"
                                    ),
                                    images = order.ratingModalImages,
                                    imageString = totalItemText
                                )

                                navigation.value = ActionNavigator.ActionRequest(
                                    type = "ORDER_RATE_FULL_SCREEN",
                                    params = arrayOf(intentData, "order_history")
                                )
                            }
                        }
                        // a missing order id or order number shows the generic error
                    } ?: with(errorMessage) { value = DialogHelper.getResourceString(R.string.something_went_wrong) }
                }
            }

        }
    }

    /**
     * The checkbox state is written onto the matching row in allOrders first, so the total is
     * summed over the updated selection.
     */
    private fun onPayableAmountCheckboxClick(input: HPOrderHistoryItemWidgetConfig) {
        viewModelScope.launch(scopeContext) {
            val orderNo = input.order?.orderNo
            val isSelected = input.isSelectedForPayment
            interactor.markSelected(orderNo, isSelected, allOrders)
            interactor.sumOrderTotals(allOrders).let { totalAmount ->
                payNowData.value = when {
                    // A positive total shows the pay-now bar with the formatted amount after
                    // DialogHelper.defaultLabel; a total of zero or less posts null instead.
                    totalAmount > 0 -> HPOrdersPayNowView.PayNowStatus.PayNowReadyStatus(
                        totalAmount = DialogHelper.defaultLabel + formatPrice(totalAmount),
                        checkoutText = "Continue to Payment"
                    )

                    else -> null
                }
            }
        }
    }

    /**
     * Shows loading and reposts the list, then asks the repository to add the order's items to the
     * cart, tagged REORDER_ORDER_HISTORY.
     */
    private fun onReorderClick(input: HPOrderHistoryItemWidgetConfig) {
        viewModelScope.launch(scopeContext) {
            loading.value = true
            ordersLiveData.value = allOrders.copyList()
            // A row without an order id just clears loading and stops, so the non-null assertion
            // below only runs on a present id.
            input.order?.orderId ?: run { loading.value = false; return@launch }
            val result = repository
                .repeatOrder(
                    input.order?.orderId!!,
                    "REORDER_ORDER_HISTORY"
                )
            loading.value = false
            ordersLiveData.value = allOrders.copyList()
            // A non-null first element marks success: the snackbar is shown, cartState is reset to
            // null, and the cart opens with the source tag order_history.
            if (result.first != null) {
                snackbarMessage.value = "Order added to the cart"
                cartState.value = null
                navigation.value =
                    ActionNavigator.ActionRequest(
                        type = "CART",
                        params = arrayOf("order_history")
                    )
            } else {
                // The server's message is preferred when the failure is a RequestError carrying
                // one; otherwise the generic error string is shown.
                val message = (result.second as? RequestError)?.error?.message
                    ?: WApplication.instance.getString(R.string.something_went_wrong)
                errorMessage.value = message
            }
        }
    }

    private fun onTicketClick(input: HPOrderHistoryItemWidgetConfig?) {
        viewModelScope.launch(scopeContext) {
            input?.order?.let { order ->
                var isReported = false
                // An order counts as reported when it has pending or resolved tickets, even if
                // those lists are empty.
                if (order.pendingTickets != null || order.resolvedTickets != null) {
                    isReported = true
                }
                val json = Gson().toJson(
                    JsonPayload().also {
                        it.addProperty("OrderNumber", order.orderNo)
                        // Reported orders open on the SUPPORT tab; others open with the
                        // report-issue flow started.
                        if (isReported) it.addProperty("RedirectionTab", "SUPPORT")
                        else it.addProperty("StartReportIssueFlow", true)
                    }
                )

                navigation.value = ActionNavigator.ActionRequest(
                    type = "ORDER",
                    data = json
                )
            }
        }
    }

    private fun trackHistoryShown() {
        cleverTapTracking("hp_order_history_shown", null)
    }

    /**
     * Requests one page of 20 orders for the current outlet; the pair holds the response on
     * success and the error otherwise.
     */
    internal suspend fun fetchOrdersPage(
        page: Int,
        orderType: String?
    ): Pair<OrderedItemsResponse2?, RequestError?> =
        repository.getOrders(userId, orderType, page, 20)

    /**
     * The chosen instrument is kept on the interactor and later handed to the payment screen by
     * onPayNowClick.
     */
    fun onPaymentMethodSelected(selectedInstrument: PaymentInstrument?) {
        interactor.listener = selectedInstrument
    }

    fun onPayNowClick() {
        // Shows loading, waits 200 ms, then opens the payment screen with the checked orders, the
        // stored header and the selected instrument.
        viewModelScope.launch(scopeContext) {
            loading.value = true
            delay(200)
            try {
                // Only order rows checked for payment are sent, each as its id, number and payable
                // amount.
                val orderInfoList = allOrders.filterIsInstance<HPOrderHistoryItemWidgetConfig>()
                    .filter { it.isSelectedForPayment }
                    .map { order ->
                        OrderPaymentViewModel.OrderInfo(
                            order.order?.orderId,
                            order.order?.orderNo,
                            order.order?.payableAmount
                        )
                    }
                val listener = interactor.listener
                val headerResponse = interactor.header
                val paymentInfo = OrderPaymentViewModel.PaymentInfo(
                    orderInfoList,
                    headerResponse,
                    isCod = (allOrders.getOrNull(0) as? HPOrderHistoryItemWidgetConfig)?.order?.isCOD == true
                )

                navigation.value = ActionNavigator.ActionRequest(
                    type = "ORDER_PAYMENT",
                    params = arrayOf("order_history", paymentInfo, listener)
                )
            } catch (e: Exception) {
                // Failures while building the payment request are printed only when logging is
                // enabled; loading is cleared after either path.
                if (AppLogger.isEnabled)
                    e.printStackTrace()
            }
            loading.value = false
        }
    }

    val filteredOrders = MutableLiveData<List<BaseConfig>>()
    val ordersLiveData = MutableLiveData<List<BaseConfig>>()
    private var loadJob: Job? = null

    internal val refreshing = SingleLiveEvent<Any>()
    internal val payNowData = SingleLiveEvent<HPOrdersPayNowView.PayNowStatus>()
    internal val errorMessage2 = SingleLiveEvent<String>()
    internal val titleData = SingleLiveEvent<OrderFilterConfigs.ToolbarInfo>()

    /**
     * Each branch casts data to the config type its handler expects; action strings not listed
     * here are ignored.
     */
    override fun <T> handleHorizontalAction(
        action: String,
        data: T?
    ) {
        when (action) {
            "action_filter_order_click" -> {
                onFilterClick(data as HPFilterOrderWidgetConfig)
            }

            "action_order_history_item_click" -> {
                onOrderClick(data as HPOrderHistoryItemWidgetConfig)
            }

            "action_order_history_item_cta_click" -> {
                onOrderCtaClick(data as HPOrderHistoryItemWidgetConfig)
            }

            "action_order_history_item_rate_click" -> {
                onOrderRatingClick(data as HPOrderHistoryItemWidgetConfig)
            }

            "action_order_history_item_checkbox_click" -> {
                onPayableAmountCheckboxClick(data as HPOrderHistoryItemWidgetConfig)
            }

            "action_order_history_item_reorder_click" -> {
                onReorderClick(data as HPOrderHistoryItemWidgetConfig)
            }

            "action_order_history_item_ticket_click" -> {
                onTicketClick(data as HPOrderHistoryItemWidgetConfig)
            }
        }
    }

    override fun readScreenSource(bundle: Bundle?) {
        super.readScreenSource(bundle)
        // showBackButton is null when no bundle was passed and false when the bundle lacks
        // SHOW_BACK_BUTTON.
        interactor.toolbarInfo =
            OrderFilterConfigs.ToolbarInfo(
                title = "Orders",
                showBackButton = bundle?.getBoolean("SHOW_BACK_BUTTON")
            )
    }

    /**
     * Placeholder rows are appended and posted before the request, so the list shows loading rows
     * at its end while the page loads.
     */
    fun loadMoreOrders(pageNo: Int) {
        val orderType = appliedFilter?.key
        allOrders.addAll(interactor.createPlaceholderConfigs())
        ordersLiveData.value = allOrders.copyList()
        // Starting a further page cancels any load still running, including a first-page reload.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(scopeContext) {
            val result = fetchOrdersPage(pageNo, orderType)
            val listOfOrderDetail = result.first?.listOfOrderDetail
            if (listOfOrderDetail != null) {
                val updatedList = interactor.createOrderConfigs(listOfOrderDetail, this@HPOrderListingVM)
                // drop the trailing placeholder rows added before the request
                val placeholderRange =
                    (allOrders.size - interactor.createPlaceholderConfigs().size)..allOrders.size
                val fromIndex = placeholderRange.first
                val toIndex = placeholderRange.last
                // Equal bounds mean no placeholder rows were counted, so nothing is removed.
                if (fromIndex != toIndex) {
                    if (fromIndex >= allOrders.size) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${allOrders.size}")
                    }
                    if (toIndex > allOrders.size) {
                        throw IndexOutOfBoundsException("toIndex $toIndex > size ${allOrders.size}")
                    }
                    if (fromIndex > toIndex) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
                    }
                    val remaining = allOrders.filterIndexed { index, _ ->
                        index < fromIndex || index > toIndex
                    }
                    allOrders.clear()
                    allOrders.addAll(remaining)
                }
                // New orders are appended after the existing rows; on failure the placeholders
                // stay and the request's error is posted.
                allOrders.addAll(updatedList)
                ordersLiveData.value = allOrders.copyList()
            } else {
                error.value = result.second
            }
        }
    }

    /**
     * Resets the screen to skeleton rows, clears the pay-now bar, and reloads the first page with
     * the current filter.
     */
    fun updateUiAndLoadOrders() {
        val orderType = appliedFilter?.key
        titleData.value = interactor.toolbarInfo
        allOrders.clear()
        allOrders.addAll(interactor.createSkeletonConfigs())
        ordersLiveData.value = allOrders.copyList()
        payNowData.value = null
        loadJob?.cancel()
        loadJob = viewModelScope.launch(scopeContext) {
            trackingData.value = null
            val ordersResult = fetchOrdersPage(1, orderType)
            val success = ordersResult.first
            val listOfOrderDetail = success?.listOfOrderDetail
            // The outlet's option header is fetched after the orders, and the list is rebuilt only
            // when both succeed.
            val headerResult = repository.getZaltaVanOptions(userId).first
            if (listOfOrderDetail != null && headerResult != null) {
                // The header is stored before the rows are built, and onPayNowClick later passes
                // it to the payment screen.
                interactor.header = headerResult
                val updatedList =
                    interactor.createOrderConfigs(listOfOrderDetail, this@HPOrderListingVM)
                refreshing.value = null
                allOrders.clear()
                allOrders.addAll(updatedList)
                ordersLiveData.value = allOrders.copyList()
                // Chips are built only while filteredOrders is still unset and the list has rows,
                // so filter changes and reloads keep the existing chips.
                if (filteredOrders.value == null && allOrders.size > 0) {
                    visibleOrders.addAll(
                        interactor.createFilterConfigs(
                            success?.listOfOrderType,
                            this@HPOrderListingVM
                        )
                    )
                    filteredOrders.value = visibleOrders.copyList()
                }
                syncPayableAmount()
                trackHistoryShown()
            } else {
                // The error posted comes from the orders request, so when only the header request
                // fails it is that request's second element, which may be null.
                error.value = ordersResult.second
            }
        }
    }

    /**
     * Reloads the first page only when isItemInList accepts the order number from the event.
     */
    internal fun onOrderEventReceived(orderNo: String?) {
        if (isItemInList(orderNo)) {
            updateUiAndLoadOrders()
        }
    }
}
