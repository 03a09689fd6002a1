package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

open class PaymentsOptionsViewModelImpl : ViewModel(), PaymentOptionsVM,
    PaymentsSnippetInteractionProvider, CoroutineScope {

    /**
     * This must be assigned before any result handler runs, since they read pageType.
     */
    lateinit var initModel: PaymentOptionsInitModel

    private var lastExpandedPaymentSnippetData: PaymentSnippetType1Data? = null

    private var walletData: ZWallet? = null

    /**
     * This is lateinit, so every forwarded callback above throws if it runs before this is
     * assigned.
     */
    private lateinit var snippetInteractionProvider: PaymentsSnippetInteractionProvider

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun blockRefresh(block: Boolean) {
        snippetInteractionProvider.blockRefresh(block)
    }

    override fun cancelFetchOptionsData(cancelData: ApiCallActionData?) {
        snippetInteractionProvider.cancelFetchOptionsData(cancelData)
    }

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isEnabled)
    }

    var currentPageData: PaymentOptionsPageResponse? = null

    private lateinit var loadingOrErrorStateLD: MutableLiveData<Boolean>

    private lateinit var overlayData: NitroOverlayData

    private lateinit var exceptionHandler: CoroutineExceptionHandler

    private lateinit var openAlertBoxType2Fragment: MutableLiveData<Popup>

    private var tokenisationPopup: TokenisationPopupWrapper? = null

    /**
     * Result codes other than OK and cancel are ignored, with no popup and no refresh.
     */
    private fun handleTokenisationFlowFinishResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Only the exact status "success" counts as success. Missing extras or any other
                // status show the failure state, and the page refreshes either way.
                if (data?.extras?.getString("status") == "success") {
                    getOpenAlertBoxType2Fragment().value = tokenisationPopup?.successState
                } else {
                    getOpenAlertBoxType2Fragment().value = tokenisationPopup?.failureState
                }
                refreshPage()
            }
            // A cancelled flow is reported with the same failure popup as a failed one.
            Activity.RESULT_CANCELED -> {
                getOpenAlertBoxType2Fragment().value = tokenisationPopup?.failureState
                refreshPage()
            }
        }
    }

    private fun handleTokenisationFlowResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // The popup is stored before the response is handled so that the later finish
                // result can choose its success or failure state. If it is never stored, both
                // states come out null.
                val response = data?.extras?.getSerializable("make_payment_response")
                if (response is MakePaymentResponse) {
                    tokenisationPopup = response.tokenisationPopup
                    handleMakePaymentResponse(response)
                }
            }
        }
    }

    private fun handleWalletResult(resultCode: Int, data: Intent?) {
        // Any other result code is ignored, so nothing is tracked or refreshed.
        when (resultCode) {
            // 999 is also accepted as a successful wallet link
            Activity.RESULT_OK, 999 -> {
                track("SDKWalletLinkingSuccess",
                    PaymentsGlobalStore.globalServiceType,
                    PaymentOptionsUtils.getVarFromPageType(initModel.pageType))
                when (initModel.pageType) {
                    // The manage page stays open and reloads, while the select and bottom sheet
                    // pages return the linked wallet to the caller and finish.
                    PaymentOptionsPageType.MANAGE -> {
                        refreshPage()
                    }
                    PaymentOptionsPageType.SELECT, PaymentOptionsPageType.BOTTOMSHEET -> {
                        // The wallet in the result extras takes precedence over the stored field,
                        // which is only a fallback. The extra must be a ZWallet or the cast below
                        // throws.
                        val walletData = data?.extras?.getSerializable("linked_wallet") ?: walletData
                        if (walletData != null) {
                            getSetResultAndFinish().value = PaymentOptionsUtils.ResultData(
                                walletData as ZWallet,
                                "linked_wallet"
                            )
                        } else {
                            showToast(null)
                        }
                    }
                    // This page takes no action here.
                    PaymentOptionsPageType.LINK_WALLET_PAGE -> {
                    }
                }
            }
        }
    }

    fun handleRemoveWalletResponse(responseData: GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?) {
        showToast(responseData?.removeWalletResponse?.message)
        // The toast is shown whatever the outcome, but the page reloads only on an exact "success"
        // status.
        if (responseData?.removeWalletResponse?.status == "success") {
            refreshPage()
        }
    }

    private fun handleSubtypeActionData(actionType: String?, subtypeData: Subtype, data: ActionItemData) {
        when (actionType) {
            "add_card" -> {
                // The page type is set on the subtype before the action is posted, so whoever
                // resolves the action can read it.
                subtypeData.pageType = initModel.pageType
                getResolveClickAction().postValue(data)
            }
            "link_wallet" -> {
                handleLinkWalletClickAction(subtypeData)
            }
            else -> {
                getResolveClickAction().postValue(data)
            }
        }
    }

    private fun handleZCardActionData(
        actionType: String?,
        zCardData: ZCard,
        data: ActionItemData
    ) {
        when (actionType) {
            "remove_card" -> {
                removeCard(zCardData.cardId)
            }
            "verify_card" -> {
                getStartVerifyCardFlow().value = Pair(initModel.pageType.name, zCardData)
            }
            else -> {
                getResolveClickAction().postValue(data)
            }
        }
    }

    private fun handleZUPICollect(actionType: String?, zUPICollect: ZUPICollect, data: ActionItemData) {
        when (actionType) {
            "remove_vpa" -> {
                removeVpa(zUPICollect.vpaID)
            }
            else -> {
                // Unlike the other branches, this uses setValue, so it must run on the main thread
                // and is delivered at once.
                getResolveClickAction().value = data
            }
        }
    }

    private fun handleZWalletActionData(
        actionType: String?,
        walletData: ZWallet,
        data: ActionItemData
    ) {
        when (actionType) {
            "remove_wallet" -> {
                removeWallet(walletData.type, walletData.wallet_id)
            }
            else -> {
                getResolveClickAction().postValue(data)
            }
        }
    }

    private fun linkWallet(formBody: FormBody, errorMessage: String) {
        track("SDKLinkWalletStarted")
        // The refresh indicator is shown before the coroutine starts, on the calling thread,
        // because setValue requires the main thread.
        refreshLoadingState()
        // The request runs on the IO dispatcher, and failures go to exceptionHandler instead of
        // crashing the scope.
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                linkWalletRequest(formBody, errorMessage)
            }
        }
    }

    private fun loadingState() {
        getLoadingOrErrorStateLD().value = true
        getOverlayVisibilityStateLD().value = true
        overlayData.setOverlayType(2)
        getOverlayLD().value = overlayData
    }

    /**
     * Any click on the overlay retries by fetching the bottom sheet again, and the view is never
     * read.
     */
    private fun overlayDataClick(view: View?) {
        fetchPaymentsBottomSheetResponse()
    }

    private fun refreshLoadingState() {
        getRefreshContainerVisibilityStateLD().value = true
    }

    private fun refreshPage() {
        fetchPageData(true)
    }

    private fun removeCard(cardId: Int) {
        refreshLoadingState()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                removeCardRequest(cardId)
            }
        }
    }

    private fun removeVpa(vpaId: Int) {
        refreshLoadingState()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                removeVpaRequest(vpaId)
            }
        }
    }

    private fun removeWallet(walletName: String, walletId: Int) {
        refreshLoadingState()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                removeWalletRequest(walletId)
            }
        }
    }

    private fun setErrorOverlayData() {
        with(overlayData) {
            setOverlayType(1)
            noContentViewData = PaymentOptionsUtils.getNoContentViewData()
        }
    }

    private fun updateBankStatus(
        bank: ZBank,
        bankType: String?,
        actionType: String
    ) {
        refreshLoadingState()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                updateBankStatusRequest(bank, bankType, actionType)
            }
        }
    }

    fun updateLastExpandedSnippet() {
        // If several snippets are flagged expanded, the last one wins. The result is null when
        // none are expanded or when there are no page data or items.
        lastExpandedPaymentSnippetData = currentPageData?.items
            ?.lastOrNull { (it.snippetData as? PaymentSnippetType1Data)?.isExpanded == true }
            ?.snippetData as? PaymentSnippetType1Data
    }
}
