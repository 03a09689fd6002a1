/*
 * Builds the PaymentInstrument, the eligibility result and the payment request parameters for a
 * UPI collect option. The instrument wraps the ZUPICollect with type "upi_collect" and uses vpaID,
 * as a string, for the method id. Eligibility is unconditionally true.
 * makeUPICollectPaymentRequest sends that same vpaID as payment_method_id together with fields
 * copied from the PaymentRequest. No state is kept between calls.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPICollectHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

import payments.zomato.paymentkit.models.PaymentInstrument

class UPICollectHandlerImpl : UPICollectHandler {

    /**
     * The name serves as both title and final display text, and "upi_collect" fills both type
     * slots of the constructor.
     */
    override fun createUPICollectPaymentInstrument(zUPICollect: ZUPICollect): PaymentInstrument {
        return PaymentInstrument(
            zUPICollect.name,
            zUPICollect.imageUrl,
            "upi_collect",
            zUPICollect.vpaID.toString(),
            zUPICollect.subtitle,
            zUPICollect.subtitleColor,
            zUPICollect.description,
            zUPICollect.descriptionColor,
            zUPICollect.status.toString(),
            zUPICollect,
            "upi_collect",
            zUPICollect.name
        )
    }

    override fun generateUPICollectEligibilityConfig(
        context: Context,
        zUPICollect: ZUPICollect,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        // Every argument is ignored, so a UPI collect option is always reported as eligible.
        return EligibilityInfo(true)
    }

    override fun makeUPICollectPaymentRequest(
        paymentRequest: PaymentRequest,
        zUpiCollect: ZUPICollect
    ): HashMap<String, String> {
        val map = HashMap<String, String>()

        // Credits of zero or less pay with "upi_collect" directly. Positive credits send a
        // self-wallet recharge of transactionAmount instead, with "upi_collect" as the recharge
        // method. Example: credits "20" give payment_method_type "wallet" and recharge "1".
        if (paymentRequest.credits.toSafelyFloat() <= 0) {
            addToMap(map, "payment_method_type", "upi_collect")
        } else {
            addToMap(map, "payment_method_type", "wallet")
            addToMap(map, "wallet_type", "self")
            addToMap(map, "recharge", "1")
            addToMap(map, "recharge_amount", paymentRequest.transactionAmount)
            addToMap(
                map,
                "recharge_method_type",
                "upi_collect"
            )
        }
        // The fields from here on are added in both branches. serviceType is sent under both
        // order_type and service_type.
        addToMap(map, "order_type", paymentRequest.serviceType)
        // The id sent here is the same vpaID string that createUPICollectPaymentInstrument stores
        // as the instrument's method id.
        addToMap(map, "payment_method_id", zUpiCollect.vpaID.toString())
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
