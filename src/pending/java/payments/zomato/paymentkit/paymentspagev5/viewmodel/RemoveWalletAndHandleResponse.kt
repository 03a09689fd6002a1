package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.commons.helpers.ResourceUtils
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

suspend fun PaymentsOptionsViewModelImpl.removeWalletAndHandleResponse(
    walletId: Int,
) {
    // The wallet id goes into the request as a string. Loading ends below on both outcomes.
    val formBody: FormBody = PaymentOptionsUtils.makeRemoveWalletRequest(walletId.toString())
    val response = fetcher.removeWallet(formBody)
    dataLoadedState()
    // An invalid response only shows the failure toast and never reaches
    // handleRemoveWalletResponse.
    return if (PaymentOptionsUtils.isResponseInvalid(response)) {
        showToast(ResourceUtils.o(R.string.payments_failed_to_remove_wallet))
    } else {
        handleRemoveWalletResponse(response.body())
    }
}
