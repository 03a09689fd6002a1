/*
 * Builds the PaymentInstrument, the eligibility result and the payment request parameters for
 * pay-on-delivery. The instrument wraps the ZPayOnDelivery with type "pay_on_delivery" and uses
 * its id, as a string, for the method id. Eligibility is unconditionally true.
 * makePayOnDeliveryRequest sends that same id as payment_method_id alongside fields copied from
 * the PaymentRequest. No state is kept between calls.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PayOnDeliveryHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery

import payments.zomato.paymentkit.models.PaymentInstrument

class PayOnDeliveryHandlerImpl : PayOnDeliveryHandler {

    /**
     * The type string "pay_on_delivery" fills both the third and the eleventh constructor slots,
     * and displayName serves as both title and final display text.
     */
    override fun createPayOnDeliveryPaymentInstrument(zPayOnDelivery: ZPayOnDelivery)
            : PaymentInstrument {
        return PaymentInstrument(
            zPayOnDelivery.displayName,
            zPayOnDelivery.imageUrl,
            "pay_on_delivery",
            zPayOnDelivery.id.toString(),
            zPayOnDelivery.subtitle,
            zPayOnDelivery.subtitleColor,
            zPayOnDelivery.description,
            zPayOnDelivery.descriptionColor,
            zPayOnDelivery.status.toString(),
            zPayOnDelivery,
            "pay_on_delivery",
            zPayOnDelivery.displayName
        )
    }

    override fun generatePayOnDeliveryEligibilityConfig(
        context: Context,
        zPayOnDelivery: ZPayOnDelivery,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        // The context, option and request are ignored, so pay-on-delivery is always reported as
        // eligible.
        return EligibilityInfo(true)
    }

    override fun makePayOnDeliveryRequest(
        paymentRequest: PaymentRequest,
        zPayOnDelivery: ZPayOnDelivery
    ): HashMap<String, String> {
        val map = HashMap<String, String>()

        // Credits of zero or less send "pay_on_delivery" directly. Positive credits turn the
        // payment into a self-wallet recharge of transactionAmount that is paid by
        // pay-on-delivery. Example: credits "0" give payment_method_type "pay_on_delivery" with no
        // recharge keys.
        if (paymentRequest.credits.toSafelyFloat() <= 0) {
            addToMap(map, "payment_method_type", "pay_on_delivery")
        } else {
            addToMap(map, "payment_method_type", "wallet")
            addToMap(map, "wallet_type", "self")
            addToMap(map, "recharge", "1")
            addToMap(map, "recharge_amount", paymentRequest.transactionAmount)
            addToMap(
                map,
                "recharge_method_type",
                "pay_on_delivery"
            )
        }
        // The fields from here on are added in both branches. serviceType appears under both
        // order_type and service_type.
        addToMap(map, "order_type", paymentRequest.serviceType)
        addToMap(map, "payment_method_id", zPayOnDelivery.id.toString())
        addToMap(map, "country_id", paymentRequest.countryId)
        addToMap(map, "service_type", paymentRequest.serviceType)
        addToMap(map, "order_id", paymentRequest.orderId)
        addToMap(map, "amount", paymentRequest.amount)
        addToMap(map, "payments_hash", paymentRequest.paymentsHash)
        addToMap(map, "phone", paymentRequest.phone)
        addToMap(map, "city_id", paymentRequest.cityId)
        addToMap(map, "city_name", paymentRequest.cityName)
        addToMap(map, "address", paymentRequest.address)
        addToMap(map, "promo_code", paymentRequest.promoCode)
        addToMap(map, "res_cft", paymentRequest.resCFT)
        addToMap(map, "email", paymentRequest.email)
        addToMap(map, "gateway_info", paymentRequest.gatewayInfo)

        return map
    }
}
