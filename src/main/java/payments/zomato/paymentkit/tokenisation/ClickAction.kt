/*
 * Gson model for a click action: a type string plus optional tokenisation details read from
 * "card_tokenization_details".
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClickAction(
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("card_tokenization_details")
    val cardTokenisationData: CardTokenisationData?
) : Serializable
