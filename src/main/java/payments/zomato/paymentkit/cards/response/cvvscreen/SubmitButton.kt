/*
 * Describes a submit button by text, subtext and background color. The bg_color property keeps its
 * JSON key spelling, and each field defaults to null.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmitButton(
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("subtext")
    @Expose
    val subtext: String? = null,
    @SerializedName("bg_color")
    @Expose
    val bg_color: String? = null
) : Serializable
