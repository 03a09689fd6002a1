package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.OrderedItemDetailsPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.zaltavan.ZaltaVanInteractor
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.headersToMap
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

/**
 * Looks up the order's payment state, then opens the payment flow, shows the server's payment
 * message, or reports the fetch error. A null CTA or action returns before loading is shown.
 */
suspend fun HPHomeVM.handleOrderPaymentHandle(cta: CTA?) {
    val action = cta?.action ?: return

    // These ids only serve as query parameters; the server's values overwrite them below.
    var orderId: Int? = action.actionData?.asJsonObject?.get("OrderId")?.asInt
    var orderNumber: String? = action.actionData?.asJsonObject?.get("OrderNumber")?.asString

    loadingEvent.m(true)

    // Fetch the order's payment details; failures are mapped into an HPError
    val url = NetworkConstants.Urls.orderPaymentDetailsUrl
    val queryParams = HashMap<String, Any>()
    // Missing ids are left out of the query instead of being sent empty.
    orderId?.let { queryParams["orderId"] = it }
    orderNumber?.let { queryParams["orderNumber"] = it }
    val response: HPResponse<OrderedItemDetailsPOJO> = try {
        val apiResponse = ApiServiceProvider.apiService.get(url, queryParams, HashMap<String, String>())
        if (apiResponse.isSuccessful) {
            // The body is serialised and parsed again as OrderedItemDetailsPOJO. A parse failure
            // gives null data, which leads to errorEvent with a null error.
            val json = HPNetworkUtil.gson.toJson(apiResponse.body())
            val data: OrderedItemDetailsPOJO? = try {
                HPNetworkUtil.gson.fromJson(json, object : TypeToken<OrderedItemDetailsPOJO>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            HPResponse(data, null, headersToMap(apiResponse.headers()))
        } else {
            val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
            val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                ?: HPError()
            // The message from the status code replaces any message parsed from the error body.
            error.errorMessage = NetworkErrorMapper.messageForCode(apiResponse.code())
            error.url = url
            error.statusCode = apiResponse.code()
            HPResponse(null, error, headersToMap(apiResponse.headers()))
        }
    } catch (e: Exception) {
        HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
    }

    val redirectionActionLabel = action.actionType
    val orderDetails = response.data?.response

    if (orderDetails != null) {
        orderId = orderDetails.orderId
        orderNumber = orderDetails.orderNo
        val amount = orderDetails.payableAmount
        // Only paymentEnabled == 1 turns payment on; null counts as off.
        val isEnabled = (orderDetails.paymentEnabled ?: 0) == 1

        if (isEnabled) {
            // JSON text of the tracking params, or null when the CTA has none.
            val trackingInfo =
                if (cta.action?.trackingParams != null) HPNetworkUtil.gson
                    .toJson(cta.action?.trackingParams) else null

            val hpOrderIds = listOf(
                ZaltaVanInteractor.HPOrderInfo(orderId, orderNumber, amount)
            )

            // The cast throws if interactor is not a HomeWidgetFactory.
            val paymentPREselectedOption = (interactor as HomeWidgetFactory).preselectedPaymentInstrument
            val paymentOptions = (interactor as HomeWidgetFactory).paymentOptions

            val zaltaVanInfo = ZaltaVanInteractor.ZaltaVanInfo(
                orders = hpOrderIds,
                paymentOptions = paymentOptions,
                payingForDeliveredPODOrder = orderDetails.isCod == true
            )

            redirectionEvent.m(
                RedirectionController.RedirectionAction2(
                    redirectionActionLabel,
                    params = arrayOf(
                        "aerobar",
                        zaltaVanInfo,
                        paymentPREselectedOption
                    ),
                    trackingData = trackingInfo
                )
            )

        } else if (!orderDetails.paymentMessage.isNullOrBlank()) {
            // When payment is off and the message is blank or missing, nothing is shown.
            toastEvent.m(HPToastPOJO(orderDetails.paymentMessage))
        }

    } else {
        errorEvent.m(response.error)
    }

    loadingEvent.m(false)
}
