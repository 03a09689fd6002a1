package payments.zomato.paymentkit.nativeotp.utils

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ResendOTPResponse(
    @a_2
    @c_2("message")
    val message:String?,

    @a_2
    @c_2("track_id")
    val trackId:String?,

    @a_2
    @c_2("checkout_url")
    val checkoutUrl:String?,

    @a_2
    @c_2("response_url")
    val responseUrl:String?,

    @a_2
    @c_2("retry_count")
    val retryCount:Int?
) {
    /**
     * The resend payload sits under the "response" key and is declared non-null here.
     */
    data class Container(
        @a_2
        @c_2("response")
        val responseContainer: ResendOTPResponse
    )
}
