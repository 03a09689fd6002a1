package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payload of an "open_select_payment_methods" action: the endpoint of the payment options page
 * to open.
 */
data class OpenSelectPaymentsPageData(
    @SerializedName("endpoint") @Expose val endpoint: String? = null
) : Serializable
