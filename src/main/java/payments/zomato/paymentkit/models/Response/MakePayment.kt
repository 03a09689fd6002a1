/*
 * Top-level Gson model for a make-payment reply; its one field holds the body found under the
 * "response" key.
 */
package payments.zomato.paymentkit.models.Response

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MakePayment : Serializable {
    @Expose
    @SerializedName("response")
    var response: MakePaymentResponse? = null

}
