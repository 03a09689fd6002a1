/*
 * Serializable holder for tokenisation details; both fields have defaults, so ExtraData() means
 * not in the tokenisation page flow.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import java.io.Serializable

import payments.zomato.paymentkit.models.TokenisationInfoData

data class ExtraData(
    val isTokenisationPageFlow: Boolean = false,
    val tokenisationInfoData: TokenisationInfoData? = null
) : Serializable
