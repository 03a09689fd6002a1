/*
 * Holds wallet linking data from JSON: a subtitle, a mobile input hint, a mobile regex and an
 * error message. It also inherits description and submit text from ExpandableLinkingData.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WalletLinkingData (
    @Expose
    @SerializedName("subtitle")
    val subtitle:String? = null,
    @Expose
    @SerializedName("mobile_input_hint")
    val inputHint:String? = null,
    @Expose
    @SerializedName("mobile_regex")
    val regex:String? = null,
    @Expose
    @SerializedName("error_message")
    val errorMesssage:String? = null
) : ExpandableLinkingData()
