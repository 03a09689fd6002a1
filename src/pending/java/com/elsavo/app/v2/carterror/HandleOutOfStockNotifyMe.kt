/*
 * Asks the server to notify the user when a cart product is back in stock, then updates the cart
 * error screen. It reads the product id from the widget config, turns loading on in the view
 * model, and posts a request that uses the view model's error message as the source. It wraps the
 * result in an HPResponse. On success it marks the matching widget's product as scheduled and
 * republishes the widget list; on failure it publishes the error. Loading is turned off in both
 * cases.
 */
package com.elsavo.app.v2.carterror

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.toHeaderMap
import com.elsavo.app.v2.utilities.toWidgetList
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

suspend fun handleOutOfStockNotifyMe(
    config: HPCartItemErrorWidgetConfig?,
    vm: HPCartErrorVM
) {

    // Without a product id nothing is requested and loading is never turned on.
    val productId = config?.cartProduct?.productId ?: return
    vm.loadingEvent.value=true
    vm.prepareForRequest()
    val url = NetworkConstants.Endpoints.productNotify
    val params = hashMapOf(
        "Source" to vm.interactor.errorMessage,
        "ProductId" to productId
    )
    // Every outcome, thrown exceptions included, becomes an HPResponse, so the code below handles
    // only one shape.
    val response: HPResponse<Any?> = try {
        val result = ApiServiceProvider.getApiService().post(
            url,
            HashMap<String, Any>(),
            params,
            HashMap<String, String>()
        )
        if (result.isSuccessful) {
            val json = HPNetworkUtil.getGson().toJson(result.body())
            // A body that can't be parsed still counts as a successful call
            val data: Any? = try {
                HPNetworkUtil.getGson().fromJson<Any?>(json, object : TypeToken<Any?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            HPResponse(data, null, result.headers().toHeaderMap())
        } else {
            val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
            // With no error body a blank HPError is used, and its message is then replaced by one
            // mapped from the status code.
            val error = (if (errorJson != null) HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java) else null)
                ?: HPError()
            error.message = NetworkErrorMapper.getErrorMessage(result.code())
            error.url = url
            error.code = result.code()
            HPResponse(null, error, result.headers().toHeaderMap())
        }
    } catch (e: Exception) {
        HPResponse(null, NetworkErrorMapper.toError(url, e), null)
    }

    if (response.isSuccessful()) {
        val list = vm.widgets
            .filterIsInstance<HPCartItemErrorWidgetConfig>()
            .filter { it.cartProduct?.productId == productId }

        // Only the first widget that matches the product id is updated; any other widget with the
        // same id keeps its old state.
        val hpCartItemErrorWidgetConfig = list.getOrNull(0)

        hpCartItemErrorWidgetConfig?.cartProduct?.apply {
            isInStockNotifScheduled = true
            topNudgeInfo?.text = "You will notify when it's in stock"
        }

        // Republishing the list lets observers redraw with the updated product fields.
        vm.widgetsLiveData.value=vm.widgets.toWidgetList()
    }
    else{
        vm.errorEvent.value=response.error
    }
    vm.loadingEvent.value=false

}
