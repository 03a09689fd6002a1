/*
 * Holds a header's title, subtitle and background image URL from JSON; only bgImageUrl is a var,
 * so it alone can be reassigned.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeaderData(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,

    @SerializedName("bg_image")
    @Expose
    var bgImageUrl: String?

): Serializable
