/*
 * Builds the PaymentInstrument, the eligibility result and the payment request parameters for a
 * generic payment subtype. The instrument wraps the Subtype itself as its payment object, with a
 * method id fixed at "0". Eligibility is unconditionally true. The request map reuses that
 * instrument's paymentMethodType together with fields copied from the PaymentRequest. No state is
 * kept between calls.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.paymentmethodfactory.interfaces.GenericHandler
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat

import payments.zomato.paymentkit.models.PaymentInstrument

class GenericHandlerImpl : GenericHandler {

    override fun createGenericPaymentInstrument(generic: Subtype): PaymentInstrument {
        return PaymentInstrument(
            generic.displayText,
            generic.imageUrl,
            generic.type,
            "0",
            generic.subtitle,
            generic.subtitleColor,
            generic.description,
            generic.descriptionColor,
            generic.status.toString(),
            generic,
            generic.type,
            generic.displayText
        )
    }

    /**
     * All three arguments are ignored, so every generic instrument is reported as eligible.
     */
    override fun generateGenericEligibilityConfig(
        context: Context,
        paymentInstrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        return EligibilityInfo(true)
    }

    override fun makeGenericPaymentRequest(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {
        val map = HashMap<String, String>()

        // When credits parse to zero or less, the instrument's own type is sent. Otherwise the
        // payment is sent as a self-wallet recharge of transactionAmount, with the instrument's
        // type as the recharge method. Example: credits "50" give payment_method_type "wallet" and
        // recharge_method_type equal to the instrument's type.
        if (paymentRequest.credits.toSafelyFloat() <= 0) {
            addToMap(map, "payment_method_type", paymentInstrument.paymentMethodType)
        } else {
            addToMap(map, "payment_method_type", "wallet")
            addToMap(map, "wallet_type", "self")
            addToMap(map, "recharge", "1")
            addToMap(map, "recharge_amount", paymentRequest.transactionAmount)
            addToMap(
                map,
                "recharge_method_type",
                paymentInstrument.paymentMethodType
            )
        }
        // The fields from here on are added in both branches. serviceType is written under both
        // order_type and service_type.
        addToMap(map, "order_type", paymentRequest.serviceType)
        // The fixed "0" matches the id that createGenericPaymentInstrument puts on the instrument.
        addToMap(map, "payment_method_id", "0")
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
