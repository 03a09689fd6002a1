package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Pretick defaults to false, but its type still allows null.
 */
data class CardConsentToken(
    @c_2("text") @a_2 val text : String?,
    @c_2("pretick") @a_2 val pretick : Boolean? = false
) : Serializable
