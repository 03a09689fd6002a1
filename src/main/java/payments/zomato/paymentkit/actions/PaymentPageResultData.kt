package payments.zomato.paymentkit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payload of a "payment_page_result" action: the data and trigger action that the retry sheet
 * hands back to the business with a retry status.
 */
data class PaymentPageResultData(
    @SerializedName("data") @Expose val data: String? = null,
    @SerializedName("trigger_action") @Expose val triggerAction: String? = null
) : Serializable
