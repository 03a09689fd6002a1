package payments.zomato.paymentkit.models.verifyPayment

import payments.zomato.paymentkit.common.PaymentUtils

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class VerifyPaymentApiResponse {
    @c_2("status")
    @a_2
    private val status : String = ""

    @c_2("track_id")
    @a_2
    private val trackId : String? = ""

    @c_2("message")
    @a_2
    private var message : String? = ""

    @c_2("poll_interval")
    @a_2
    val pollInterval : Int = 5

    @c_2("retry_count")
    @a_2
    var retryCount : Int = 0
        private set

    /**
     * PaymentUtils converts the raw status string to an Int code.
     */
    fun getStatus(): Int {
        return PaymentUtils.getPaymentStatus(status)
    }

    /**
     * A null track_id comes back as an empty string, never null.
     */
    fun getTrackId(): String{
        return trackId ?: ""
    }

    fun getMessage(): String{
        return message ?: ""
    }

    fun setMessage(msg: String){
        message = msg
    }

    class Container {
        @c_2("response")
        @a_2
        var response: VerifyPaymentApiResponse? = null
    }
}
