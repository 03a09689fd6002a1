/*
 * Response body for the touchpoint call: a status, which must read "success" to count, plus the
 * nullable data.
 */
package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TouchPointResponse(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("touchpoint_data") @Expose val touchPointData: TouchPointData?
)
