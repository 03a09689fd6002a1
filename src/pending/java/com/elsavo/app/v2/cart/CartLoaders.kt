/*
 * Fetches the cart screen's payment options, recent buys, cart details and communications for an
 * HPCartVM, one suspend function per source. The three HTTP loaders share one sequence: a GET
 * through NetworkManager.apiService, then Gson re-parsing of the body into the type captured by a
 * TypeToken. The result or an HPError is wrapped with the response headers in an HPResponse, and
 * ApiCallHandler.processHeaders runs before the data is used. loadCommunications goes through
 * vm.repository instead. loadCartDetails hands its results back through Ref.ObjectRef holders
 * rather than the view.
 */
package com.elsavo.app.v2.cart

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.Cart
import com.elsavo.app.v2.beans.CartItemsPOJO
import com.elsavo.app.v2.beans.ZaltaVanOptionsPOJO
import com.elsavo.app.v2.beans.RecentBuysPOJO
import com.elsavo.app.v2.network.ApiCallHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.getOutletId
import com.elsavo.app.v2.utilities.headersToMap
import com.elsavo.network.JsonHelper
import com.elsavo.network.NetworkConstants
import com.elsavo.network.NetworkManager
import kotlin.jvm.internal.Ref

suspend fun loadCartItems(vm: HPCartVM) {
    val view = vm.view
    val url = NetworkConstants.Endpoints.paymentOptionsUrl()
    // The !! sits outside the try, so a null outlet id throws out of this function instead of
    // becoming an HPError.
    val params = hashMapOf<String, Any>("outletId" to getOutletId()!!)
    val response: HPResponse<ZaltaVanOptionsPOJO> = try {
        val result = NetworkManager.apiService.get(url, params, HashMap<String, String>())
        if (result.isSuccessful) {
            // The body is turned back into JSON text so Gson can read it again as the specific
            // type named by the TypeToken.
            val json = JsonHelper.gson.toJson(result.body())
            // A body that does not match the expected type is treated as empty data
            val data: ZaltaVanOptionsPOJO? = try {
                JsonHelper.gson.fromJson(json, PaymentOptionsTypeToken().type)
            } catch (e: Exception) {
                null
            }
            HPResponse(data, null, headersToMap(result.headers()))
        } else {
            // If there is no error body, or Gson parses it to null, an empty HPError is used. A
            // malformed error body throws, and the outer catch turns it into an HPError through
            // handleException.
            val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
            val error = (if (errorJson != null) JsonHelper.gson.fromJson(errorJson, HPError::class.java) else null)
                ?: HPError()
            // Whatever message the server sent is replaced by the message for the status code, so
            // a 404 always carries errorMessageFor(404).
            error.errorMessage = ApiCallHandler.errorMessageFor(result.code())
            error.url = url
            error.code = result.code()
            HPResponse(null, error, headersToMap(result.headers()))
        }
    } catch (e: Exception) {
        // A thrown exception leaves headers null, and that null is still passed to processHeaders
        // below.
        HPResponse(null, ApiCallHandler.handleException(url, e), null)
    }
    ApiCallHandler.processHeaders(url, response.headers)
    val data = response.data
    // On an error or a parse failure, data is null, so the view receives null payment options.
    view.showPaymentOptions(data?.paymentOptions)
}

suspend fun loadRecentBuys(vm: HPCartVM) {
    val url = NetworkConstants.Endpoints.recentBuysUrl()
    // Asks for recent buys with source CART.
    val params = hashMapOf<String, Any>("source" to "CART")
    val response: HPResponse<RecentBuysPOJO> = try {
        val result = NetworkManager.apiService.get(url, params, HashMap<String, String>())
        if (result.isSuccessful) {
            val json = JsonHelper.gson.toJson(result.body())
            // A body that does not match the expected type is treated as empty data
            val data: RecentBuysPOJO? = try {
                JsonHelper.gson.fromJson(json, RecentBuysTypeToken().type)
            } catch (e: Exception) {
                null
            }
            HPResponse(data, null, headersToMap(result.headers()))
        } else {
            val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
            val error = (if (errorJson != null) JsonHelper.gson.fromJson(errorJson, HPError::class.java) else null)
                ?: HPError()
            error.errorMessage = ApiCallHandler.errorMessageFor(result.code())
            error.url = url
            error.code = result.code()
            HPResponse(null, error, headersToMap(result.headers()))
        }
    } catch (e: Exception) {
        HPResponse(null, ApiCallHandler.handleException(url, e), null)
    }
    ApiCallHandler.processHeaders(url, response.headers)
    val view = vm.view
    val data = response.data
    // Rails stay null if the data, its railsResponse or the rails themselves are missing, and
    // setRails receives that null.
    val rails = data?.railsResponse?.rails
    view.setRails(rails)
}

/**
 * Stores the whole response and the extracted cart in the caller's holders, so the caller can
 * inspect errors and headers as well as the cart.
 */
suspend fun loadCartDetails(
    vm: HPCartVM,
    responseRef: Ref.ObjectRef<HPResponse<CartItemsPOJO?>?>,
    cartRef: Ref.ObjectRef<Cart?>
) {
    val url = NetworkConstants.Endpoints.cartItemsUrl()
    val params = HashMap<String, Any>()
    val response: HPResponse<CartItemsPOJO?> = try {
        val result = NetworkManager.apiService.get(url, params, HashMap<String, String>())
        if (result.isSuccessful) {
            val json = JsonHelper.gson.toJson(result.body())
            // A body that does not match the expected type is treated as empty data
            val data: CartItemsPOJO? = try {
                JsonHelper.gson.fromJson(json, CartItemsTypeToken().type)
            } catch (e: Exception) {
                null
            }
            HPResponse(data, null, headersToMap(result.headers()))
        } else {
            val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
            val error = (if (errorJson != null) JsonHelper.gson.fromJson(errorJson, HPError::class.java) else null)
                ?: HPError()
            error.errorMessage = ApiCallHandler.errorMessageFor(result.code())
            error.url = url
            error.code = result.code()
            HPResponse(null, error, headersToMap(result.headers()))
        }
    } catch (e: Exception) {
        HPResponse(null, ApiCallHandler.handleException(url, e), null)
    }
    ApiCallHandler.processHeaders(url, response.headers)
    responseRef.element = response
    // Read back from responseRef after it is set, so the cart is null whenever the response
    // carries no data.
    cartRef.element = responseRef.element?.data?.cartItemsResponse?.cart
}

suspend fun loadCommunications(vm: HPCartVM) {
    val view = vm.view
    val repository = vm.repository
    // Communications are requested under the cart key.
    val response = repository.fetchCommunications("cart")
    val items = response.data?.items
    view.setCommunications(items)
}

/**
 * These three tokens parse the GET bodies in loadCartItems, loadRecentBuys and loadCartDetails.
 */
class PaymentOptionsTypeToken : TypeToken<ZaltaVanOptionsPOJO>()

class RecentBuysTypeToken : TypeToken<RecentBuysPOJO>()

class CartItemsTypeToken : TypeToken<CartItemsPOJO>()
