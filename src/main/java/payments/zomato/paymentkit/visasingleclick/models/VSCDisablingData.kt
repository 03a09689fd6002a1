/*
 * Disable-confirmation content: heading text, a list of VSCDisableInfoMessage items, and the
 * positive and negative button labels. The JSON keys text and messages are read into disablingText
 * and disablingInfoMessages.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCDisablingData(
    @Expose @SerializedName("text") val disablingText: String?,
    @Expose @SerializedName("messages") val disablingInfoMessages: List<VSCDisableInfoMessage>?,
    @Expose @SerializedName("positive_button_text") val positiveButtonText: String?,
    @Expose @SerializedName("negative_button_text") val negativeButtonText: String?
) : Serializable
