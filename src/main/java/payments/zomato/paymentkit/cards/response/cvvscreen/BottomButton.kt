/*
 * Describes a button by title, color and action strings. Each is null when its JSON key is absent
 * or when built without arguments.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BottomButton(
    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("color")
    @Expose
    val color: String? = null,

    @SerializedName("action")
    @Expose
    val action: String? = null
) : Serializable
