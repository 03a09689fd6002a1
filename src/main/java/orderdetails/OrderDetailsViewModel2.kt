/*
 * Holds the state shared by the order details screen and its pages, and turns user actions there
 * into loads, navigation requests and one-shot events. readScreenSource stores the opening
 * arguments in the interactor. resume fetches the order through the repository, and onOrderLoaded
 * keeps the response in the interactor, where every page loader reads it back to build its page's
 * info. The report-issue flow runs buildReportIssueScreen, then the proceed click, then one step
 * per ticked item, then the summary, whose submit reloads the order. Coroutine failures go to two
 * nested handlers: one restores the error state and the other restarts file downloads.
 */
package orderdetails

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import app.action.ActionNavigator
import app.base.BaseViewModel
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.formatPrice
import app.elsavo.utilities.SingleLiveEvent
import app.model2.CTA
import app.model2.DownloadFileNotificationModel
import app.resources.StringRes
import com.elsavo.app.v2.beans.OrderDetailsTab
import com.elsavo.app.v2.beans.OrderedItemDetailsResponse
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.RefundDetails
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.IssueTicketDetailsInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailArgInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailDeliveryInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailItemsInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsBottomCTA
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsIssuesInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.ReportIssueInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.ReportIssueItemInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.ReportIssueSummaryInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsRepository
import com.elsavo.app.v2.rating.HPRatingActivityV2.RatingIntentData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The order details screens' shared state: HPOrderDetailsActivityV3 and every fragment it shows
 * get this one instance through the activity. The order comes from HPOrderDetailsRepository and
 * HPOrderDetailsInteractor turns it into each page's info.
 */
class OrderDetailsViewModel2(val app: Application) :
    BaseViewModel<HPOrderDetailsRepository, HPOrderDetailsInteractor>(app) {

    /**
     * Both are built on viewModelScope, so any coroutine they launch in that scope ends when this
     * view model is cleared.
     */
    init {
        repository = HPOrderDetailsRepository(viewModelScope)
        interactor = HPOrderDetailsInteractor(viewModelScope)
    }

    val summaryState = MutableLiveData<OrderDetailInfo>()
    val orderItems = MutableLiveData<List<OrderDetailsTab>>()
    val selectedIndex = MutableLiveData<Int>()
    val bottomCtas = MutableLiveData<OrderDetailsBottomCTA>()
    val deliveryPage = MutableLiveData<OrderDetailDeliveryInfo>()
    val itemsPage = MutableLiveData<OrderDetailItemsInfo>()
    val itemWidgets = MutableLiveData<List<HPWidgetConfig>>()
    val issuesPage = MutableLiveData<OrderDetailsIssuesInfo>()
    /**
     * The private sources here are exposed only as LiveData through the getters below, so only
     * this view model can push values into them.
     */
    private val summaryPage = MutableLiveData<OrderDetailsSummaryInfo>()
    val issueTicketDetails = MutableLiveData<IssueTicketDetailsInfo>()
    val reportIssueState = MutableLiveData<ReportIssueInfo>()
    val reportIssueCta = MutableLiveData<CTA?>()
    val reportSummaryState = MutableLiveData<ReportIssueSummaryInfo>()
    private val reportIssueItemInfo = MutableLiveData<ReportIssueItemInfo>()
    private val reasons = SingleLiveEvent<List<Reason>>()
    private val takePhotoEvent = SingleLiveEvent<java.io.File?>()
    private val pickImageEvent = SingleLiveEvent<Any?>()

    /** Events that the activity acts on (see HPOrderDetailsActivityV3.setUpObservers). */
    val productDetails = SingleLiveEvent<RefundDetails>()
    /**
     * pendingAction, uploadState, dismissSignal and navigationEvent are always posted with null,
     * so for observers only the fact that they fired carries meaning.
     */
    val pendingAction = SingleLiveEvent<Any?>()
    val uploadState = SingleLiveEvent<Any?>()
    val statementResult = SingleLiveEvent<DownloadFileNotificationModel>()
    val dismissSignal = SingleLiveEvent<Any?>()
    /**
     * Despite its name, this carries a product id: both the proceed and next handlers post
     * productId values into it.
     */
    val selectedProductIndex = SingleLiveEvent<Int>()
    val navigationEvent = SingleLiveEvent<Any?>()
    val downloadTrigger = SingleLiveEvent<Any?>()

    private var policyExpanded = false
    /**
     * The reason picked most recently in any report-issue step; its id is the one the submit
     * request sends, whichever item it was chosen for.
     */
    private var selectedReason: Reason? = null

    fun getSummaryPage(): LiveData<OrderDetailsSummaryInfo> = summaryPage
    fun getReportIssueItemInfoLiveData(): LiveData<ReportIssueItemInfo> = reportIssueItemInfo
    fun getReasonsLiveData(): LiveData<List<Reason>> = reasons
    fun getTakePhotoEvent(): LiveData<java.io.File?> = takePhotoEvent
    fun getPickImageEvent(): LiveData<Any?> = pickImageEvent

    /**
     * Reads the order that the screen opens: the "ORDER" action's fields (OrderId, OrderNumber,
     * RedirectionTab, StartReportIssueFlow, TicketId), as strings.
     */
    override fun readScreenSource(bundle: Bundle?) {
        // A missing bundle leaves any arg info already held by the interactor as it was.
        bundle ?: return
        // Example: OrderId "1234" gives 1234 and "12a" gives null; StartReportIssueFlow "TRUE"
        // gives true, "yes" gives false, and an absent key gives null.
        interactor.setArgInfo(
            OrderDetailArgInfo(
                orderId = bundle.getString("OrderId")?.toIntOrNull(),
                orderNo = bundle.getString("OrderNumber"),
                redirectionTab = bundle.getString("RedirectionTab"),
                startReportIssueFlow = bundle.getString("StartReportIssueFlow")?.toBoolean(),
                redirectionTicketId = bundle.getString("TicketId"),
                isValueSet = true
            )
        )
    }

    /** Loads the order and shows its header, tabs and bottom CTAs. */
    fun resume() {
        // The arg info is read before the coroutine starts; when it is null, a null id and a null
        // number go to the repository.
        val argInfo = interactor.getArgInfo()
        loading.value = true
        // CoroutineErrorHandler is registered under the CoroutineExceptionHandler key, so an
        // exception thrown while fetching lands there and the spinner still gets cleared.
        viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler, this)) {
            val (response, error) = repository.getOrderDetail(argInfo?.orderId, argInfo?.orderNo)
            // Loading is cleared before the branch, so both success and failure hide the spinner.
            loading.value = false
            if (response == null) {
                // An empty bottom CTA model drops the report and reorder buttons; the server's
                // message is preferred over the generic string.
                bottomCtas.value = OrderDetailsBottomCTA()
                errorMessage.value = error?.errorMessage ?: app.getString(StringRes.bill_details_error)
                return@launch
            }
            onOrderLoaded(response)
        }
    }

    private fun onOrderLoaded(response: OrderedItemDetailsResponse) {
        // Stored first because every page loader and click handler reads the order back from the
        // interactor, not from this method.
        interactor.setOrderedItemDetailsResponse(response)
        val tabs = response.buildOrderDetailsTabs()
        // The tab that the action named opens first; the first tab otherwise.
        val position = interactor.findTabPositionByName(interactor.getArgInfo()?.redirectionTab, tabs) ?: 0
        interactor.setDefaultTabPosition(position)
        summaryState.value = OrderDetailInfo(response.buildOrderDetailsHeader(), tabs, position, response.toolbar)
        orderItems.value = tabs
        // Report an issue appears only when reportIssueEnable is exactly true (false or null drops
        // it), while Order again is always present.
        bottomCtas.value = OrderDetailsBottomCTA(
            reportIssueCTA = if (response.reportIssueEnable == true) CTA(text = "Report an issue") else null,
            orderAgainCTA = CTA(text = "Order again")
        )
        trackingData.value = null
        // The started flag makes the flow open once: a successful submit calls resume, which
        // reaches this check again with the same arguments, and the flag, already true, stops a
        // second dismissSignal.
        if (interactor.getArgInfo()?.startReportIssueFlow == true && !interactor.isIssueFlowStarted()) {
            interactor.setIssueFlowStarted(true)
            dismissSignal.value = null
        }
    }

    fun onSelectedIndexChanged(position: Int) {
        // Setting only on a change keeps observers from receiving a repeat of the tab already
        // shown.
        if (selectedIndex.value != position) selectedIndex.value = position
    }

    fun setPolicyExpanded(expanded: Boolean) {
        policyExpanded = expanded
    }

    fun setCheckoutSession(paymentInstrument: PaymentInstrument?) {
        interactor.setPaymentInstrument(paymentInstrument)
    }

    fun onSummaryPageLoaded() {
        // Every part is rebuilt from the stored response on each call, so calling this again after
        // a reload refreshes the whole page.
        val response = interactor.getOrderedItemDetailsResponse() ?: return
        summaryPage.value = OrderDetailsSummaryInfo(
            orderedItemDetailsResponse = response,
            summaryOrderDeliveryStatusInfo = interactor.createOrderStatusInfo(response),
            summaryOrderStatusInfo = interactor.createSummaryOrderStatusInfo(response),
            summaryRedirectionTagInfo = interactor.createRedirectionTagInfo(response),
            summaryRefundInfo = interactor.createRefundInfo(response),
            summaryRefundV2Info = interactor.createRefundV2Info(response),
            summaryRatingInfo = interactor.createRatingInfo(response),
            summaryPriceDetailsInfo = interactor.createPriceDetailsInfo(response),
            summaryPaymentDetailsInfo = interactor.createPaymentDetailsInfo(response),
            summaryPaymentCTAInfo = interactor.createPaymentCTAInfo(response),
            chatDetailsInfo = interactor.getChatDetails(response),
            orderCancelInfo = interactor.getCancelInfo(response)
        )
    }

    fun onDeliveryPageLoaded() {
        val response = interactor.getOrderedItemDetailsResponse() ?: return
        // When the order has no delivery tab, the tab-based fields are all null while the status
        // info is still set.
        val tab = interactor.getDeliveryTabData(response.buildOrderDetailsTabs())
        deliveryPage.value = OrderDetailDeliveryInfo(
            summaryOrderStatusInfo = interactor.createSummaryOrderStatusInfo(response),
            orderStatusList = interactor.createDeliveryStatusWidgetConfigs(tab?.deliveryStatusHistory, true, null),
            helpText = tab?.chatDetails?.heading,
            helpPhoneNo = tab?.chatDetails?.cta?.text,
            chatDetailsInfo = tab?.chatDetails
        )
    }

    fun onItemsPageLoaded() {
        val response = interactor.getOrderedItemDetailsResponse() ?: return
        itemsPage.value = OrderDetailItemsInfo(interactor.createSummaryOrderStatusInfo(response))
        itemWidgets.value = interactor.createItemsWidgetConfigs(interactor.getItemsTabData(response.buildOrderDetailsTabs()), null)
    }

    fun onIssuesPageLoaded() {
        val response = interactor.getOrderedItemDetailsResponse() ?: return
        val tab = interactor.getIssuesTabData(response.buildOrderDetailsTabs())
        issuesPage.value = OrderDetailsIssuesInfo(
            summaryOrderStatusInfo = interactor.createSummaryOrderStatusInfo(response),
            helpText = tab?.chatDetails?.heading,
            helpPhoneNo = tab?.chatDetails?.cta?.text,
            ticketConfigList = interactor.createTicketWidgetConfigs(tab, null),
            showEmptyState = tab?.issueHistory?.issueDetailList.isNullOrEmpty(),
            chatDetailsInfo = tab?.chatDetails
        )
    }

    /** Hands the CTA's action to the screen, which routes it. */
    fun executeCta(cta: CTA?) {
        // A null CTA or one without an action does nothing.
        val action = cta?.action ?: return
        // The action data and tracking params travel as JSON strings built by Gson, with an empty
        // params array; popupEvent carries the request to the screen.
        popupEvent.value = ActionNavigator.ActionRequest(
            action.actionType, Gson().toJson(action.actionData), arrayOf(), Gson().toJson(action.trackingParams)
        )
    }

    fun onCallCtaClick(cta: CTA?) = executeCta(cta)

    /** Opens the tab that a redirection block names; nothing happens for a tab the order lacks. */
    fun executeCta(redirectionTab: String?) {
        // Uses the tabs last posted to orderItems; before the order loads, that list is null.
        interactor.findTabPositionByName(redirectionTab, orderItems.value)?.let { onSelectedIndexChanged(it) }
    }

    /** Opens the dialler with the number; nothing happens without one. */
    fun callPhone(phoneNumber: String?) {
        if (phoneNumber.isNullOrBlank()) return
        // For example, "9876" becomes the data {"PhoneNumber":"9876"} for a CALL action.
        popupEvent.value = ActionNavigator.ActionRequest(
            "CALL", Gson().toJson(JsonObject().apply { addProperty("PhoneNumber", phoneNumber) })
        )
    }

    /** Opens the page in the web view, under the header; a blank URL opens nothing. */
    fun openWebView(header: String?, url: String?) {
        if (url.isNullOrBlank()) return
        popupEvent.value = ActionNavigator.ActionRequest(
            "WEB_VIEW", Gson().toJson(JsonObject().apply {
                // A blank header is left out, so the payload then holds only WebViewURL.
                if (!header.isNullOrBlank()) addProperty("Header", header)
                addProperty("WebViewURL", url)
            })
        )
    }

    /** Puts the order's items in the cart again and opens the cart when that succeeded. */
    fun handleReorderClick() {
        // Without a stored order or its id, no request is made and no spinner shows.
        val orderId = interactor.getOrderedItemDetailsResponse()?.orderId ?: return
        loading.value = true
        viewModelScope.launch(scopeContext) {
            val (response, error) = repository.repeatOrder(orderId, "ORDER_DETAIL")
            loading.value = false
            if (response != null) {
                // Success goes out through navigation rather than popupEvent; failure shows the
                // server's message, which may be null.
                navigation.value = ActionNavigator.ActionRequest("CART")
            } else {
                snackbarMessage.value = error?.errorMessage
            }
        }
    }

    /** Pays what the order still owes through the pay CTA's action. */
    fun handlePayNowClick() {
        // executeCta returns without acting when there is no pay CTA or it has no action.
        executeCta(interactor.createPaymentCTAInfo(interactor.getOrderedItemDetailsResponse())?.payCTA)
    }

    /** Fetches the invoice's path and downloads it; the notification tells when it is saved. */
    fun downloadInvoice() {
        val response = interactor.getOrderedItemDetailsResponse() ?: return
        // This launch uses scopeContext and never sets loading, unlike reorder and submit.
        val orderId = response.orderId ?: return
        viewModelScope.launch(scopeContext) {
            val (invoice, error) = repository.downloadInvoicePath(orderId)
            val path = invoice?.fileURL
            if (path.isNullOrBlank()) {
                snackbarMessage.value = error?.errorMessage
                return@launch
            }
            // For example, order number A12 saves Invoice_A12.pdf; the retry count starts at 0.
            startStatementDownload(path, "Invoice_${response.orderNo}.pdf", "application/pdf", "Invoice", 0)
        }
    }

    /**
     * Saves the file at url under fileName in the app's files and posts the notification that
     * opens it; a failure is retried (RetryExceptionHandler).
     */
    fun startStatementDownload(url: String, fileName: String, mimeType: String, title: String, retryCount: Int) {
        // Runs on Dispatchers.IO because the stream is read and the file is written inside this
        // coroutine; the RetryExceptionHandler, keyed as the exception handler, gets any thrown
        // error along with the current count.
        viewModelScope.launch(
            kotlinx.coroutines.Dispatchers.IO + RetryExceptionHandler(
                CoroutineExceptionHandler, this, retryCount, url, fileName, mimeType, title
            )
        ) {
            // The app's external files directory is used when available, and internal filesDir
            // otherwise; a file of the same name is overwritten.
            val file = java.io.File(app.getExternalFilesDir(null) ?: app.filesDir, fileName)
            java.net.URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            // postValue rather than setValue, since this runs off the main thread.
            statementResult.postValue(
                DownloadFileNotificationModel(fileName, title, android.R.drawable.stat_sys_download_done, file.path, mimeType)
            )
        }
    }

    /** Opens the order's rating screen with the stars tapped. */
    fun openRatingScreen(rating: Int?) {
        val response = interactor.getOrderedItemDetailsResponse() ?: return
        val orderId = response.orderId ?: return
        // Counts the order's products, 0 when the list is missing: 1 gives "1 Item", 3 gives "3
        // Items" and 0 gives "0 Item".
        val items = response.productDetailsForOrderList?.size ?: 0
        // Both dates go to DialogHelper.formatDate with the input and display patterns shown; a
        // null rating is sent as 0.
        navigation.value = ActionNavigator.ActionRequest(
            type = "ORDER_RATE_FULL_SCREEN",
            params = arrayOf(
                RatingIntentData(
                    orderId = orderId,
                    OrderNumber = response.orderNo.orEmpty(),
                    orderRating = rating ?: 0,
                    orderedTime = DialogHelper.formatDate(response.creationDatetime, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yy, hh:mm aa"),
                    deliveryTime = DialogHelper.formatDate(response.deliveredAt, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yy, hh:mm aa"),
                    images = response.ratingModalImages,
                    imageString = "$items Item${if (items > 1) "s" else ""}"
                ),
                "order_details"
            )
        )
    }

    /** Shows the order's refund details (HPRefundDetailsPopup, opened by the activity). */
    fun showRefundDetails() {
        // Without refund details, no event is posted.
        interactor.getOrderedItemDetailsResponse()?.refund?.refundDetails?.let { productDetails.value = it }
    }

    /** The report-issue CTA: opens the issue report over the details. */
    fun clearDismissSignal() {
        // Setting the flag here as well keeps a later reload from opening the flow a second time
        // through startReportIssueFlow.
        interactor.setIssueFlowStarted(true)
        dismissSignal.value = null
    }

    /** The issue report: the order's items, each to be ticked, and the refund rules. */
    fun buildReportIssueScreen() {
        val response = interactor.getOrderedItemDetailsResponse() ?: return
        // The refund policy link comes from the cached app config; without that config the URL is
        // null.
        val meta = com.elsavo.app.v2.utilities.GetConfigTask.getConfigResponse()?.reportIssueMeta
        val info = ReportIssueInfo(
            toolbarTitle = CTA(text = "Report an issue"),
            toolbarSubtitle = CTA(text = response.buildOrderDetailsHeader().title),
            refundPolicyURL = meta?.refundPolicyUrl,
            productConfigList = interactor.createProductTalreTixConfigs(response.productDetailsForOrderList, null)
        )
        // Kept in the interactor because the proceed click reads productConfigList back from
        // there, so this must run before that click.
        interactor.setReportIssueInfo(info)
        reportIssueState.value = info
        reportIssueCta.value = CTA(text = "Proceed")
    }

    /** Starts the steps for the ticked items, the first one first; with none ticked it stays. */
    fun onWelveLiaProductsSelectedProceedClick() {
        val items = interactor.createReportIssueItemInfos(
            interactor.getReportIssueInfo()?.productConfigList, interactor.getOrderedItemDetailsResponse()
        )
        interactor.setReportIssueItems(items)
        // With no ticked items this returns here, so no step opens.
        val first = items.firstOrNull()?.product?.productId ?: return
        selectedProductIndex.value = first
    }

    fun loadReportIssueProduct(productId: Int) {
        // An unknown id leaves the current step's info as it was.
        interactor.findReportIssueItemByOrderId(interactor.getReportIssueItems(), productId)?.let {
            reportIssueItemInfo.value = it
        }
    }

    /**
     * The product being edited; every step handler below changes it in place.
     */
    private fun currentProduct() = reportIssueItemInfo.value?.product

    /** A typed quantity or comment is checked again by the step's screen. */
    fun onReportIssueProductQuantityEntered(quantity: Double?) {
        // Changing a field inside the held object does not notify anyone, so the same object is
        // set again; setValue dispatches even for an identical value, and the step screen
        // re-renders.
        currentProduct()?.issueInQuantity = quantity
        reportIssueItemInfo.value = reportIssueItemInfo.value
    }

    fun onReportIssueProductCommentEntered(comment: String) {
        currentProduct()?.comment = comment
        reportIssueItemInfo.value = reportIssueItemInfo.value
    }

    fun onReasonClicked() {
        // When the step has no reasons, nothing is emitted.
        reportIssueItemInfo.value?.reasons?.let { reasons.value = it }
    }

    fun onReportIssueReasonSelected(reason: Reason) {
        selectedReason = reason
        currentProduct()?.issueReason = reason
        reportIssueItemInfo.value = reportIssueItemInfo.value
    }

    /**
     * Only re-emits the current info so the step screen refreshes.
     */
    fun onPhotoCaptured() {
        reportIssueItemInfo.value = reportIssueItemInfo.value
    }

    fun onImagePicked(uri: Uri?) {
        uri ?: return
        val product = currentProduct() ?: return
        // For example, images ["a"] plus a picked uri "b" become ["a","b"]; a null list becomes
        // just ["b"].
        product.issueImages = (product.issueImages.orEmpty() + uri.toString())
        reportIssueItemInfo.value = reportIssueItemInfo.value
    }

    /** Leaving a step goes back to the one before. */
    fun onReportIssueDismissClicked() {
        pendingAction.value = null
    }

    /** The next ticked item's step, or the summary after the last one. */
    fun onReportIssueNextClicked() {
        // With no current product, null goes to findNextItemOrderId; a returned id opens that
        // item's step, and null moves on through navigationEvent.
        val next = interactor.findNextItemOrderId(currentProduct()?.productId, interactor.getReportIssueItems())
        if (next != null) selectedProductIndex.value = next else navigationEvent.value = null
    }

    fun onReportIssueSummaryPageLoaded() {
        val items = interactor.getReportIssueItems()
        // For example, 1 item gives "1 item to report", 3 give "3 items to report" and no list
        // gives "0 item to report"; the total text is null when calculateRefundTotal returns null.
        reportSummaryState.value = ReportIssueSummaryInfo(
            toolbarTitle = CTA(text = "Summary"),
            summaryProductConfigList = interactor.createSummaryProductWidgetConfigs(items, null),
            issueCount = CTA(text = "${items?.size ?: 0} item${if ((items?.size ?: 0) > 1) "s" else ""} to report"),
            dismissCTA = items?.firstOrNull()?.dismissCTA,
            nextCTA = CTA(text = "Submit", textColor = "#FFFFFF", bgColor = "#E03546"),
            totalPrice = CTA(text = interactor.calculateRefundTotal(items)?.let { "Total: " + app.getString(com.elsavo.app.StringRes.currencySymbol) + it.formatPrice() })
        )
    }

    /** Sends the issue; on success the flow closes and the order is loaded again. */
    fun onReportIssueSummaryNextClick() {
        // When buildIssueRequest returns null nothing is sent; the reason id is null when no
        // reason was ever picked.
        val request = interactor.buildIssueRequest(selectedReason?.id?.toString(), interactor.getReportIssueItems()) ?: return
        loading.value = true
        viewModelScope.launch(scopeContext) {
            val result = repository.submitOrderIssue(request)
            loading.value = false
            // Any error is shown and ends the flow here; otherwise uploadState closes the flow and
            // resume reloads the order, showing the spinner again.
            if (result.error != null) {
                snackbarMessage.value = result.error?.errorMessage
                return@launch
            }
            uploadState.value = null
            resume()
        }
    }

    fun confirmReportIssueExit() {
        // The same event a successful submit posts, so leaving without sending closes the flow the
        // same way.
        uploadState.value = null
    }

    class CoroutineErrorHandler(
        key: CoroutineContext.Key<*>, private val viewModel: OrderDetailsViewModel2
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Handles exceptions from resume's coroutine, matching its null-response branch but always
         * with the generic string.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.loading.value = false
            viewModel.bottomCtas.value = OrderDetailsBottomCTA()
            viewModel.errorMessage.value = viewModel.app.getString(StringRes.bill_details_error)
        }
    }

    // Restarts the download on failure, giving up after 10 retries.
    class RetryExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val viewModel: OrderDetailsViewModel2,
        private val retryCount: Int,
        private val url: String,
        private val fileName: String,
        private val mimeType: String,
        private val title: String
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        /**
         * Each failure restarts the download with the count plus one while the count is 10 or
         * less: from 0, attempts run with counts 0 through 11, so at most 12 tries before the
         * error state. postValue is used because this runs on the download's IO thread.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (retryCount <= 10) {
                viewModel.startStatementDownload(
                    url, fileName, mimeType, title, retryCount + 1
                )
            } else {
                viewModel.bottomCtas.postValue(OrderDetailsBottomCTA())
                viewModel.errorMessage.postValue(viewModel.app.getString(StringRes.bill_details_error))
            }
        }
    }
}
