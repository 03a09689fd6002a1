/*
 * Handles payment entirely from the user's own wallet. Eligibility is always granted, and the
 * request map names a self wallet with no recharge fields.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CreditHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.addToMap

class CreditHandlerImpl : CreditHandler {

    /**
     * No check is made: the context and request are ignored and the wallet is always reported
     * eligible.
     */
    override fun generateCreditsEligibilityConfig(
        context: Context,
        paymentRequest: PaymentRequest
    ) : EligibilityInfo =
        EligibilityInfo(true)

    override fun makeCreditsPaymentRequest(paymentRequest: PaymentRequest) : java.util.HashMap<String, String> {
        val params = java.util.HashMap<String, String>()

        // The id is fixed at "0" instead of an instrument id. Unlike the card and bank paths,
        // there are no recharge keys and no gateway_info.
        addToMap(params, "payment_method_id", "0")
        addToMap(params, "payment_method_type", "wallet")
        addToMap(params, "wallet_type", "self")

        // These are the same order fields, in the same order, as in the card and bank requests.
        addToMap(params, "order_type", paymentRequest.serviceType)
        addToMap(params, "country_id", paymentRequest.countryId)
        addToMap(params, "service_type", paymentRequest.serviceType)
        addToMap(params, "order_id", paymentRequest.orderId)
        addToMap(params, "amount", paymentRequest.amount)
        addToMap(params, "payments_hash", paymentRequest.paymentsHash)
        addToMap(params, "phone", paymentRequest.phone)
        addToMap(params, "city_id", paymentRequest.cityId)
        addToMap(params, "city_name", paymentRequest.cityName)
        addToMap(params, "address", paymentRequest.address)
        addToMap(params, "promo_code", paymentRequest.promoCode)
        addToMap(params, "res_cft", paymentRequest.resCFT)
        addToMap(params, "email", paymentRequest.email)

        return params
    }
}
