package com.elsavo.app.v2.popup.zaltavan

import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.toRequestError
import app.model2.OrderedItemDetails
import app.model2.OrderedItemDetailsResponse
import app.model2.PaymentOptionsResponse
import app.model2.PaymentStatusResponsePOJO
import app.model2.PlaceOrderRequestPOJO
import app.model2.PlaceOrderResponse
import app.model2.PlaceOrderResponse2
import app.model2.ZaltaVanOptionsPOJO
import com.elsavo.app.v2.base.BaseHPRepository
import com.google.gson.Gson
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope
import network.HpResponse

/**
 * The order payment popup's requests: the order's payable amount, the outlet's payment options,
 * the pending payment for the orders and that payment's status.
 */
class ZaltaVanRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun getOrderDetail(orderId: Int?, orderNumber: String?): Pair<OrderedItemDetailsResponse?, RequestError?> {
        val params = HashMap<String, Any>()
        // Only the identifiers supplied are sent.
        orderId?.let { params["orderId"] = it }
        orderNumber?.let { params["orderNumber"] = it }
        val res = doGet(NetworkConstants.Endpoints.orderHistoryDetails, params)
        return res.first?.let {
            Pair(Gson().fromJson(it, OrderedItemDetails::class.java).response, null)
        } ?: Pair(null, res.second?.toRequestError())
    }

    /** The signed-in outlet's payment options. */
    suspend fun getZaltaVanOptions(): Pair<PaymentOptionsResponse?, RequestError?> {
        val params = HashMap<String, Any>()
        AppPreferences.userOutletId?.let { params["outletId"] = it.toInt() }
        val res = doGet(NetworkConstants.Endpoints.paymentOptions, params)
        return res.first?.let {
            Pair(Gson().fromJson(it, ZaltaVanOptionsPOJO::class.java).response, null)
        } ?: Pair(null, res.second?.toRequestError())
    }

    suspend fun makePendingPayment(request: PlaceOrderRequestPOJO): Pair<PlaceOrderResponse2?, RequestError?> {
        val res = doPost(NetworkConstants.Endpoints.makePendingPayment, body = request)
        return res.first?.let {
            Pair(Gson().fromJson(it, PlaceOrderResponse::class.java).response, null)
        } ?: Pair(null, res.second?.toRequestError())
    }

    /** The payment's status, read into the app's own model of the same JSON. */
    suspend fun getPaymentStatus(paymentGuid: String): HpResponse<PaymentStatusResponsePOJO> {
        val res = getPaymentStatus(paymentGuid, null)
        val data = res.data?.let { Gson().fromJson(Gson().toJson(it), PaymentStatusResponsePOJO::class.java) }
        return HpResponse(data, res.error?.toRequestError(), res.headers)
    }
}
