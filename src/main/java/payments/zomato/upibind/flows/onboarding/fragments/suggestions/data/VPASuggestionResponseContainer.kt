/*
 * Response to a VPA suggestion request, with a status, a message, a mobile number, a device id, an
 * availability flag and an optional action, and it extends the shared tracking data type.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class VPASuggestionResponseContainer (
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("mobile_number")
    @Expose
    val mobileNumber: String? = null,

    @SerializedName("device_id")
    @Expose
    val deviceId: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("isAvailable")
    @Expose
    val isAvailable: Boolean? = false,

    @SerializedName("response_action")
    @Expose
    val responseAction: ActionItemData? = null
): BaseTrackingData()
