/*
 * Gson-mapped card token, name and app id, all non-null, written under snake_case keys such as
 * card_token.
 */
package payments.zomato.paymentkit.cards.request

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardAddRequest(
    @Expose @SerializedName("card_token") val cardToken: String,
    @Expose @SerializedName("card_name") val cardName: String,
    @Expose @SerializedName("app_id") val appId: String

) : Serializable
