/*
 * Holds a payment-methods banner that Gson fills from JSON, mapping snake_case keys to its text,
 * colour, background image and nested bottom-sheet fields. It is Serializable, so it can travel as
 * one Java-serialized object.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerData(
    val id: Long,
    val aspectRatio: Float,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,
    @SerializedName("subtitle_subtext")
    @Expose
    val subtitleSubtext: String? = null,
    @SerializedName("subtitle_subtext_colour")
    @Expose
    val subtitleSubtextColour: String? = null,
    @SerializedName("bg_image")
    @Expose
    var bgImageUrl: String? = null,
    @SerializedName("bottom_sheet_data")
    @Expose
    val bottomSheetResponseWrapper: BottomSheetResponseWrapper? = null
) : Serializable
