/*
 * Terms text, powered-by text and an image url, each optional and parsed by Gson for VSCInfo's
 * visa_data.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VisaData(
    @Expose @SerializedName("terms_text") val termsText: String?,
    @Expose @SerializedName("powered_by_text") val poweredByText: String?,
    @Expose @SerializedName("image_url") val imageUrl: String?
) : Serializable
