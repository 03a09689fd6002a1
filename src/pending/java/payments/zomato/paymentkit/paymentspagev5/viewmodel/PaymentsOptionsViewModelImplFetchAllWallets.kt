package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

internal suspend fun PaymentsOptionsViewModelImpl.fetchAllWalletsRequest(){
    val requestBody = PaymentOptionsUtils.makeGetAllWalletsRequest(pageType = initModel.pageType)
    val responseWrapper = fetcher.fetchAllWalletsData(requestBody = requestBody)
    // The body may be null here; handleAllWalletsResponseData then returns without updating
    // anything.
    val body = responseWrapper.body()
    handleAllWalletsResponseData(responseWrapper = body)
}
