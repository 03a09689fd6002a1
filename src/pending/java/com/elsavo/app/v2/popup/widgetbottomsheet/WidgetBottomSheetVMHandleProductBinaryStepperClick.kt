package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.HPWidgetProductCard1Data
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.utilities.toJsonObject
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import org.json.JSONObject

private suspend fun WidgetBottomSheetVM.handleProductBinaryStepperClick(
    config: HpProductCard1WidgetConfig,
    data: HPWidgetProductCard1Data
) {

    // Without product data no request is made and no state changes.
    if (config.productData == null) return
    val actionData = data.atcAction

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
    val bodyObj = endPointData?.body ?: JSONObject()
    val mapData = toJsonObject(bodyObj)
    val jsonObject1 = JsonObject()
    // String values stay strings, numbers are sent as integers, the rest is copied as is
    mapData?.let {
        for (k in it.keySet()) {
            val jsonElement = mapData.get(k)
            if (jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isString) {
                jsonObject1.addProperty(k, jsonElement.asString)
            } else if (jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isNumber) {
                // asInt drops any fraction, so 2.5 in the body is sent as 2.
                jsonObject1.addProperty(k, jsonElement.asInt)
            } else {
                jsonObject1.add(k, jsonElement)
            }
        }
    }
    // When endPointData is null nothing is assigned and the method check below yields no request.
    endPointData?.body = jsonObject1

    val endPoint = endPointData?.endpoint
    val method = endPointData?.method
    // The method must match exactly in upper case; a missing or other value gives a null response
    // and takes the failure path.
    var response = when (method) {
        "POST" -> {
            repository.doPost(
                NetworkConstants.Urls.baseUrl + endPoint,
                body = endPointData?.body ?: JSONObject()
            )
        }

        "PUT" -> {
            repository.doPut(
                NetworkConstants.Urls.baseUrl + endPoint,
                body = endPointData?.body ?: JSONObject()
            )
        }

        "DELETE" -> {
            repository.doDelete(
                NetworkConstants.Urls.baseUrl + endPoint,
                body = endPointData?.body ?: JSONObject()
            )
        }

        "GET" -> {
            repository.doGet(
                NetworkConstants.Urls.baseUrl + endPoint
            )
        }

        else -> null
    }
    var resultObj1 = response?.first
    // On failure the stepper goes back to its initial state with a text size of 12 when none is
    // set. The list is re-emitted and the error details are parsed for an alternate product, which
    // may reach productDetailEvent as null.
    if (resultObj1 == null) {

        val state = HPAddToCartViewV3.State.INITIAL(
            config.productData?.stepperCTAConfig?.cta,
            config.productData?.stepperCTAConfig?.isEnabled,
            config.productData?.stepperCTAConfig?.textSize ?: 12,
        )

        interactor.updateProductState(
            data.productId,
            state,
            widgetConfigs
        )

        widgetConfigsLiveData.m(widgetConfigs.copyList())
        errorEvent.m(response?.second)
        val errorJson = response?.second?.error?.details
        val errorData = interactor.parseCartUpdateError(errorJson)

        productDetailEvent.m(errorData?.alternateProductSuggestion?.product)


        return
    }
    val resultObj = HPNetworkUtil.getGson().fromJson(resultObj1, CartUpdatePOJO::class.java)
    val cartData = resultObj.response
    val product = cartData?.product
    if (product != null) {
        // A missing available quantity becomes 999, and the required quantity is always reset to
        // 0.
        product.availableQty = product.availableQty ?: 999
        product.requiredQty = 0
    }


    (interactor as WidgetBottomSheetInteractor).onProductAddedToCart(
        data.productId,
        widgetConfigs
    )

    widgetConfigsLiveData.m(widgetConfigs.copyList())

    sectionEvent.m(Pair(cartData?.widgetSection, false))

    val cartCountV2 = cartData?.cartCount

    if (cartCountV2 != null) {
        val latestCartCount: Int = cartCountV2.toInt()
        // The old count must be read before the session is overwritten below, so that
        // updateCartCount gets both values.
        val oldCartCount = UserSession.getSignedInUser()?.cartProductsCount

        updateCartCount(oldCartCount, latestCartCount)

        UserSession.getSignedInUser()?.cartProductsCount = latestCartCount
        cartCountEvent.m(latestCartCount)
    }

    // Emitted even when the response has no product.
    productDetailEvent.m(product)

    val message = cartData?.toastMessage
    if (message != null) {
        toastEvent.m(HPToastPOJO(message))
    }
}
