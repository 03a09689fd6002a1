package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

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
