package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper

internal suspend fun PaymentsOptionsViewModelImpl.handleAllWalletsResponseData(responseWrapper:GetAllWalletsResponseWrapper?){
    // A missing wrapper or response leaves the wallet items as they are.
    if (responseWrapper == null||responseWrapper.response==null)
        return
    updateItemsFromGetAllWalletsResponse.m(responseWrapper.response?.items)
}
