/*
 * Bundles an optional amount with a card for recaching; unset flow fields default to false or
 * empty strings.
 */
package payments.zomato.paymentkit.cards.recachecard.model

import java.io.Serializable

import payments.zomato.paymentkit.cards.ZCard

data class CardRecacheModel(
    val amount: String?,
    val zCard: ZCard,
    val isTokenisationFlow: Boolean = false,
    val verifyFlowType: String = "",
    val source: String = ""
) : Serializable
