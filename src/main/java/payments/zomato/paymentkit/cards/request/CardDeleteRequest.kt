/*
 * Holds one integer card id, with no Gson key annotations.
 */
package payments.zomato.paymentkit.cards.request

data class CardDeleteRequest (val cardID: Int)
