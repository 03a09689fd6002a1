package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.JsonElement
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.utilities.AnalyticsTracker

suspend fun WidgetBottomSheetVM.handleRefundDetailsClick(item_name: String?, item_value: JsonElement?, item_deeplink: String?){
    // click job
    if(item_name == "REFUND_STATES_POPUP"){
        // QueryParam holds the refund id; a non-object item_value makes asJsonObject throw.
        val refundId = item_value?.asJsonObject?.get("QueryParam")?.asString
        // Returning here also skips the click tracking at the end.
        if(refundId.isNullOrBlank()) return
        loadingEvent.value = true
        val response = (repository as WidgetBottomSheetRepository).getRefundStatePopUp(refundId)
        loadingEvent.value = false
        val popupResponse: PopupResponse? = response.first
        if(popupResponse != null){
            val notification = PopupController.getPopupData(popupResponse)
            // A null popup leaves the previous notification event untouched.
            if (notification != null) notificationEvent.value = notification
        }
    }
    // click tracking
    if(item_deeplink != null) AnalyticsTracker.handleClickTracking(item_deeplink)
}
