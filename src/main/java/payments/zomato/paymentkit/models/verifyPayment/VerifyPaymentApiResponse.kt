/*
 * Gson model of a payment verification result whose getters hide nullable and raw fields: status
 * comes back as an Int code, and a missing track id or message reads as an empty string.
 */
package payments.zomato.paymentkit.models.verifyPayment

import payments.zomato.paymentkit.common.PaymentUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyPaymentApiResponse {
    @SerializedName("status")
    @Expose
    private val status : String = ""

    @SerializedName("track_id")
    @Expose
    private val trackId : String? = ""

    @SerializedName("message")
    @Expose
    private var message : String? = ""

    /**
     * Stays 5 when the JSON has no poll_interval, because the no-arg constructor sets the default
     * before Gson fills in the fields.
     */
    @SerializedName("poll_interval")
    @Expose
    val pollInterval : Int = 5

    @SerializedName("retry_count")
    @Expose
    var retryCount : Int = 0
        private set

    fun getStatus(): Int {
        return PaymentUtils.getPaymentStatus(status)
    }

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
        @SerializedName("response")
        @Expose
        var response: VerifyPaymentApiResponse? = null
    }
}
