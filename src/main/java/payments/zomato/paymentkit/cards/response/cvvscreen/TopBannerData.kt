/*
 * Holds a banner's icon, title, background colour and border colour as Gson reads them from the
 * keys given in @SerializedName; every field is nullable, so a missing key leaves null.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable

import payments.zomato.paymentkit.models.IconData
import payments.zomato.paymentkit.models.TitleData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopBannerData(
    @Expose @SerializedName("icon") val iconData: IconData?,
    @Expose @SerializedName("title") val titleData: TitleData?,
    @Expose @SerializedName("bg_color") val bgColor: String?,
    @Expose @SerializedName("border_color") val borderColor: String?
) : Serializable
