/*
 * Consent checkbox content read from consent_box_v4: a title, a line of text, whether the box
 * starts ticked, and separate bottom texts for the unchecked and checked states.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCConsentBox(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("line1") val line1: String?,
    @Expose @SerializedName("pretick") val pretick: Boolean?,
    @Expose @SerializedName("bottom_text_unchecked") val bottomTextUnchecked: String?,
    @Expose @SerializedName("bottom_text_checked") val bottomTextChecked: String?,
    @Expose @SerializedName("bottom_bg_color") val bgColor: String?,
    @Expose @SerializedName("details_text") val knowMoreLabel: String?
) : Serializable
