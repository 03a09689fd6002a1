/*
 * Maps a ZUpi onto the generic PaymentInstrument shape, reports UPI as eligible, and flattens a
 * PaymentRequest plus the chosen UPI id into the string map used as the payment request body. The
 * three methods share no state, and each call works only on its arguments. When the request
 * carries positive credits, the map describes a wallet recharge paid through UPI instead of a
 * direct UPI payment.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPIHandler
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.models.PaymentInstrument

class UPIHandlerImpl : UPIHandler {

    override fun createUPIPaymentInstrument(zUpi: ZUpi): PaymentInstrument {
        // Type and payment option are both fixed to upi, and the whole ZUpi is kept as data so
        // ZeroAmountHandlerImpl can cast it back to ZUpi in its upi branch.
        return PaymentInstrument(
            displayTitle = zUpi.displayName,
            icon = zUpi.imageUrl,
            type = "upi",
            id = zUpi.upiId.toString(),
            subTitle = zUpi.subtitle,
            subTitleColor = zUpi.subtitleColor,
            description = zUpi.description,
            descriptionColor = zUpi.descriptionColor,
            status = zUpi.status.toString(),
            data = zUpi,
            mPaymentOption = "upi",
            mPaymentMethodDisplayText = zUpi.displayName
        )
    }

    override fun generateUPIEligibilityConfig(
        context: Context,
        zUpi: ZUpi,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        // No amount, balance or context check is made, so UPI is eligible for every input.
        return EligibilityInfo(isEligible = true)
    }

    override fun makeUPIPaymentRequest(
        paymentRequest: PaymentRequest,
        zUpi: ZUpi
    ): HashMap<String, String> {
        val paymentRequestMap = HashMap<String, String>()

        // Zero or negative credits give a plain UPI payment. With credits, for example credits 50,
        // the request becomes a self wallet payment with recharge 1, recharge_amount set to
        // transactionAmount and upi as the recharge method.
        if (paymentRequest.credits.toSafelyFloat() <= 0) {
            paymentRequestMap.addToMap("payment_method_type", "upi")
        } else {
            paymentRequestMap.addToMap("payment_method_type", "wallet")
            paymentRequestMap.addToMap("wallet_type", "self")
            paymentRequestMap.addToMap("recharge", "1")
            paymentRequestMap.addToMap("recharge_amount", paymentRequest.transactionAmount)
            paymentRequestMap.addToMap("recharge_method_type", "upi")
        }

        // These fields are added after either branch; order_type and service_type both take
        // serviceType, and payment_method_id is the UPI id as a string.
        paymentRequestMap.addToMap("order_type", paymentRequest.serviceType)
        paymentRequestMap.addToMap("payment_method_id", zUpi.upiId.toString())
        paymentRequestMap.addToMap("country_id", paymentRequest.countryId)
        paymentRequestMap.addToMap("service_type", paymentRequest.serviceType)
        paymentRequestMap.addToMap("order_id", paymentRequest.orderId)
        paymentRequestMap.addToMap("amount", paymentRequest.amount)
        paymentRequestMap.addToMap("payments_hash", paymentRequest.paymentsHash)
        paymentRequestMap.addToMap("phone", paymentRequest.phone)
        paymentRequestMap.addToMap("city_id", paymentRequest.cityId)
        paymentRequestMap.addToMap("city_name", paymentRequest.cityName)
        paymentRequestMap.addToMap("address", paymentRequest.address)
        paymentRequestMap.addToMap("promo_code", paymentRequest.promoCode)
        paymentRequestMap.addToMap("res_cft", paymentRequest.resCFT)
        paymentRequestMap.addToMap("email", paymentRequest.email)
        paymentRequestMap.addToMap("gateway_info", paymentRequest.gatewayInfo)

        return paymentRequestMap
    }
}
