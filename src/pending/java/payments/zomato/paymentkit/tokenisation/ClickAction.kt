package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

import r6.a_2
import r6.c_2

/**
 * Because this is Serializable, CardTokenisationData must be Serializable too, or serializing a
 * non-null instance fails.
 */
data class ClickAction(
    @a_2
    @c_2("type")
    val type: String?,
    @a_2
    @c_2("card_tokenization_details")
    val cardTokenisationData: CardTokenisationData?
) : Serializable
