package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

internal suspend fun PaymentsOptionsViewModelImpl.addWalletRequest(reqBody:FormBody,errorMessage:String){
    val header = additionalHeadersMap
    val response =  fetcher.addWallet(reqBody,header)
    // Ends the loading state before the check; errorMessage serves both the failed-request toast
    // and the handler.
    dataLoadedState()
    if(PaymentOptionsUtils.isResponseInvalid(response)){
        showToast(errorMessage)
        return
    }
    val responseBody = response.body()
    handleAddWalletResponse(responseBody,errorMessage)

}
