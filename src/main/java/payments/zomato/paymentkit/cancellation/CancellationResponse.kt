package payments.zomato.paymentkit.cancellation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The cancel_payment reply: the cancellation went through when status is "success".
 */
class CancellationResponse(
    @Expose
    @SerializedName("status")
    val status: String? = null
)
