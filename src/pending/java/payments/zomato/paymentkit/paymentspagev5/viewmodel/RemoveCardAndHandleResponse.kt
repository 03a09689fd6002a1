package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.commons.helpers.ResourceUtils
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

suspend fun PaymentsOptionsViewModelImpl.removeCardAndHandleResponse(
    cardId: Int,
) {
    val formBody: FormBody = PaymentOptionsUtils.prepareCardDeleteBody(cardId)
    val response = fetcher.removeCard(formBody)
    // Loading ends on both outcomes. An invalid response only shows the failure toast and never
    // reaches handleRemoveCardResponse.
    dataLoadedState()
    return if (PaymentOptionsUtils.isResponseInvalid(response)) {
        showToast(ResourceUtils.o(R.string.payments_failed_to_remove_card))
    } else {
        handleRemoveCardResponse(response.body())
    }
}
