/*
 * Gson-parsed text with an optional color string, used by VSCInfo for the eligible and enrolled
 * labels.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentsTextData(
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("color") val color: String?
) : Serializable
