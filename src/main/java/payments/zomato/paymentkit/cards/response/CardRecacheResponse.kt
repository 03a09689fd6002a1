/*
 * Message and status strings from a recache reply; both default to null, so a missing key leaves
 * null.
 */
package payments.zomato.paymentkit.cards.response

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardRecacheResponse(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("status") val status: String? = null
) : Serializable
