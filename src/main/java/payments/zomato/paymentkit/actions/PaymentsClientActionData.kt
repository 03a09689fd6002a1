package payments.zomato.paymentkit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payload of a "delegate_action_to_client" action: handed as it is to the host app's
 * communicator, which reads its type and data.
 */
data class PaymentsClientActionData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val data: Any? = null
) : Serializable
