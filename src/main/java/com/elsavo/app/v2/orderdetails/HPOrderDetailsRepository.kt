/*
 * Wraps the order-details network calls and turns each reply into a typed result paired with an
 * error. Most methods hand an endpoint and its arguments to the base class's doGet, doPost or
 * doPut helpers. A non-null first value is the reply body, which Gson parses into a wrapper whose
 * inner response is returned with a null error. Otherwise the helper's error is passed on with a
 * null result. submitOrderIssue instead calls the API service itself and builds an HPResponse
 * carrying body, error and reply headers.
 */
package com.elsavo.app.v2.orderdetails

import app.model2.PlaceOrderRequestPOJO
import app.model2.PlaceOrderResponse
import app.model2.PlaceOrderResponse2
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.CartUpdateResponse
import com.elsavo.app.v2.beans.DownloadInvoiceResponse
import com.elsavo.app.v2.beans.DownloadInvoiceResponsePOJO
import com.elsavo.app.v2.beans.ZaltaVanOptionsPOJO
import com.elsavo.app.v2.beans.ZaltaVanOptionsResponse
import com.elsavo.app.v2.beans.IssueRequestData
import com.elsavo.app.v2.beans.OrderedItemDetailsPOJO
import com.elsavo.app.v2.beans.OrderedItemDetailsResponse
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints
import kotlinx.coroutines.CoroutineScope

class HPOrderDetailsRepository(
    scope: CoroutineScope
) : BaseHPRepository(scope) {

    suspend fun refundDetails(refundId: String?): Pair<PopupResponse?, HPError?> {
        // The refund id is formatted into the endpoint template instead of being sent as a
        // parameter.
        val response = doGet(String.format(Endpoints.refundJourney, refundId))
        return if (response.first != null) {
            Pair(
                HPNetworkUtil.gson.fromJson(
                    response.first as String,
                    PopupPOJO::class.java
                ).response, null
            )
        } else Pair(null, response.second)
    }

    suspend fun getOrderDetail(
        orderId: Int?,
        orderNumber: String?
    ): Pair<OrderedItemDetailsResponse?, HPError?> {
        // Each id is added only when non-null, so passing both nulls sends an empty parameter map.
        val response = doGet(Endpoints.orderHistoryDetails, HashMap<String, Any>().apply {
            if (orderId != null) put("orderId", orderId)
            if (orderNumber != null) put("orderNumber", orderNumber)
        })

        return if (response.first != null) {
            Pair(
                HPNetworkUtil.gson.fromJson(
                    response.first as String,
                    OrderedItemDetailsPOJO::class.java
                ).response, null
            )
        } else Pair(null, response.second)
    }

    suspend fun getZaltaVanOptions(outletId: String): Pair<ZaltaVanOptionsResponse?, HPError?> {
        val response = doGet(Endpoints.paymentOptions, HashMap<String, Any>().apply {
            // The outlet id is converted to an Int before any request, so text such as "42" is
            // sent as 42. Non-numeric text throws NumberFormatException out of this method, since
            // nothing here catches it.
            put("outletId", outletId.toInt())
        })
        return if (response.first != null) {
            Pair(
                HPNetworkUtil.gson.fromJson(
                    response.first as String, ZaltaVanOptionsPOJO::class.java
                ).response, null
            )
        } else Pair(null, response.second)
    }

    /** Starts the payment of the orders' due amount (the order payment pop-up's Pay). */
    suspend fun makePendingPayment(request: PlaceOrderRequestPOJO): Pair<PlaceOrderResponse2?, HPError?> {
        val response = doPost(Endpoints.makePendingPayment, body = request)
        return if (response.first != null) {
            // Parses with PlaceOrderResponse and returns its inner response, which the signature
            // types as PlaceOrderResponse2.
            Pair(HPNetworkUtil.gson.fromJson(response.first, PlaceOrderResponse::class.java).response, null)
        } else Pair(null, response.second)
    }

    suspend fun submitOrderIssue(data: IssueRequestData): HPResponse<JsonObject> {
        val url = Endpoints.productIssues
        val params = HashMap<String, Any>()
        val errorMapper = NetworkErrorMapper
        return try {
            // Goes straight to the API service with empty params and headers, so nothing the base
            // helpers add is applied here.
            val response = ApiServiceProvider.apiService.post(url, params, data, HashMap<String, String>())
            if (response.isSuccessful) {
                // The body is written back out to JSON and read again as a JsonObject. A parse
                // failure only leaves the body null, and the reply still counts as a success.
                val json = HPNetworkUtil.gson.toJson(response.body())
                val body: JsonObject? = try {
                    HPNetworkUtil.gson.fromJson(json, object : TypeToken<JsonObject>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(body, null, HeaderUtils.toHeaderMap(response.headers()))
            } else {
                val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                // Fall back to an empty error when the error body is missing or not parseable
                val error = (if (errorJson != null) {
                    HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                } else null) ?: HPError()
                // The message always comes from the mapper for the status code, replacing any
                // message parsed from the error body.
                error.errorMessage = errorMapper.getErrorMessage(response.code())
                error.url = url
                error.statusCode = response.code()
                HPResponse(null, error, HeaderUtils.toHeaderMap(response.headers()))
            }
        } catch (e: Exception) {
            // Any exception from the call, from reading the error body or from parsing it ends
            // here. The result then carries a mapped error and no headers.
            HPResponse(null, errorMapper.toHPError(url, e), null)
        }
    }

    /**
     * The cast on the parameter map is unchecked: it lets a null source be sent under "Source"
     * even though the map is typed non-null.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun repeatOrder(orderId: Int, source: String?): Pair<String?, HPError?> {
        val response = doPost(Endpoints.reorder, params = HashMap<String, Any?>().apply {
            put("orderId", orderId)
            put("Source", source)
        } as Map<String, Any>)
        return if (response.first != null) {
            // The raw reply text is returned unparsed.
            Pair(response.first as String, null)
        } else Pair(null, response.second)
    }

    suspend fun addToCart(
        quantity: Int,
        productId: Int,
        cartParams: String?
    ): Pair<CartUpdateResponse?, HPError?> {
        val response = doPut(
            Endpoints.cartV3,
            HashMap<String, String>().apply {
                // CartParams goes in the string map only when present. Quantity, ProductId and a
                // fixed Source of "ORDER_DETAIL" go in the other map.
                cartParams?.let { put("CartParams", it) }
            },
            HashMap<String, Any>().apply {
                put("Quantity", quantity)
                put("ProductId", productId)
                put("Source", "ORDER_DETAIL")
            }
        )
        return if (response.first != null) {
            Pair(
                HPNetworkUtil.gson.fromJson(
                    response.first as String,
                    CartUpdatePOJO::class.java
                ).getResponse(), null
            )
        } else Pair(null, response.second)
    }

    suspend fun downloadInvoicePath(orderId: Int): Pair<DownloadInvoiceResponse?, HPError?> {
        val response =
            doGet(String.format(Endpoints.orderInvoiceDownload, orderId))
        // The order id is formatted into the invoice endpoint. The parsed result is whatever inner
        // response the invoice wrapper holds.
        return if (response.first != null) Pair(
            HPNetworkUtil.gson.fromJson(
                response.first as String,
                DownloadInvoiceResponsePOJO::class.java
            ).response,
            null
        ) else Pair(null, response.second)
    }
}
