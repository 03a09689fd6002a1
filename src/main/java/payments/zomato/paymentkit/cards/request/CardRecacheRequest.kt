/*
 * Pairs a card token with its CVV, both non-null strings.
 */
package payments.zomato.paymentkit.cards.request

data class CardRecacheRequest(val cardToken: String, val cardCVV: String)
