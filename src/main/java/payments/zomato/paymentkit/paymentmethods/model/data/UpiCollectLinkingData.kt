/*
 * Holds UPI collect linking data from JSON: a VPA regex, description image, error message and
 * input hint. It also inherits description and submit text from ExpandableLinkingData.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpiCollectLinkingData (
    @Expose
    @SerializedName("vpa_regex")
    val regex:String? = null,
    @Expose
    @SerializedName("description_image")
    val descriptionImage: String? = null,
    @Expose
    @SerializedName("error_message")
    val errorMessage:String? = null,
    @Expose
    @SerializedName("vpa_input_hint")
    val inputHint:String? = null

) : ExpandableLinkingData()
