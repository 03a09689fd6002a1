package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import org.json.JSONObject

/**
 * Deletes a product through the endpoint in its right CTA action, then refreshes the sheet.
 * Returns early when config has no product data.
 */
suspend fun handleProductDelete(
    config: HpProductCard1WidgetConfig?,
    vm : WidgetBottomSheetVM
) {
    val data = config?.productData ?: return

    val cta = data.rightCTA
    val action = cta?.action

    val quantity = data.updatedQuantity

    val actionJson =JsonUtils.toJson( action?.actionData)

    val endPoint = actionJson?.let {
        try {
            // A malformed action payload gives a null endpoint instead of throwing, so the
            // interactor call and the no-request branch below still run.
            GsonProvider.gson.fromJson<EndPointData>(it, object : TypeToken<EndPointData>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // The interactor is told before the request is sent, so it sees the endpoint and quantity even
    // when the call later fails.
    vm.interactor.onProductDelete(
        endPoint,
        quantity
    )

    val payload = endPoint?.body ?: JSONObject()

    // A null endpoint or any method other than GET, POST, PUT or DELETE sends nothing and takes
    // the error path.
    val result = when (endPoint?.method) {
        "GET" -> vm.repository.doGet(NetworkConstants.Endpoints.baseUrl + endPoint?.endpoint)
        "POST" -> vm.repository.doPost(NetworkConstants.Endpoints.baseUrl + endPoint?.endpoint, body = payload)
        "PUT" -> vm.repository.doPut(NetworkConstants.Endpoints.baseUrl + endPoint?.endpoint, body = payload)
        "DELETE" -> vm.repository.doDelete(NetworkConstants.Endpoints.baseUrl + endPoint?.endpoint, body = payload)
        else -> null
    }

    val jsonResponse = result?.first

    // No response body: report the second element as the error and re-render the widgets without
    // changes.
    if (jsonResponse == null) {
        vm.errorEvent.value = result?.second
        vm.widgetConfigsLiveData.value = HeaderUtils.updateWidgets(vm.widgetConfigs)
        return
    }

    vm.interactor.updateProductCard(config,vm.widgetConfigs)

    vm.widgetConfigsLiveData.value =
        HeaderUtils.updateWidgets(vm.widgetConfigs)

    vm.interactor.refreshWidgets(vm.widgetConfigs)

    vm.widgetConfigsLiveData.value =
        HeaderUtils.updateWidgets(vm.widgetConfigs)
    jsonResponse?.let {
        val pojo = HPNetworkUtil.gson.fromJson(it, ResponseActionPOJO::class.java)
        pojo?.response?.toast?.let { toast ->
            vm.toastEvent.value = toast
        }
    }

    if (vm.interactor.shouldClose(vm.widgetConfigs)) {
        vm.ctaActionEvent.value = null
    }
}
