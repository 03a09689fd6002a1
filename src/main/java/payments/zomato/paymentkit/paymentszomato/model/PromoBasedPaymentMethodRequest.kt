package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * Asks for the payment methods a promo can be used with: the promo's data as the server gave it,
 * with the request the payment options would be opened with.
 */
class PromoBasedPaymentMethodRequest(
    val paymentMethodRequest: PaymentMethodRequest? = null,
    val promoData: String? = null
) : Serializable
