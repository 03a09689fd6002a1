/*
 * Gson reads a tokenisation reply's status, token and message into this class. Each defaults to
 * null, so absent keys stay null, and the class is Serializable.
 */
package payments.zomato.paymentkit.cards.winecellar

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardTokenizeResponse(
        @SerializedName("status")
        @Expose
        val status: String? = null,
        @SerializedName("token")
        @Expose
        val cardToken: String? = null,
        @SerializedName("message")
        @Expose
        val message: String? = null
) : Serializable
