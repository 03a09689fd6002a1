/*
 * Wraps a nullable CardResponse read from the JSON key "response"; it stays null when that key is
 * absent.
 */
package payments.zomato.paymentkit.cards.request

import java.io.Serializable

import payments.zomato.paymentkit.cards.response.CardResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericResponseContainer : Serializable {
    @Expose
    @SerializedName("response")
    var responseContainer: CardResponse? = null
}
