/*
 * Extends the base onboarding response with optional parts for the mobile verification screen:
 * dual-SIM buttons, three error screens, an error popup, an image and a verification screen. Gson
 * fills each var from its snake_case key and leaves it null when the key is absent.
 */
package payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse
import payments.zomato.upibind.flows.onboarding.data.VerificationScreenData
import payments.zomato.upibind.generic.alertbox.GenericAlertBoxData
import payments.zomato.upibind.generic.commondata.ErrorScreen

class VerifyMobileResponseContainer : BaseOnboardingScreenResponse() {

    @SerializedName("dual_sim_buttons")
    @Expose
    var dualSimButtons: DualSimButtonsData? = null

    /**
     * Each error screen has its own key, so the three can hold different content while sharing the
     * ErrorScreen type.
     */
    @SerializedName("next_error_screen")
    @Expose
    var nextErrorScreen: ErrorScreen? = null

    @SerializedName("mobile_mismatch_error_screen")
    @Expose
    var mobileMismatchErrorScreen: ErrorScreen? = null

    @SerializedName("toggle_error_screen")
    @Expose
    var toggleErrorScreen: ErrorScreen? = null

    @SerializedName("error_popup")
    @Expose
    var errorPopup: GenericAlertBoxData? = null

    @SerializedName("image")
    @Expose
    var image: ZImageData? = null

    @SerializedName("verification_screen")
    @Expose
    var verificationScreen: VerificationScreenData? = null
}
