/*
 * Gson model for one tokenisation popup state: an icon, a message and a subtitle, each null when
 * absent. As a data class it has value equality and copy.
 */
package payments.zomato.paymentkit.models.Response

import java.io.Serializable

import payments.zomato.paymentkit.models.IconData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenisationPopup(
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
) : Serializable
