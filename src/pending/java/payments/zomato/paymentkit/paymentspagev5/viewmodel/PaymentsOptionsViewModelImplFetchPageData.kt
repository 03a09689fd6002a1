package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.tracking.trackNCV

internal suspend fun PaymentsOptionsViewModelImpl.fetchPageDataRequest(){
    val requestBody = PaymentOptionsUtils.makeGetPaymentOptionsRequest(
        pageType = initModel.pageType,
        paymentMethodRequest = initModel.paymentMethodRequest,
        isFromRetry = initModel.isFromRetryFlow
    )
    val additionalHeaders = initModel.headerMap
    val responseWrapper = fetcher.fetchPageData(requestBody,additionalHeaders)
    // A failure is tracked and shown as the error state; dataLoadedState is not called on this
    // path.
    if(PaymentOptionsUtils.isResponseInvalid(responseWrapper)){
        trackNCV(
            "PaymentOptionsFragment",
            responseWrapper.errorBody().toString(),
            "get_payment_methods_v5",
            responseWrapper.message(),
            responseCode = responseWrapper.code().toString()
        )
        displayErrorState()
        return
    }
    // A null body reaches handlePageData, which tracks it and shows the error state.
    val body = responseWrapper.body()
    handlePageData(responseWrapper = body)
}
