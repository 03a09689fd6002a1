/*
 * Gson model for a complete-payment reply, read from the "response" key of the nested Container.
 * The raw status text is private, and the public status is recomputed on every read through
 * PaymentUtils.getPaymentStatus, so callers see only the mapped code. Every field is a val set
 * once in the constructor.
 */
package payments.zomato.paymentkit.models.completePayment

import payments.zomato.paymentkit.common.PaymentUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompletePaymentApiResponse {
    /**
     * Private, so code outside the class reads the status only through the mapped getter below.
     */
    @Expose
    @SerializedName("status")
    private val statusText: String?

    // Raw status string mapped to the payment status code
    val status: Int
        get() = PaymentUtils.getPaymentStatus(statusText)

    @Expose
    @SerializedName("track_id")
    val trackId: String?

    @Expose
    @SerializedName("message")
    val message: String?

    @Expose
    @SerializedName("display_error_message")
    val displayErrorMessage: String?

    constructor(statusText: String?, trackId: String?, message: String?, displayErrorMessage: String?) {
        this.statusText = statusText
        this.trackId = trackId
        this.message = message
        this.displayErrorMessage = displayErrorMessage
    }

    /**
     * Wrapper that matches the outer JSON object; its response is null when the "response" key is
     * missing.
     */
    class Container {
        @Expose
        @SerializedName("response")
        val response: CompletePaymentApiResponse?

        constructor(response: CompletePaymentApiResponse?) {
            this.response = response
        }
    }
}
