/*
 * Gives every onboarding response the shared error_screen, flow_type, flow_id and status fields.
 * Gson fills them by reflection when it reads a subclass, and the private setters let other Kotlin
 * code only read them.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.upibind.generic.commondata.ErrorScreen

abstract class BaseOnboardingResponseData : BaseTrackingData() {

    @SerializedName("error_screen")
    @Expose
    var errorScreen: ErrorScreen? = null
        private set

    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null
        private set

    @SerializedName("flow_id")
    @Expose
    var flowId: String? = null
        private set

    @SerializedName("status")
    @Expose
    var status: String? = null
        private set

}
