/*
 * Holds the touchpoint details from the server, and Gson maps each snake_case JSON key to a
 * property. All fields are nullable strings, including balance and min_limit, so numeric use needs
 * parsing. Implementing Serializable lets instances travel in Intent extras or Bundles.
 */
package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TouchPointData(
    @SerializedName("balance") @Expose val balance: String?,
    @SerializedName("currency") @Expose val currency: String?,
    @SerializedName("min_limit") @Expose val minLimit: String?,
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("subtitle") @Expose val subtitle: String?,
    @SerializedName("display_balance") @Expose val displayBalance: String?,
    @SerializedName("touchpoint_section_message") @Expose val touchPointsSectionMessage: String?,
    @SerializedName("card_section_message") @Expose val cardSectionMessage: String?,
    @SerializedName("min_limit_message") @Expose val minLimitMessage: String?,
    @SerializedName("tnc_message") @Expose val termsMessage: String?,
    @SerializedName("tnc_url") @Expose val termsUrl: String?
) : Serializable
