package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.utils.RecyclerPayload
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RendererPayloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.AmazonPayHelper.LinkResponseData
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer
import payments.zomato.paymentkit.wallets.ZWallet

open class PaymentsOptionsViewModelImpl(private val initModel: PaymentOptionsInitModel) : ViewModel(), PaymentOptionsVM, CoroutineScope, PaymentsSnippetInteractionProvider {

    override val openAlertBoxType2Fragment: MutableLiveData<Popup?> = MutableLiveData()
    private var lastExpandedPaymentSnippetData: PaymentSnippetType1Data? = null
    private var currentlySelectedCard: ZCard? = null
    private var walletData: ZWallet? = null
    private var tokenisationPopup: TokenisationPopupWrapper? = null
    protected open var addWalletResponse: GsonGenericAddWalletResponseContainer? = null

    override val setResultAndFinish = MutableLiveData<PaymentOptionsUtils.ResultData?>()
    /**
     * LinkedHashMap keeps insertion order of the params.
     */
    private var postParams: MutableMap<String, Any> = LinkedHashMap()

    private fun handleAddVpaResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }
                PaymentOptionsPageType.BOTTOMSHEET, PaymentOptionsPageType.SELECT -> {
                    // On RESULT_OK the "linked_vpa" extra must hold a ZUPICollect, since the cast
                    // is non-nullable. Non-OK results are ignored.
                    setResultAndFinish.value = PaymentOptionsUtils.ResultData(
                        data?.extras?.getSerializable("linked_vpa") as ZUPICollect,
                        "upi_collect"
                    )
                }
                else -> {
                    //noop
                }
            }
        }
    }

    internal fun handleAddWalletResponse(
        container: GsonGenericAddWalletResponseContainer?,
        errorMessage: String?
    ) {
        if (container != null && container.addWalletResponse?.status == "success") {
            // Stored because a later Amazon Pay link result reads its payload from this container.
            addWalletResponse = container
            walletData = container.addWalletResponse?.getzWallet()
            handleClickAction(container.addWalletResponse?.actionItemData)
        } else {
            showToast(container?.addWalletResponse?.message ?: errorMessage)
        }
    }

    internal suspend fun handleAllWalletsResponseData(
        responseContainer: GetAllWalletsResponseWrapper
    ) = withContext(Dispatchers.IO) {
        handleAllWalletsData(responseContainer, this@PaymentsOptionsViewModelImpl)
    }

    private fun handleAmazonPayLinkResult(resultCode: Int, data: Intent?) {
        AmazonPayHelper.handleAmazonPayLinkResult(resultCode, data) { responseData ->
            when (responseData) {
                is LinkResponseData.Granted -> {
                    // The payload comes from the last successful add-wallet response. It is null
                    // if none was stored or the payload is another type.
                    linkWallet(
                        PaymentOptionsUtils.makeLinkAmazonPayRequest(
                            responseData.response,
                            addWalletResponse?.addWalletResponse?.actionItemData?.payload as? LinkAmazonPayWalletData
                        ),
                        responseData.errorMessage
                    )
                }
                is LinkResponseData.Failure -> {
                    showToast(responseData.errorMessage)
                }
                is LinkResponseData.Denied -> {
                    showToast(responseData.errorMessage)
                }
                else -> {
                    showToast(ResourceUtils.getString(R.string.payments_account_could_not_be_linked))
                }
            }
        }
    }

    private fun handleBankActionData(type: String?, bank: ZBank, actionData: ActionItemData?) {
        // Only "remove_bank" removes the bank. Any other type hands actionData to
        // resolveClickAction through postValue.
        if ("remove_bank" == type) {
            updateBankStatus(bank, bank.type, "remove")
        } else {
            resolveClickAction.postValue(actionData)
        }
    }

    internal fun handleBankStatusResponse(container: GSONGenericResponseObject.GsonGenericResponseContainer?) {
        // The server message is shown whatever the status; only "success" refreshes.
        showToast(container?.responseContainer?.message)
        if (container?.responseContainer?.status == "success") {
            refreshPage()
        }
    }

    private fun handleBanksListResult(resultCode: Int, data: Intent?) {
        // Both extras may be present. In MANAGE both banks are added; in BOTTOMSHEET or SELECT a
        // bank_transfer result overwrites the saved_bank one.
        val netbankingBank = data?.extras?.getSerializable("saved_bank")
        val bankTransfer = data?.extras?.getSerializable("bank_transfer")

        when (initModel.pageType) {
            PaymentOptionsPageType.MANAGE -> {
                netbankingBank?.let {
                    updateBankStatus(it as ZBank, "netbanking", "add")
                }
                bankTransfer?.let {
                    updateBankStatus(it as ZBank, "bank_transfer", "add")
                }
            }

            PaymentOptionsPageType.BOTTOMSHEET, PaymentOptionsPageType.SELECT -> {
                //set result and finish
                netbankingBank?.let {
                    setResultAndFinish.value =
                        PaymentOptionsUtils.ResultData(it as ZBank, "saved_bank")
                }
                bankTransfer?.let {
                    setResultAndFinish.value =
                        PaymentOptionsUtils.ResultData(it as ZBank, "bank_transfer")
                }
            }
            else -> {
                //nothing to do
            }
        }
    }

    internal fun handleLinkWalletResponse(
        container: GsonGenericLinkWalletResponseContainer?,
        errorMessage: String?
    ) {
        if (container != null && container.linkWalletResponse?.status == "success") {
            track(
                "SDKLinkWalletSuccess",
                container.linkWalletResponse?.wallet?.wallet_id?.toString(),
                container.linkWalletResponse?.status
            )
            // Page types not listed here do nothing after a successful link.
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }
                PaymentOptionsPageType.BOTTOMSHEET, PaymentOptionsPageType.SELECT -> {
                    //set result and finish
                    container.linkWalletResponse?.wallet?.let {
                        setResultAndFinish.value =
                            PaymentOptionsUtils.ResultData(it, "linked_wallet")
                    } ?: run {
                        // A success without a wallet object is tracked as a failure and sets no
                        // result.
                        track("SDKLinkWalletFailure", "wallet object is null")
                    }
                }
                // The wallet-link page resolves the server's success action instead of returning a
                // result.
                PaymentOptionsPageType.LINK_WALLET_PAGE -> {
                    resolveClickAction.value = container.linkWalletResponse?.successAction
                }
            }
        } else {
            track("SDKLinkWalletFailure", container?.linkWalletResponse?.message)
            showToast(container?.linkWalletResponse?.message ?: errorMessage)
        }
    }

    private fun handleMakePaymentResponse(makePaymentResponse: MakePaymentResponse) {
        // Any status other than "failed", including null, opens tokenisation. With no selected
        // card, the card id is the empty string.
        if (makePaymentResponse.status != "failed") {
            openTokenizationFlow.value = Pair(
                (currentlySelectedCard?.cardId ?: "").toString(),
                makePaymentResponse
            )
        } else {
            // May post null when no tokenisation popup has been stored.
            openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
        }
    }

    internal suspend fun handlePageData(responseContainer: PaymentOptionsPageResponseWrapper) {
        // Page data is processed on the IO dispatcher; the call returns once that work finishes.
        withContext(Dispatchers.IO) {
            handlePageDataWork(responseContainer, this@PaymentsOptionsViewModelImpl)
        }
    }

    private fun handlePaymentSnippetRadioButtonToggled(data: PaymentSnippetType1Data?) {
        bottomButtonEnabledStateLD.postValue(true)
        handleClickAction(data?.clickAction)

        // Clears every other enabled type-1 snippet and sends one ItemChanged payload per cleared
        // row, so only those rows rebind. The tapped snippet and disabled snippets keep their
        // state.
        val tempAdapterItems = rvItemsLD.value
        val payloadsList = ArrayList<RecyclerPayload>()
        tempAdapterItems?.forEachIndexed { index, recyclerItemData ->
            if ((recyclerItemData is PaymentSnippetType1Data)) {
                if (recyclerItemData.radioButtonData?.id != data?.radioButtonData?.id && recyclerItemData.radioButtonData?.isDisabled != true) {
                    recyclerItemData.radioButtonData?.selected = false
                    payloadsList.add(RecyclerPayload.ItemChanged(index, RendererPayloads.SelectionPayload(false)))
                }
            }
        }
        payloadsLD.value = payloadsList
    }

    private suspend fun handlePaymentsBottomSheetResponseData(
        responseContainer: PaymentOptionsPageResponseWrapper
    ) {
        withContext(Dispatchers.IO) {
            handlePaymentsBottomSheetData(responseContainer, this@PaymentsOptionsViewModelImpl)
        }
    }

    private fun handlePaymentsSnippetContainerToggled(data: PaymentSnippetType1Data?) {
        // At most one snippet is tracked as expanded. Re-toggling the same snippet keeps it only
        // if it is still expanded.
        if (lastExpandedPaymentSnippetData == data) {
            lastExpandedPaymentSnippetData = if (data?.isExpanded == true) {
                data
            } else {
                null
            }
        } else {
            // Another snippet was open, so it is collapsed before the new one is tracked.
            if (lastExpandedPaymentSnippetData != null) {
                collapsePaymentSnippetItem.value = lastExpandedPaymentSnippetData
                lastExpandedPaymentSnippetData = data
            } else {
                lastExpandedPaymentSnippetData = data
            }
        }
    }

    /**
     * additionalParams are applied first. A non-empty postParams then replaces them, so postParams
     * win when both are set.
     */
    private fun handlePostParams(methodType: PaymentMethodType?) {
        methodType?.let { type ->
            type.additionalParams?.let {
                type.postParams = it
            }

            postParams?.let {
                if (it.isEmpty().not()) {
                    type.postParams = getPostParams()
                }
            }
        }
    }

    private fun handleReloadPaymentScreen(
        data: ReloadPaymentScreenData,
        updateAppliedZomatoBalance: Boolean? = null
    ) {
        // Runs the default action while ttl (read as epoch milliseconds) is still ahead of now. A
        // null or expired ttl rebuilds the request and refreshes the page instead.
        if (data.ttl != null && System.currentTimeMillis() < data.ttl?.toLong() ?: 0L) {
            handleClickAction(data.defaultAction)
        } else {
            data.postBody?.let { postBody ->
                val newBodyParams = PaymentOptionsUtils.getParamsMap(postBody)
                // Original params go in first, so keys from postBody override them. LinkedHashMap
                // keeps the original key order, e.g. {a=1, b=2} merged with {b=3} gives {a=1,
                // b=3}.
                val originalBodyParams = LinkedHashMap<String, String>()

                originalBodyParams.putAll(
                    PaymentOptionsUtils.getParamsMap(
                        initModel.paymentMethodRequest.applyZomatoBalanceData
                    )
                )
                originalBodyParams.putAll(newBodyParams)

                // Stored as the map's toString form, e.g. "{a=1, b=3}", not as a query string.
                initModel.paymentMethodRequest.applyZomatoBalanceData =
                    originalBodyParams.toString()
            }

            updateAppliedZomatoBalance?.let {
                // Kept in postParams so handlePostParams can copy it onto the method type on a
                // later request.
                postParams.put("apply_zomato_balance", it)
            }

            refreshPage()
        }
    }

    internal fun handleRemoveCardResponse(response: APIResponseContainer<CardResponse>?) {
        val message: String? = response?.responseContainer?.message
        // On "success" and "failed" the toast is shown only if a message exists. A null or unknown
        // status falls back to the generic string.
        when (response?.responseContainer?.status) {
            "success" -> {
                message?.let {
                    showToast(it)
                }
                refreshPage()
            }
            "failed" -> {
                message?.let {
                    showToast(it)
                }
            }
            else -> {
                showToast(ResourceUtils.getString(R.string.payments_failed_to_remove_card))
            }
        }
    }

    internal fun handleRemoveVpaResponse(response: GSONGenericResponseObject.GsonGenericResponseContainer?) {
        showToast(response?.responseContainer?.message)
        if (response?.responseContainer?.status == "success") {
            refreshPage()
        }
    }
}
