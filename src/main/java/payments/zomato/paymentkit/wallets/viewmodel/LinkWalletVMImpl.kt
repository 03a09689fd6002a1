/*
 * Drives wallet linking on top of the shared payment-options view model. fetchLinkWalletStatus
 * builds form data from the init model, calls the fetcher on IO, then acts on the reply on Main. A
 * successful reply either re-enters the inherited link-wallet handling or is handed out through
 * resolveClickAction. Every failure path ends in showToast, which also emits finishLD.
 */
package payments.zomato.paymentkit.wallets.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.CancellationException

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.paymentkit.tracking.trackNCV
import payments.zomato.paymentkit.wallets.model.LinkWalletInitModel
import payments.zomato.paymentkit.wallets.model.LinkWalletResponseDataWrapper

class LinkWalletVMImpl(
    private val linkWalletFetcher: LinkWalletFetcher,
    private val linkWalletInitModel: LinkWalletInitModel,
    snippetInteractionProvider: PaymentsSnippetInteractionProvider,
) : PaymentsOptionsViewModelImpl(linkWalletFetcher, linkWalletInitModel, snippetInteractionProvider),
    LinkWalletVM {

    private var fetchPageDataJob: Job? = null

    override val resolveClickAction: MutableLiveData<ActionItemData?> = MutableLiveData()

    override val showToastLD: MutableLiveData<String> = MutableLiveData()

    override val finishLD: MutableLiveData<Unit> = MutableLiveData()

    /**
     * Reports any exception other than cancellation and shows a generic error; the post to the
     * main looper is needed because the failure can arrive on an IO thread, and LiveData values
     * must be set on the main thread.
     */
    private val fetchDataExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable !is CancellationException) {
            PaymentsGlobalStore.globalTrackingImpl?.trackException(Exception(throwable))
            Handler(Looper.getMainLooper()).post {
                showToast(AtomicLibInit.getString(R.string.payments_error_message))
            }
        }
    }

    // Shows an error toast when no success action could be resolved
    fun handleResponseData(data: LinkWalletResponseDataWrapper) {
        data.linkWalletResponse?.successAction?.let {
            // A link_wallet action re-enters the inherited link flow with the payload's postback
            // params; if the payload is not a Subtype, nothing happens and no toast is shown.
            if (it.actionType == "link_wallet") {
                (it.payload as? Subtype)?.let { subtype ->
                    handleLinkWalletClickAction(subtype, subtype.postbackParams)
                }
            } else {
                resolveClickAction.value = it
            }
        } ?: showToast(ResourceUtils.getString(R.string.payments_account_could_not_be_linked))
    }

    override fun fetchLinkWalletStatus() {
        fetchPageDataJob = launch(fetchDataExceptionHandler + Dispatchers.IO) {
            val requestParams = PaymentOptionsUtils.makeLinkWalletRequestData(linkWalletInitModel)
            val response = linkWalletFetcher.getLinkWalletStatus(requestParams)
            withContext(Dispatchers.Main) {
                // Only a status of exactly "success" counts; a null response, a null body or any
                // other status falls through to the tracked error path.
                response?.takeIf {
                    it.linkWalletResponse?.status == "success"
                }?.let {
                    handleResponseData(it)
                } ?: run {
                    trackNCV("PaymentOptionsFragment", null, LINK_PAYMENT_METHOD_ENDPOINT)
                    showToast(AtomicLibInit.getString(R.string.payments_error_message))
                }
            }
        }
    }

    override fun showToast(message: String?) {
        showToastLD.value = message
        // Because this runs for every message, the screen is told to finish whenever any toast is
        // shown, including the one for a failed link.
        finishLD.value = Unit
    }

    companion object {
        private const val LINK_PAYMENT_METHOD_ENDPOINT = "link_payment_method"
    }
}
