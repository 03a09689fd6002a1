/*
 * Models a verify-payment reply with message, track id, failure type, two action items, a raw
 * response_data string, a post-action deeplink and a sound flag; each field stays null when its
 * key is missing.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.PostActionDeeplink

/**
 * Status, flow and error-screen fields come from the onboarding base, so this data class's equals
 * and copy cover only the fields listed here.
 */
data class VerifyPaymentResponse(

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("track_id")
    @Expose
    val track_id: String? = null,

    @SerializedName("failure_type")
    @Expose
    var failureType: String? = null,

    @SerializedName("response_action")
    @Expose
    val responseAction: ActionItemData? = null,

    @SerializedName("intent_action")
    @Expose
    val intentAction: ActionItemData? = null,

    @SerializedName("response_data")
    @Expose
    val responseData: String? = null,

    @SerializedName("post_action_deeplink")
    @Expose
    val postActionDeeplink: PostActionDeeplink? = null,

    @SerializedName("should_play_sound")
    @Expose
    val shouldPlaySound: Boolean? = null

) : BaseOnboardingResponseData()
