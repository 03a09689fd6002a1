/*
 * Gson-mapped, Serializable result of the cancel-autopay call; the view model treats status
 * "success" plus a popup as completion and otherwise toasts the message.
 */
package payments.zomato.paymentkit.autopay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.models.Response.TokenisationPopup as Popup

class CancelAutoPayResponse : Serializable {
    @Expose
    @SerializedName("message")
    val message: String? = null

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("popup")
    val popup: Popup? = null
}
