package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

suspend fun PaymentsOptionsViewModelImpl.linkWalletAndHandleResponse(
    formBody: FormBody,
    errorMessage: String,
) {
    val response = fetcher.linkWallet(formBody)
    // Loading ends before the check, so both outcomes leave the loaded state. The caller's message
    // is also used inside the handler.
    dataLoadedState()
    return if (PaymentOptionsUtils.isResponseInvalid(response)) {
        showToast(errorMessage)
    } else {
        handleLinkWalletResponse(response.body(), errorMessage)
    }
}
