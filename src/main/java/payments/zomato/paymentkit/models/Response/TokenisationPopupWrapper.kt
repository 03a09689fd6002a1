/*
 * Holds the popup content read from the "success" and "failure" keys; either one is null if the
 * reply leaves it out.
 */
package payments.zomato.paymentkit.models.Response

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenisationPopupWrapper(
    @Expose
    @SerializedName("success")
    val successState: TokenisationPopup? = null,

    @Expose
    @SerializedName("failure")
    val failureState: TokenisationPopup? = null
)  : Serializable
