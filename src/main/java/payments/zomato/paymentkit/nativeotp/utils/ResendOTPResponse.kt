/*
 * Gson model of a resend OTP reply that gives a message, the track id, the checkout and response
 * URLs and the retry count, all nullable.
 */
package payments.zomato.paymentkit.nativeotp.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResendOTPResponse(
    @Expose
    @SerializedName("message")
    val message:String?,

    @Expose
    @SerializedName("track_id")
    val trackId:String?,

    @Expose
    @SerializedName("checkout_url")
    val checkoutUrl:String?,

    @Expose
    @SerializedName("response_url")
    val responseUrl:String?,

    @Expose
    @SerializedName("retry_count")
    val retryCount:Int?
) {
    /**
     * Wraps the reply under a "response" key; NativeOTPRepository emits responseContainer on
     * success.
     */
    data class Container(
        @Expose
        @SerializedName("response")
        val responseContainer: ResendOTPResponse
    )
}
