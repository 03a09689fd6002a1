package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.commons.helpers.ResourceUtils
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

suspend fun PaymentsOptionsViewModelImpl.removeVpaAndHandleResponse(
    vpaId: Int,
) {
    // The VPA id goes into the request as a string. Loading ends below on both outcomes.
    val request: FormBody =
        PaymentOptionsUtils.makeRemoveVPARequest(vpaId.toString())
    val response = fetcher.removeVpa(request)
    dataLoadedState()
    // An invalid response only shows the failure toast and never reaches handleRemoveVpaResponse.
    return if (PaymentOptionsUtils.isResponseInvalid(response)) {
        showToast(ResourceUtils.o(R.string.payments_failed_to_remove_vpa))
    } else {
        handleRemoveVpaResponse(response.body())
    }
}
