/*
 * Gson-mapped response holding nullable status, message and popup fields; Serializable so
 * instances can travel in Intent extras.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AlertBoxDataResponse(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("popup_object") @Expose val popUp: PopUp?
) : Serializable
