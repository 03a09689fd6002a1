package com.elsavo.app.v2.crystal

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.paymentv2.ZaltaVanV2Interactor
import com.elsavo.network.ErrorLogger
import kotlinx.coroutines.delay

/**
 * Payment starts only when PaymentEnabled parses to an Int above zero and PayableAmount parses
 * above zero. Otherwise the function returns before loading is shown.
 */
suspend fun HPCrystalVM.handlePayNowClick(action: CTAAction) {
    val actionType = action.actionType
    // The action data is serialised to a string and then reparsed, so every field below is read
    // from a JsonObject.
    val actionDataJson = action.actionData?.let { JsonUtils.toJson(it) }
    val trackingParamsJson = JsonUtils.toJson(action.trackingParams)
    var isPaymentEnabled = false
    var isPayableAmountPresent = false
    var orderId: Int? = null
    var orderNo: String? = null
    var payableAmount: Double? = null
    var isCod: Boolean? = null

    actionDataJson?.let {
        val jsonObj: JsonObject? = try {
            GsonProvider.gson.fromJson<JsonObject>(
                it,
                object : TypeToken<JsonObject?>() {}.getType()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (jsonObj == null) return@let

        // PaymentEnabled
        isPaymentEnabled = try {
            // Values are read with asString, so 1 and "1" both work. An unparsable value gives
            // false. A nested object or array throws and is caught by the outer try.
            jsonObj.takeIf { it.has("PaymentEnabled") }?.get("PaymentEnabled")?.asString?.let { enabledValue ->
                try {
                    (GsonProvider.gson.fromJson<Int?>(enabledValue, object : TypeToken<Int?>() {}.getType()) ?: 0) > 0
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            } ?: false
        } catch (e: Exception) {
            false
        }

        // PayableAmount
        isPayableAmountPresent = (try {
            jsonObj.takeIf { it.has("PayableAmount") }?.get("PayableAmount")?.asString?.let { amountValue ->
                try {
                    GsonProvider.gson.fromJson<Double?>(amountValue, object : TypeToken<Double?>() {}.getType()) ?: 0.0
                } catch (e: Exception) {
                    e.printStackTrace()
                    0.0
                }
            } ?: 0.0
        } catch (e: Exception) {
            0.0
        }) > 0

        // OrderId
        orderId = try {
            // A missing or unparsable OrderId stays null and is still passed into the order list.
            jsonObj.takeIf { it.has("OrderId") }?.get("OrderId")?.asString?.let { orderIdValue ->
                try {
                    GsonProvider.gson.fromJson<Int?>(orderIdValue, object : TypeToken<Int?>() {}.getType())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } catch (e: Exception) {
            null
        }

        // OrderNo
        orderNo = try {
            jsonObj.takeIf { it.has("OrderNo") }?.get("OrderNo")?.asString
        } catch (e: Exception) {
            null
        }

        // PayableAmount number
        payableAmount = try {
            jsonObj.takeIf { it.has("PayableAmount") }?.get("PayableAmount")?.asString?.let { payableAmountValue ->
                try {
                    GsonProvider.gson.fromJson<Double?>(payableAmountValue, object : TypeToken<Double?>() {}.getType())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } catch (e: Exception) {
            null
        }

        // IsCod
        isCod = try {
            jsonObj.takeIf { it.has("IsCod") }?.get("IsCod")?.asString?.let { codValue ->
                try {
                    GsonProvider.gson.fromJson<Boolean?>(codValue, object : TypeToken<Boolean?>() {}.getType())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    if (!(isPaymentEnabled && isPayableAmountPresent)) return

    loadingEvent.value = true

    // Loading is shown for at least 200 ms before the payment request starts.
    delay(200)

    try {
        val orderInfoList = listOf(
            ZaltaVanV2Interactor.HPOrderInfo(orderId = orderId, orderNo = orderNo, payableAmount = payableAmount)
        )
        // The cast throws if the interactor is not an HPCrystalInteractor. The catch below absorbs
        // that.
        val paymentInstrument = (interactor as HPCrystalInteractor).getPaymentInstrument()
        val paymentInfo = ZaltaVanV2Interactor.ZaltaVanInfo(
            orders = orderInfoList,
            paymentInstrument = paymentInstrument,
            isCod = isCod == true,
        )
        val result = repository.getOrderPaymentDetails(
            orderIds = paymentInfo.orders?.map { it.orderId },
            paymentMethodId = paymentInfo.paymentInstrument?.paymentMethodId,
            paymentMethodType = paymentInfo.paymentInstrument?.paymentMethodType
        )

        result.data?.response?.let { response ->
            redirectionEvent.value = RedirectionController.RedirectionAction(
                actionType,
                args = arrayOf("order_details", paymentInfo, paymentInstrument, response),
                trackingParams = trackingParamsJson
            )
        } ?: run {
            errorEvent.value = result.error
        }
    } catch (e: Exception) {
        if (ErrorLogger.isDebugEnabled()) {
            e.printStackTrace()
        }
    }

    loadingEvent.value = false
}
