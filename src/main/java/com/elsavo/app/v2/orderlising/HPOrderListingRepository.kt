/*
 * Builds request maps for outlet payment options, paged order history and reordering, and sends
 * them through the base repository's doGet or doPost. Each method returns a pair holding either a
 * result or an error. A successful body is parsed with Gson into a wrapper, and only its response
 * field is kept. Otherwise the second element holds the converted request error. Both elements are
 * null when the call yields neither a body nor an error.
 */
package com.elsavo.app.v2.orderlising

import app.elsavo.utilities.RequestError
import app.elsavo.utilities.toRequestError
import app.model2.OrderedItemsResponse
import app.model2.OrderedItemsResponse2
import app.model2.ZaltaVanOptionsPOJO
import app.model2.PaymentOptionsResponse
import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPOrderListingRepository(
    scope: CoroutineScope
): BaseHPRepository(scope) {

    suspend fun getZaltaVanOptions(outletId: String):
            Pair<PaymentOptionsResponse?, RequestError?> {
        val body: MutableMap<String, Any> = HashMap()
        // toInt makes a non-numeric outletId throw NumberFormatException before any request is
        // sent; the same outletId is sent as a string by getOrders.
        body["outletId"] = outletId.toInt()
        val allPaymentMethod = doGet(NetworkConstants.Endpoints.paymentOptions, body)
        return allPaymentMethod.first?.let {
            val paymentOptions = Gson().fromJson(it, ZaltaVanOptionsPOJO::class.java).response
            Pair(paymentOptions, null)
        } ?: Pair(null, allPaymentMethod.second?.toRequestError())
    }

    suspend fun getOrders(
            outletId: String,
            filter: String?,
            pageNumber: Int,
            pageSize: Int
    ): Pair<OrderedItemsResponse2?, RequestError?> {
        val body: MutableMap<String, Any> = HashMap()
        body["outletId"] = outletId
        body["pageNumber"] = pageNumber.toString()
        body["pageSize"] = pageSize.toString()
        // A null filter is sent as an empty string, and paging values go as strings, e.g. page 2
        // of size 20 becomes "2" and "20".
        body["filter"] = filter ?: ""
        val res = doGet(NetworkConstants.Endpoints.orderHistory, body)
        return res.first?.let {
            val orders = Gson().fromJson(it, OrderedItemsResponse::class.java).response
            Pair(orders, null)
        } ?: Pair(null, res.second?.toRequestError())
    }

    suspend fun repeatOrder(orderId: Int, source: String?): Pair<String?, RequestError?> {
        // The map allows null values, so a null source is stored under "Source" rather than left
        // out; the reply string is returned unparsed.
        val body: MutableMap<String, Any?> = HashMap()
        body["orderId"] = orderId
        body["Source"] = source
        val res = doPost(NetworkConstants.Endpoints.reorder, body = body)
        return res.first?.let {
            Pair(it, null)
        } ?: Pair(null, res.second?.toRequestError())
    }
}
