/*
 * Gson model holding the fields shared by every onboarding screen response; screen-specific
 * responses extend it. Each property maps to a snake_case JSON key through SerializedName and is
 * marked with Expose.
 */
package payments.zomato.upibind.flows.onboarding.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.upibind.generic.commondata.OnboardingFooterData
import payments.zomato.upibind.generic.commondata.ErrorScreen

open class BaseOnboardingScreenResponse() : BaseTrackingData() {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null

    @SerializedName("header")
    @Expose
    var header: TextData? = null

    @SerializedName("timeline_stepper")
    @Expose
    var timelineStepperData: TimelineProgressStepperData? = null

    /**
     * The setter is private, so outside code can only read this property. Gson fills it by
     * reflection during deserialization.
     */
    @SerializedName("footer_data")
    @Expose
    var footerData: OnboardingFooterData? = null
        private set

    @SerializedName("error_screen")
    @Expose
    var errorScreen: ErrorScreen? = null
        private set

    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null
        private set
}
