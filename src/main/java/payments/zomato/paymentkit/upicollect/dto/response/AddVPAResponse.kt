package payments.zomato.paymentkit.upicollect.dto.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

/**
 * The answer to adding a UPI id: the status, a message to show, and the saved UPI id on success.
 */
data class AddVPAResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("upi_collect") val upiCollect: ZUPICollect? = null
) : Serializable {

    /** The "response" envelope; responseContainer is null when the key is absent. */
    data class Container(
        @Expose @SerializedName("response") val responseContainer: AddVPAResponse? = null
    ) : Serializable
}
