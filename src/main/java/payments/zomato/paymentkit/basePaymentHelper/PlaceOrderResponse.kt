package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The business's answer to placing the order: "success" with the order's id, payment hash and
 * payment config, else a message; a failure may carry the failure sheet's data.
 */
data class PlaceOrderResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("order_id") val orderID: String? = null,
    @Expose @SerializedName("payment_hash") val paymentHash: String? = null,
    @Expose @SerializedName("payments_config_params") val paymentsConfigParams: String? = null,
    @Expose @SerializedName("payment_failure_data") val paymentFailureData: CartPaymentFailureData? = null
) : Serializable
