package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The business's answer to polling an order's payment; a failure carries its sheet's data and action. */
data class PaymentStatusResponse(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("payment_failure_data") val paymentFailureData: CartPaymentFailureData? = null,
    @Expose @SerializedName("failure_action") val failureAction: ActionItemData? = null
) : Serializable
