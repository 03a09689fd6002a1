/*
 * Holds the header's title and subtitle, each with its own colour string. Every field defaults to
 * null, so a missing JSON key leaves its value null.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,
    @SerializedName("title_color")
    @Expose
    val titleColor: String? = null,
    @SerializedName("subtitle_color")
    @Expose
    val subtitleColor: String? = null
) : Serializable
