/*
 * Registers a back-in-stock notification for a product by POSTing its id and source to the product
 * notify endpoint. It shows loading around the call. On success, it marks the first matching
 * product widget as scheduled and changes its nudge text. It then resyncs the widget snapshot and
 * publishes a copied list. On failure, the error bean goes to errorEvent.
 */
package com.elsavo.app.v2.listing

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.utilities.toHeaderMap
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints

suspend fun HPListingVM.handleOutOfStockNotifyMe(config: HPListingProductWidgetConfig?) {
    // Without a product id it returns before loading is shown, so no loading state is left on.
    val productId = config?.product?.productId ?: return
    loadingEvent.m(true)
    repository

    val endpoint = Endpoints.productNotify
    val params = hashMapOf<String, Any?>(
        "Source" to sourceName,
        "ProductId" to productId
    )

    val baseResponse = try {
        val headers = hashMapOf<String, String>()
        val response = ApiServiceProvider.getApiService().post(endpoint, HashMap(), params, headers)
        if (response.isSuccessful) {
            val stringBody = HPNetworkUtil.getGson().toJson(response.body()) as String?
            val parsed = try {
                // A body that fails to parse is logged and stored as null data. The call is still
                // treated as a successful response.
                HPNetworkUtil.getGson().fromJson<JsonObject?>(stringBody, object : TypeToken<JsonObject?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            HPResponse(data = parsed, errorBean = null, headers = response.headers().toHeaderMap())
        } else {
            val errorString = response.errorBody()?.string()
            val errorBeanNew = errorString?.let {
                HPNetworkUtil.getGson().fromJson(it, HPError::class.java)
            } ?: HPError()
            errorBeanNew.apply {
                errorCode = NetworkErrorMapper.mapErrorCode(response.code())
                requestType = endpoint
                errorCodeInt = response.code()
            }
            HPResponse(data = null, errorBean = errorBeanNew, headers = response.headers().toHeaderMap())
        }
    } catch (e: Exception) {
        HPResponse(data = null, errorBean = NetworkErrorMapper.mapException(endpoint, e), headers = null)
    }

    if (baseResponse.isSuccess()) {
        // Only the first widget whose product id matches is updated. Any other widgets with the
        // same id keep their old state.
        val filtered = listingWidgets
            .filterIsInstance<HPListingProductWidgetConfig>()
            .filter { it.product?.productId == productId }
        filtered.getOrNull(0)?.let { conf ->
            conf.product?.apply {
                isInStockNotifScheduled = true
                // The nudge text changes only when the product already has topNudgeInfo.
                topNudgeInfo?.text = "You will notify when it's in stock"
            }
        }

        // The snapshot is cleared and refilled from listingWidgets so that both hold the same
        // widgets. A separate copy is then posted to the live data.
        getListingWidgetsSnapshot().clear()
        getListingWidgetsSnapshot().addAll(listingWidgets)
        listingLiveData.m(copyList(listingWidgets))
    } else {
        errorEvent.m(baseResponse.errorBean)
    }

    // Loading is turned off after either branch. The request's exceptions are caught above, so
    // this line is reached on both the success and error paths.
    loadingEvent.m(false)
}
