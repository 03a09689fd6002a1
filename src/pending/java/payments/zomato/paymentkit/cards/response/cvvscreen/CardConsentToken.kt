package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable
import r6.a_2
import r6.c_2

/**
 * Pretick defaults to false, but its type still allows null.
 */
data class CardConsentToken(
    @c_2("text") @a_2 val text : String?,
    @c_2("pretick") @a_2 val pretick : Boolean? = false
) : Serializable
