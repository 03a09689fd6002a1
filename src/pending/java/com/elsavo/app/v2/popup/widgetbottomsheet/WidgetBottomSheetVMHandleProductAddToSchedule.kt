package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.HPWidgetProductCard1Data
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.delay
import org.json.JSONObject

private suspend fun WidgetBottomSheetVM.handleProductAddToSchedule(
    config: HpProductCard1WidgetConfig,
    data: HPWidgetProductCard1Data
) {
    // Without product data the handler returns before the interactor is told or any request is
    // made.
    val productCard = config.productData ?: return
    val actionData = data.atcAction
    val qty = data.updatedQuantity
    val jsonObject =
        actionData?.actionData.toJsonString()
    val endPointData = if (jsonObject != null) {
        try {
            GsonProvider.getGson().fromJson<EndPointData>(
                jsonObject,
                object : TypeToken<EndPointData>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }

    (interactor as WidgetBottomSheetInteractor).onScheduleRequested(
        endPointData,
        qty
    )

    // Suspends for 500 ms after onScheduleRequested, so the request goes out only after that
    // pause.
    delay(500)

    // An action with no body sends an empty JSON object; GET sends no body at all.
    val bodyObj = endPointData?.body ?: JSONObject()
    val endPoint = endPointData?.endpoint
    val method = endPointData?.method
    // The method must match exactly in upper case; a missing or other value gives a null response,
    // handled as a failure below.
    var response = when (method) {
        "POST" -> {
            repository.doPost(
                NetworkConstants.Urls.baseUrl + endPoint,
                body = bodyObj
            )
        }

        "PUT" -> {
            repository.doPut(
                NetworkConstants.Urls.baseUrl + endPoint,
                body = bodyObj
            )
        }

        "DELETE" -> {
            repository.doDelete(
                NetworkConstants.Urls.baseUrl + endPoint,
                body = bodyObj
            )
        }

        "GET" -> {
            repository.doGet(
                NetworkConstants.Urls.baseUrl + endPoint
            )
        }

        else -> null
    }
    val resultObj1 = response?.first
    // On failure the widget list is still re-emitted, and onProductScheduled and the toast are
    // skipped.
    if (resultObj1 == null) {
        errorEvent.m(response?.second)
        widgetConfigsLiveData.m(widgetConfigs.copyList())
        return
    }
    val responseData =
        HPNetworkUtil.getGson().fromJson(resultObj1, ResponseActionPOJO::class.java)

    val response1 = responseData?.response


    (interactor as WidgetBottomSheetInteractor).onProductScheduled(
        config,
        productCard.productId ?: 0,
        widgetConfigs,
        qty ?: 0
    )

    widgetConfigsLiveData.m(widgetConfigs.copyList())

    response1?.toast?.let { toastEvent.m(it) }
}
