package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.PaymentDetailsResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.paymentv2.ZaltaVanV2Interactor
import com.elsavo.network.NetworkConfig
import kotlinx.coroutines.delay

suspend fun WidgetBottomSheetVM.handlePayNowClick(data: CTAAction) {

    var actionType = data.actionType
    // Serialised back to text so it can be parsed as a JsonObject below.
    var actionData = data.actionData?.let { JsonUtils.toJson(it) }
    val trackingParams = JsonUtils.toJson(data.trackingParams)

    // parse data
    val extracted = run {
        // Malformed JSON gives a null obj, so every field takes its fallback.
        val obj = actionData?.let { try { GsonProvider.getGson().fromJson<JsonObject?>(it, object : TypeToken<JsonObject?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } }
        // Each value is read as text and reparsed: "1" gives 1, while a missing key, a
        // non-primitive or "yes" gives null, then 0.
        val paymentEnabled = (try { if (obj?.has("PaymentEnabled") == true) obj.get("PaymentEnabled")?.asString?.let { try { GsonProvider.getGson().fromJson<Int?>(it, object : TypeToken<Int?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } } else null } catch (e: Exception) { null }) ?: 0
        // Defaults to 0.0 so the amount check below stops the flow.
        val payableAmount = (try { if (obj?.has("PayableAmount") == true) obj.get("PayableAmount")?.asString?.let { try { GsonProvider.getGson().fromJson<Double?>(it, object : TypeToken<Double?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } } else null } catch (e: Exception) { null }) ?: 0.0
        val orderId = try { if (obj?.has("OrderId") == true) obj.get("OrderId")?.asString?.let { try { GsonProvider.getGson().fromJson<Int?>(it, object : TypeToken<Int?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } } else null } catch (e: Exception) { null }
        val orderNo = try { if (obj?.has("OrderNo") == true) obj.get("OrderNo")?.asString else null } catch (e: Exception) { null }
        // Same key as payableAmount, but stays null when absent.
        val orderAmount = try { if (obj?.has("PayableAmount") == true) obj.get("PayableAmount")?.asString?.let { try { GsonProvider.getGson().fromJson<Double?>(it, object : TypeToken<Double?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } } else null } catch (e: Exception) { null }
        val isCod = try { if (obj?.has("IsCod") == true) obj.get("IsCod")?.asString?.let { try { GsonProvider.getGson().fromJson<Boolean?>(it, object : TypeToken<Boolean?>() {}.type) } catch (e: Exception) { e.printStackTrace(); null } } else null } catch (e: Exception) { null }
        // List positions fix the indices cast back out below.
        listOf(orderId, orderNo, orderAmount, isCod, paymentEnabled, payableAmount)
    }

    // Positions 4 and 5 are never null thanks to their defaults.
    val orderId = extracted[0] as Int?
    val orderNo = extracted[1] as String?
    val orderAmount = extracted[2] as Double?
    val isCod = extracted[3] as Boolean?
    val paymentEnabled = extracted[4] as Int
    val payableAmount = extracted[5] as Double

    // validate data
    if (paymentEnabled <= 0) return
    // The negated form also rejects NaN, which fails every comparison.
    if (!(payableAmount > 0)) return

    // launch workflow
    loadingEvent.value = true
    delay(200)
    // Failures inside are swallowed and printed only in debug builds.
    try {
        // A null orderId is passed on as a null entry in orderIds.
        val order = ZaltaVanV2Interactor.HPOrderInfo(orderId = orderId, orderNo = orderNo, orderAmount = orderAmount)
        val paymentInfo = ZaltaVanV2Interactor.ZaltaVanInfo(
            orders = mutableListOf(order),
            paymentInstrument = (interactor as WidgetBottomSheetInteractor).getPaymentInstrument(),
            isPayingForDeliveredPODOrder = isCod == true
        )

        val paymentInstrument = paymentInfo.paymentInstrument

        // Method id and type are null when no instrument is available.
        val result = repository.getOrderPaymentDetails(
            orderIds = paymentInfo.orders?.map { it.orderId },
            paymentMethodId = paymentInstrument?.paymentMethodId,
            paymentMethodType = paymentInstrument?.paymentMethodType
        )
        val paymentDetails: PaymentDetailsResponse? = result.data?.response
        if (paymentDetails != null ) {
            redirectionEvent.value = RedirectionController.RedirectionAction(
                actionType,
                null,
                arrayOf("order_details", paymentInfo, paymentInstrument, paymentDetails),
                trackingParams
            )
        }
        else {
            // The forwarded error may itself be null.
            errorEvent.value = result.error
        }
    } catch (e: Exception) {
        if (NetworkConfig.isDebugEnabled()) {
            e.printStackTrace()
        }
    }
    // Outside the try, so the loader clears on success, error and caught exceptions.
    loadingEvent.value = false
}
