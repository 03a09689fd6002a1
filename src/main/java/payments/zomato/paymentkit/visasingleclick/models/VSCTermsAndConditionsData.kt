/*
 * Terms-and-conditions link: a display title, and the url key read into termsUrl.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCTermsAndConditionsData(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("url") val termsUrl: String?
) : Serializable
