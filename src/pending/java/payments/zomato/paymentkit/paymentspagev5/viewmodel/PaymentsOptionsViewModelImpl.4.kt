package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ItemPayload
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownOptionsListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.d1
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Page view model that runs its work in its own coroutine scope and publishes UI state through
 * LiveData. Every snippet callback from PaymentsSnippetInteractionProvider is passed on unchanged
 * to snippetInteractionProvider.
 */
open class PaymentsOptionsViewModelImpl : ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    private val fetcher: PaymentOptionsFetcher

    private var walletData: ZWallet? = null

    private var addWalletResponse: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer? =
        null
    private val initModel: PaymentOptionsInitModel

    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider

    override val coroutineContext: CoroutineContext

    override val rvItemsLD: MutableLiveData<List<RecyclerItemData>>
    override val stickyHeaderLD: MutableLiveData<StickyHeader>
    override val headerLD: MutableLiveData<PaymentsNavigationHeaderData>
    override val loadingOrErrorStateLD: MutableLiveData<Boolean>
    override val overlayVisibilityStateLD: MutableLiveData<Boolean>
    override val refreshContainerVisibilityStateLD: MutableLiveData<Boolean>
    override val showToastLD: MutableLiveData<String>
    override val collapsePaymentSnippetItem: MutableLiveData<PaymentSnippetType1Data>
    override val openAlertPopupLD: MutableLiveData<AlertData>
    override val updateItemsFromGetAllWalletsResponse: MutableLiveData<List<GetAllWalletsItem>>
    override val bottomContainerLD: MutableLiveData<PaymentOptionsPageResponse.BottomContainerData>
    override val bottomButtonEnabledStateLD: MutableLiveData<Boolean>
    override val payloadsLD: MutableLiveData<List<ItemPayload>>
    override val overlayLD: MutableLiveData<NitroOverlayData>

    private val baseUrl: String
    private val overlayData: NitroOverlayData

    private val exceptionHandler: CoroutineExceptionHandler
    private val fetchPageDataExceptionHandler: CoroutineExceptionHandler
    override val openZCreditsPage: MutableLiveData<Bundle>
    override val openPpiWalletPage: MutableLiveData<Bundle>
    override val openLinkWalletPage: MutableLiveData<Bundle>
    override val startVerifyCardFlow: MutableLiveData<Pair<String, Serializable>>
    override val openTokenizationFlow: MutableLiveData<Pair<String, Serializable>>
    override val resolveClickAction: MutableLiveData<ActionItemData?>
    override val startActivityForResult: MutableLiveData<Pair<Intent, Int>>
    override val openAlertBoxType2Fragment: MutableLiveData<Popup>
    override val setResultAndFinish: MutableLiveData<PaymentOptionsUtils.ResultData>
    /**
     * Mutable, so the action run on back press can be replaced at any time.
     */
    override var clickActionOnBackpress: ActionItemData? = null

    /**
     * Stays null until set. Callers of the getter must handle null.
     */
    private var additionalHeadersMap: Map<String, String>? = null

    private var postParamsMap: Map<String, Any>? = null

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    override fun fetchOptionsData(dropdownSnippet: DropdownOptionsListener?, data: ZDropdownLayoutData?, query: String?) {
        snippetInteractionProvider.fetchOptionsData(dropdownSnippet, data, query)
    }

    private var fetchPageDataJob: Job? = null

    override fun fetchPageData(isRefresh: Boolean) {
        // Both page fetches share this job, so starting either one cancels a load still in flight
        // and keeps an older response from overwriting a newer one.
        fetchPageDataJob?.apply { if (isActive) cancel() }

        // A refresh keeps the current content and shows the refresh loader, while a first load
        // shows the full loading state.
        if (isRefresh) refreshLoadingState() else loadingState()

        fetchPageDataJob =
            launch(context = fetchPageDataExceptionHandler) {
                // Only the inner fetch runs in this context. The launch itself keeps the scope's
                // context.
                withContext(d1.b()) {
                    fetchPageDataInner()
                }
            }
    }

    override fun fetchPaymentsBottomSheetResponse() {
        fetchPageDataJob?.apply { if (isActive) cancel() }
        loadingState()
        // Unlike fetchPageData, the context and the shared exception handler are joined at launch,
        // so the whole block runs in that context.
        fetchPageDataJob = launch(d1.b() + exceptionHandler) {
            // A null endpoint becomes an empty string, so the request then goes to baseUrl alone.
            val url = "${baseUrl}${initModel.endpoint.orEmpty()}"
            val callResponse = fetcher.fetchPaymentOptionsBottomSheetData(
                url,
                PaymentOptionsUtils.makeGetPaymentOptionsRequest(
                    initModel.pageType,
                    initModel.paymentMethodRequest
                )
            )
            // An invalid response stops here, and its body is never read or handed on.
            if (PaymentOptionsUtils.isResponseInvalid(callResponse)) {
                displayErrorState()
                return@launch
            }
            // The body may be null, and the handler below receives that null as is.
            val response = callResponse.body() as PaymentOptionsPageResponseWrapper?
            handlePaymentsBottomSheetResponseData(response)
        }
    }

    override fun fireAction(data: ActionItemData?, extraKwargs: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, extraKwargs)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * Open so a subclass can supply an add-wallet response other than the stored field.
     */
    protected open fun getAddWalletResponse(): GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer? {
        return addWalletResponse
    }

    fun getAdditionalHeadersMap(): Map<String, String>? = additionalHeadersMap

    override fun getThrottledClickInterval(): Long? =
        snippetInteractionProvider.getThrottledClickInterval()

    /**
     * Exposes the handler used by the bottom-sheet fetch, so other work can be launched with the
     * same failure handling.
     */
    fun getExceptionHandler(): CoroutineExceptionHandler = exceptionHandler

    /**
     * Exposes the handler used only by fetchPageData.
     */
    fun getFetchPageDataExceptionHandler(): CoroutineExceptionHandler =
        fetchPageDataExceptionHandler

    fun getOverlayData(): NitroOverlayData = overlayData

    fun getWalletData(): ZWallet? = walletData

    /**
     * postParamsMap is serialized at each call, so changes to the map show up in the next result.
     * The map may still be null.
     */
    override fun getPostParams(): String? =
        BaseGsonParser.toJsonString(postParamsMap, "payments")

    override fun getRequiredClickActionForV2Type72(item: V2ImageTextSnippetDataType72?): ActionItemData? {
        return snippetInteractionProvider.getRequiredClickActionForV2Type72(item)
    }

    override fun handleAccordionSnippetType15RightButtonTap(
        item: AccordionSnippetDataType15?,
        actionItem: ActionItemData?
    ) {
        snippetInteractionProvider.handleAccordionSnippetType15RightButtonTap(item, actionItem)
    }

    override fun handleAccordionSnippetType15Tap(item: AccordionSnippetDataType15?) {
        snippetInteractionProvider.handleAccordionSnippetType15Tap(item)
    }

    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(item)
    }

    override fun handleAccordionSnippetType5Tap(item: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(item)
    }

    override fun handleAccordionSnippetType7Tap(item: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(item)
    }

    /**
     * Request codes not listed here are ignored. Codes 2, 8 and 1234 all go to the wallet handler,
     * and 4, 5, 6, 9 and 19993 all refresh the page.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes by the request code of the screen that was opened for a result
        when (requestCode) {
            14 -> handleAmazonPayLinkResult(resultCode, data)
            1234 -> handleWalletResult(resultCode, data)
            19993 -> refreshPage(resultCode, data)
            1 -> handleAddVpaResult(resultCode, data)
            2,
            8 -> handleWalletResult(resultCode, data)
            3 -> handleBanksListResult(resultCode, data)
            4,
            5,
            6,
            9 -> refreshPage(resultCode, data)
            7 -> handleAddCardResult(resultCode, data)
            10 -> handleTokenisationFlowResult(resultCode, data)
            11 -> handleTokenisationFlowFinishResult(
                resultCode,
                data
            )
        }
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(
        data: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        actionSourceData: ActionSourceData?,
        actionMarkerData: ActionMarker?,
        serializableMarker: SerializableMarker?,
        itemView: View?,
    ) {
        snippetInteractionProvider.handleClickActionEvent(
            data,
            clickHandlerData,
            actionSourceData,
            actionMarkerData,
            serializableMarker,
            itemView,
        )
    }

    override fun handleDropdownClick(data: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(data)
    }

    override fun handleFormField(formField: FormField) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(data)
    }

    override fun handleKeyboardBackPressed(formField: FormField) {
        snippetInteractionProvider.handleKeyboardBackPressed(formField)
    }

}
