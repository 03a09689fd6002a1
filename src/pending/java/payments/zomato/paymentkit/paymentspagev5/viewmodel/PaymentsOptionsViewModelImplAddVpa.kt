package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.commons.helpers.ResourceUtils
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

internal suspend fun PaymentsOptionsViewModelImpl.addVpaRequest(vpa:String){
        val requestBody = PaymentOptionsUtils.makeAddVpaRequest(vpa)
        val responseWrapper = fetcher.addVpa(requestBody)
        // Ends the loading state before the check, so it clears on failure as well as on success.
        dataLoadedState()
        if(PaymentOptionsUtils.isResponseInvalid(responseWrapper)){
            showToast(ResourceUtils.getString(R.string.payments_failed_to_add_upi_id))
            return
        }
        val body = responseWrapper.body()
        handleAddVpaResponse(body)
}
