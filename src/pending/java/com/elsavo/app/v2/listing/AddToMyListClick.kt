/*
 * Sends a PUT to the ingredient list endpoint for the clicked product and wraps the result in an
 * HPResponse. A failed call goes to errorEvent and the function stops there. On success, the body
 * is parsed back into a JsonObject and its "response" member becomes the product's new
 * ingredientListMeta. The updated product is then pushed back into the listing. If the new meta
 * carries an info bottom sheet, a redirection is emitted for it before loginRequiredEvent is
 * signalled.
 */
package com.elsavo.app.v2.listing

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.beans.IngredientListMeta
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.toHeaderMap
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints

suspend fun HPListingVM.handleAddToMyListClick(config: HPListingProductWidgetConfig) {

    val product = config.product
    repository
    val endpoint = Endpoints.ingredientList
    // Only non-null values become parameters, and a blank SourcePage is left out. For example, a
    // product with an id but no meta sends only ProductId.
    val params = hashMapOf<String, Any?>().apply {
        product?.productId?.let { put("ProductId", it) }
        product?.ingredientListMeta?.action?.action?.let { put("Action", it) }
        product?.ingredientListMeta?.sourcePage?.takeIf { it.isNotBlank() }?.let { put("SourcePage", it) }
    }

    val baseResponse = try {
        val headers = hashMapOf<String, String>()
        val response = ApiServiceProvider.getApiService().put(endpoint, HashMap(), params, headers)
        if (response.isSuccessful) {
            // The parsed body is turned back into a JSON string so that it can be re-parsed as a
            // generic JsonObject below.
            val bodyString = HPNetworkUtil.getGson().toJson(response.body()) as String
            HPResponse(data = bodyString, errorBean = null, headers = response.headers().toHeaderMap())
        } else {
            val errorString = response.errorBody()?.string()
            // If there is no error body, a default HPError is used. The HTTP status is then
            // written onto whichever bean results.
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
        // Any exception thrown by the call is converted by mapException into an error bean for
        // this endpoint, with no headers.
        HPResponse(data = null, errorBean = NetworkErrorMapper.mapException(endpoint, e), headers = null)
    }

    if (!baseResponse.isSuccess()) {
        errorEvent.m(baseResponse.errorBean)
        return
    }

    // A parse failure here is only logged and gives a null object, so the flow continues rather
    // than reporting an error.
    val responseObj: JsonObject? = try {
        val raw = baseResponse.data as String?
        if (raw != null) {
            GsonProvider.getGson().fromJson(raw, object : TypeToken<JsonObject>() {}.type)
        } else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    // This replaces the existing meta outright. A missing "response" member, a null object or a
    // parse failure all leave the product's ingredientListMeta null.
    product?.ingredientListMeta = try {
        responseObj?.get("response")?.let { el ->
            GsonProvider.getGson().fromJson(el.toString(), object : TypeToken<IngredientListMeta>() {}.type)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    product?.let { updateProductInList(it) }

    // The bottom sheet is serialized and passed as the action string of a
    // UNIVERSAL_LIST_BOTTOM_SHEET redirection with no extra params.
    product?.ingredientListMeta?.infoBottomSheet?.let { infoBottomSheet ->
        val gson = toJsonString(infoBottomSheet)
        redirectionEvent.m(
            RedirectionController.RedirectionAction2(
                type = "UNIVERSAL_LIST_BOTTOM_SHEET",
                action = gson,
                params = arrayOf()
            )
        )
    }

    loginRequiredEvent.m(null)
}
