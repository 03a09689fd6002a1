package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ListItemPayload
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

import java.io.Serializable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.FormBody

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsCurator
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentszomato.utils.DeviceInfoUtils
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.ZWallet

open class PaymentsOptionsViewModelImpl(
    internal val fetcher: PaymentOptionsFetcher,
    internal val initModel: PaymentOptionsInitModel,
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider,
) : ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    private val rvItemsLD: MutableLiveData<List<RecyclerItemData>> = MutableLiveData()
    private val stickyHeaderLD: MutableLiveData<StickyHeader> = MutableLiveData()
    private val headerLD: MutableLiveData<PaymentsNavigationHeaderData> = MutableLiveData()
    override val loadingOrErrorStateLD: MutableLiveData<Boolean> = MutableLiveData()
    override val overlayVisibilityStateLD: MutableLiveData<Boolean> = MutableLiveData()
    override val refreshContainerVisibilityStateLD: MutableLiveData<Boolean> = MutableLiveData()
    private val showToastLD: MutableLiveData<String> = MutableLiveData()
    private val collapsePaymentSnippetItem: MutableLiveData<PaymentSnippetType1Data> = MutableLiveData()
    private val openAlertPopupLD: MutableLiveData<AlertData> = MutableLiveData()

    private val updateItemsFromGetAllWalletsResponse: MutableLiveData<List<GetAllWalletsItem>> =
        MutableLiveData()
    private val bottomContainerLD: MutableLiveData<PaymentOptionsPageResponse.BottomContainerData> =
        MutableLiveData()
    override val bottomButtonEnabledStateLD: MutableLiveData<Boolean> = MutableLiveData()
    private val payloadsLD: MutableLiveData<List<ListItemPayload>> = MutableLiveData()

    override val overlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()
    private var clickActionOnBackpress: ActionItemData? = null
    private var additionalHeadersMap: Map<String, String>? = null

    internal var currentPageData: PaymentOptionsPageResponse? = null
    private var addWalletResponse: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer? = null
    private var tokenisationPopup: TokenisationPopupWrapper? = null
    private var walletData: ZWallet? = null
    private var currentlySelectedTextFieldData: TextFieldData? = null
    private var currentlySelectedCard: ZCard? = null
    private var fetchPageDataJob: Job? = null
    private var lastExpandedPaymentSnippetData: PaymentSnippetType1Data? = null

    // stores the payment option selected by the user
    private var currentlySelectedPaymentOption: PaymentMethodType? = null

    /**
     * Launches share the Job of viewModelScope, so every request started here is cancelled when
     * the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.a()

    private fun addVpa(vpa: String?) {
        refreshLoadingState()
        launch(exceptionHandler) {
            withContext(Dispatchers.b()) {
                addVpaRequest(vpa)
            }
        }
    }

    /* Functions to convert data into RecyclerItemData */
    internal fun getCuratedDataFromResults(data: List<PaymentsSnippetResponseData?>?) =
        PaymentsCurator.convertSnippetListTo(data,
            getIgnorableSnippetsList = {
                mutableListOf<RecyclerItemData>().apply {
                    // Only EmptySnippetData items are reported as ignorable; any other snippet
                    // yields an empty list.
                    it.snippetData.let {
                        if (it is EmptySnippetData) {
                            add(it)
                        }
                    }
                }
            })

    internal fun handleAddVpaResponse(container: AddVPAResponse.Container?) {

        val responseV2 = container?.responseContainer
        // Success needs the status to be exactly "success" and a non-null upiCollect; any other
        // case takes the failure branch.
        if (responseV2 != null && ("success" == responseV2.status) && responseV2.upiCollect != null) {
            showToast(responseV2.message)
            when (initModel.pageType) {
                PaymentOptionsPageType.SELECT, PaymentOptionsPageType.BOTTOMSHEET -> {
                    setResultAndFinish.m(
                        PaymentOptionsUtils.ResultData(
                            data = responseV2.upiCollect,
                            resultCode = "upi_collect"
                        )
                    )
                }
                // Managing rather than selecting, so the page reloads to show the new UPI ID
                // instead of returning it.
                PaymentOptionsPageType.MANAGE -> refreshPage()
                PaymentOptionsPageType.LINK_WALLET_PAGE -> { // do nothing
                }
            }
        } else {
            // Prefers the server's message and falls back to the local string when the response or
            // its message is missing.
            showToast(responseV2?.message ?: ResourceUtils.getString(R.string.payments_failed_to_add_upi_id))
            track("SDKAddVpaFailure")
        }
    }

    /**
     * Results other than RESULT_OK are ignored.
     */
    private fun handleAddCardResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // A missing extras bundle or key reads as false, which selects the plain add-card
            // branch.
            val isTokenisationFlow = data?.extras?.getBoolean("is_tokenisation_flow") == true
            if (isTokenisationFlow) {
                // as? yields null when the extra is absent or of another type.
                currentlySelectedCard = data?.extras?.getSerializable("tokenisation_card_object") as? ZCard
                val makePaymentResponse = data?.extras?.getSerializable("make_payment_response") as?
                    MakePaymentResponse
                // The popup is stored before handling, and nothing happens when the response extra
                // is absent.
                makePaymentResponse?.let {
                    this.tokenisationPopup = it.tokenisationPopup
                    handleMakePaymentResponse(it)
                }
            } else {
                when (initModel.pageType) {
                    PaymentOptionsPageType.SELECT, PaymentOptionsPageType.BOTTOMSHEET -> {
                        // Requires the "card" extra to be a ZomatoCard. A result is set only when
                        // the mapping returns non-null.
                        val zomatoCard = PaymentUtils.mapZomatoCardToZCard(data?.extras?.getSerializable("card") as ZomatoCard)
                        zomatoCard?.let {
                            setResultAndFinish.m(
                                PaymentOptionsUtils.ResultData(
                                    data = it,
                                    resultCode = "saved_card"
                                )
                            )
                        }
                    }
                    PaymentOptionsPageType.MANAGE -> refreshPage()
                    PaymentOptionsPageType.LINK_WALLET_PAGE -> { // do nothing
                    }
                }
            }
        }
    }

    private fun addWallet(body: FormBody?, errorMessage: String?) {
        refreshLoadingState()
        // Device info headers are rebuilt before every add-wallet request rather than cached from
        // an earlier call.
        additionalHeadersMap = DeviceInfoUtils.getDeviceInfoMap()
        launch(exceptionHandler) {
            withContext(Dispatchers.b()) {
                addWalletRequest(body, errorMessage)
            }
        }
    }

    /**
     * Used when either the global environment data or its base URL is null.
     */
    private val baseUrl = PaymentsGlobalStore.globalEnvironmentData?.paymentsBaseUrl
        ?: "https://payments.example"

    private val overlayData = NitroOverlayData().apply {
        overlayType = 2
        sizeType = 5
        progressBarType = 1
        // Retry discards the back-press action and the current list before refetching, so stale
        // items and actions don't survive the reload.
        refreshClickListener = View.OnClickListener {
            refreshLoadingState()
            clickActionOnBackpress = null
            rvItemsLD.m(null)
            setUpHeader()
            fetchAllWallets()
        }
    }

    /**
     * Failures in the add-VPA, add-wallet and fetch-all-wallets requests only drop the loading
     * overlay and never show the error screen.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        dataLoadedState()
    }

    /**
     * Unlike exceptionHandler, a failure here replaces the page with the error overlay.
     */
    private val fetchPageDataExceptionHandler = CoroutineExceptionHandler { _, _ ->
        displayErrorState()
    }

    private val openZCreditsPage: MutableLiveData<Bundle> = MutableLiveData()
    private val openPpiWalletPage: MutableLiveData<Bundle> = MutableLiveData()
    private val openLinkWalletPage: MutableLiveData<Bundle> = MutableLiveData()
    private val startVerifyCardFlow: MutableLiveData<Pair<String, Serializable>> = MutableLiveData()
    private val openTokenizationFlow: MutableLiveData<Pair<String, Serializable>> = MutableLiveData()
    private val resolveClickAction: MutableLiveData<ActionItemData> = MutableLiveData()
    private val startActivityForResult: MutableLiveData<Pair<Intent, Int>> = MutableLiveData()
    private val openAlertBoxType2Fragment: MutableLiveData<Popup> = MutableLiveData()
    override val setResultAndFinish: MutableLiveData<PaymentOptionsUtils.ResultData> = MutableLiveData()
    /**
     * LinkedHashMap keeps the parameters in insertion order.
     */
    private var postParams: MutableMap<String, Any> = LinkedHashMap()

    internal fun fetchAllWallets() {
        launch(exceptionHandler) {
            withContext(Dispatchers.b()) {
                fetchAllWalletsRequest()
            }
        }
    }

    internal fun dataLoadedState() {
        overlayVisibilityStateLD.m(false)
        refreshContainerVisibilityStateLD.m(false)

        // overlayData is one shared mutable instance, so its type is reset before reposting,
        // otherwise an earlier error or loading look would persist.
        overlayData.overlayType = 0
        overlayLD.m(overlayData)
    }

    internal fun displayErrorState() {
        overlayVisibilityStateLD.m(true)
        loadingOrErrorStateLD.m(false)
        refreshContainerVisibilityStateLD.m(false)
        // Mutates the shared overlayData before it is posted.
        setErrorOverlayData()
        overlayLD.m(overlayData)
    }

    /**
     * A null or empty list counts as nothing selected, so the bottom button is disabled.
     */
    internal fun checkBottomButtonEnabledState(currentList: List<RecyclerItemData>?) {
        val isAnyPaymentSnippetSelected = currentList
            ?.any { snippets ->
                val paymentSnippetReceived = snippets is PaymentSnippetType1Data
                paymentSnippetReceived && (snippets as? PaymentSnippetType1Data)?.radioButtonData?.isSelected == true
            } ?: false
        if (isAnyPaymentSnippetSelected) {
            // findLast means that when several snippets are selected, the one nearest the end of
            // the list wins. When none is selected, the previous choice is kept, not cleared.
            currentlySelectedPaymentOption = (
                currentList
                    ?.findLast { snippets ->
                        snippets is PaymentSnippetType1Data &&
                            ((snippets as? PaymentSnippetType1Data)?.radioButtonData?.isSelected == true)
                    } as? PaymentSnippetType1Data
                )?.clickAction?.payload
                ?.let { (it as? ActionItemData)?.payload as? PaymentMethodType }
        }
        bottomButtonEnabledStateLD.p(isAnyPaymentSnippetSelected)
    }
}
