/*
 * Gson model for the body of a make-payment reply: status and message strings, the transaction
 * details, and optional tokenisation popup content. Every field starts as null and stays null when
 * its key is missing from the JSON.
 */
package payments.zomato.paymentkit.models.Response

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only transaction can be replaced after parsing.
 */
class MakePaymentResponse : Serializable {
    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("message")
    val message: String? = null

    @Expose
    @SerializedName("transaction")
    var transaction: MakePaymentTransaction? = null

    @Expose
    @SerializedName("tokenization_popup")
    val tokenisationPopup: TokenisationPopupWrapper? = null
}
