package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * One payment as the kit's handlers and flows see it: the business's pre-order fields (amount,
 * phone, city, address, promo code, email, restaurant CFT, credits, gateway info) and, once the
 * order exists, its id and payments hash. The constructor takes the form-field names the kit
 * builds it with (ref_id, payment_hash, city_id, ...); the flow pages read them as properties.
 * The service type and country id fall back to the globals a flow hands in.
 */
class PaymentRequest(
    ref_id: String? = null,
    val amount: String? = null,
    payment_hash: String? = null,
    val phone: String? = null,
    city_id: String? = null,
    val address: String? = null,
    city_name: String? = null,
    promo_code: String? = null,
    val email: String? = null,
    res_cft: String? = null,
    val credits: String? = null,
    serviceType: String? = null,
    countryId: String? = null,
    val gatewayInfo: String? = null,
    globalServiceType: String? = null,
    globalCountryId: String? = null,
    val type: String? = null,
    val cardId: String? = null
) : Serializable {
    val orderId: String? = ref_id
    val paymentsHash: String? = payment_hash
    val cityId: String? = city_id
    val cityName: String? = city_name
    val promoCode: String? = promo_code
    val resCFT: String? = res_cft
    val serviceType: String? = serviceType ?: globalServiceType
    val countryId: String? = countryId ?: globalCountryId

    /** The amount this transaction charges, shown on the verification pages. */
    val transactionAmount: String? = amount
}
