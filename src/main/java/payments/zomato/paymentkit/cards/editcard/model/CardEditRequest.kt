/*
 * Carries the card id and new name for a card edit.
 */
package payments.zomato.paymentkit.cards.editcard.model

data class CardEditRequest(
    val cardID: Int,
    val cardName: String
)
