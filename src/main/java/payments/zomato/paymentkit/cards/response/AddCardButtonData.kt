/*
 * Button texts read from the JSON keys "title" and "bottom_text"; either may be null when the key
 * is missing.
 */
package payments.zomato.paymentkit.cards.response

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddCardButtonData(
    @Expose
    @SerializedName("title")
    val buttonTitle: String?,
    @Expose
    @SerializedName("bottom_text")
    val bottomTitle: String?
) : Serializable
