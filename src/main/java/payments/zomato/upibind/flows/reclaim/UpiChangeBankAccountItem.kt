/*
 * Holds one bank-account option as parsed from JSON by Gson: a title, a left image and a postback
 * string, all nullable and null by default. Being Serializable, it can be passed in an Intent or
 * Bundle.
 */
package payments.zomato.upibind.flows.reclaim

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class UpiChangeBankAccountItem(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImage: ZImageData? = null,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null
) : Serializable {

    // Labels the values with their JSON keys.
    override fun toString(): String {
        return "UpiChangeBankAccountItem(title=$title, left_image=$leftImage, postback_params=$postbackParams)"
    }
}
