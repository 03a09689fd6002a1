/*
 * Adds the action to run after the payment succeeds, read by Gson from success_action; it stays
 * null when that field is absent.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.npci.data.response.BaseOnboardingResponseData

/** The server's answer to a completed payment. */
class CompletePaymentResponse : BaseOnboardingResponseData() {
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null
}
