package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

suspend fun PaymentsOptionsViewModelImpl.updateBankStatusAndHandleResponse(
    bank: ZBank,
    bankType: String,
    actionType: String,
) {
    val request = PaymentOptionsUtils.makePaymentPrefOverrideRequest(
        bank.id.toString(),
        bankType,
        if (actionType == "add") "add" else "remove"
    )

    val response = fetcher.updateBankStatusV2(request)
    // Loading ends before the check. An invalid response shows a toast with a null message.
    dataLoadedState()
    return if (PaymentOptionsUtils.isResponseInvalid(response)) {
        showToast(null)
    } else {
        handleBankStatusResponse(response.body())
    }
}
