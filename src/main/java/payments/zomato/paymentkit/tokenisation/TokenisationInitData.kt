package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

/**
 * What the business app hands to the card tokenisation screens: the country and service sent
 * with the request, and the order and source that tracking reports.
 */
data class TokenisationInitData(
    val countryID: String? = null,
    val serviceType: String? = null,
    val orderId: String? = null,
    val source: String? = null
) : Serializable
