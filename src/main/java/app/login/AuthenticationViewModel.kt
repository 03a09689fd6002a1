/*
 * Provides the onboarding, signup and signin screens with analytics calls and the walkthrough
 * content. It registers AuthenticationRepository and BranchIoSession with the base class. Each
 * tracking method forwards a fixed event name, and for uploads a document type, to
 * trackCleverTapEvent. getWalkThroughData fetches in viewModelScope and publishes the inner
 * response to the event that getWalkThroughLiveData exposes. Observers must attach to that event
 * to receive the result.
 */
package app.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.elsavo.utilities.SingleLiveEvent
import kotlinx.coroutines.launch
import app.model2.WalkthroughResponse

class AuthenticationViewModel(app: Application) :
    BaseViewModel<AuthenticationRepository, BranchIoSession>(app) {

    /**
     * Kotlin runs initializers in declaration order, so the repository is set before
     * walkThroughData is built and before any fetch can use it.
     */
    init {
        setRepository(AuthenticationRepository())
        setInteractor(BranchIoSession())
    }

    /**
     * Written only by getWalkThroughData; a failed fetch writes null.
     */
    private val walkThroughData = SingleLiveEvent<WalkthroughResponse>()

    fun trackOnboardingShown() {
        cleverTapTracking("hp_onboarding_shown")
    }

    fun trackOnboardingSigninTap() {
        cleverTapTracking("hp_onboarding_signin_tap")
    }

    fun trackOnboardingSignupTap() {
        cleverTapTracking("hp_onboarding_signup_tap")
    }

    fun trackOnboardingScroll() {
        cleverTapTracking("hp_onboarding_scroll")
    }

    fun trackSignupS01Shown() {
        cleverTapTracking("hp_login_signup_s01_shown")
    }

    fun trackSignupS01Proceed() {
        cleverTapTracking("hp_login_signup_s01_proceed")
    }

    fun trackSignupS01ReferralTap() {
        cleverTapTracking("hp_login_signup_s01_referral_tap")
    }

    fun trackSignupS02Shown() {
        cleverTapTracking("hp_login_signup_s02_shown")
    }

    /**
     * The three upload-tap events share one name and differ only in the "document" value (gst,
     * pan_card or fssai); the success events follow the same pattern.
     */
    fun trackSignupS02GstUploadTap() {
        cleverTapTracking("hp_login_signup_s02_upload_tap", hashMapOf<String, Any>("document" to "gst"))
    }

    fun trackSignupS02GstUploadSuccess() {
        cleverTapTracking("hp_login_signup_s02_upload_succ", hashMapOf<String, Any>("document" to "gst"))
    }

    fun trackSignupS02PanUploadTap() {
        cleverTapTracking("hp_login_signup_s02_upload_tap", hashMapOf<String, Any>("document" to "pan_card"))
    }

    fun trackSignupS02PanUploadSuccess() {
        cleverTapTracking("hp_login_signup_s02_upload_succ", hashMapOf<String, Any>("document" to "pan_card"))
    }

    fun trackSignupS02FssaiUploadTap() {
        cleverTapTracking("hp_login_signup_s02_upload_tap", hashMapOf<String, Any>("document" to "fssai"))
    }

    fun trackSignupS02FssaiUploadSuccess() {
        cleverTapTracking("hp_login_signup_s02_upload_succ", hashMapOf<String, Any>("document" to "fssai"))
    }

    fun trackSignupS02Proceed() {
        cleverTapTracking("hp_login_signup_s02_proceed")
    }

    fun trackSignupS03Shown() {
        cleverTapTracking("hp_login_signup_s03_shown")
    }

    fun trackSignupS03GetOtp() {
        cleverTapTracking("hp_login_signup_s03_get_otp")
    }

    fun trackSignupS03OtpVerified() {
        cleverTapTracking("hp_login_signup_s03_otp_verified")
    }

    fun trackSignupS03Proceed() {
        cleverTapTracking("hp_login_signup_s03_proceed")
    }

    fun trackSignupSuccessShown() {
        cleverTapTracking("hp_login_signup_success_shown")
    }

    fun trackSignupSuccContinueTap() {
        cleverTapTracking("hp_login_signup_succ_cont_tap")
    }

    fun trackSigninShown() {
        cleverTapTracking("hp_login_signin_shown")
    }

    fun trackSigninSubmit() {
        cleverTapTracking("hp_login_signin_submit")
    }

    fun trackSigninSuccess() {
        cleverTapTracking("hp_login_signin_success")
    }

    fun trackSigninForgotPasswordTap() {
        cleverTapTracking("hp_login_signin_forgot_pwd_tap")
    }

    fun trackSigninSignupNowTap() {
        cleverTapTracking("hp_login_signin_signup_now_tap")
    }

    /**
     * Every tracking method goes through here; params stays null for events without properties.
     */
    private fun cleverTapTracking(eventName: String, params: Map<String, Any>? = null) {
        trackCleverTapEvent(eventName, params)
    }

    /**
     * Returns the mutable event itself, not a read-only view, so callers can also set its value.
     */
    fun getWalkThroughLiveData() = walkThroughData

    fun getWalkThroughData() {
        // Running in viewModelScope ties the fetch to this ViewModel's lifetime; scopeContext
        // comes from the base class.
        viewModelScope.launch(scopeContext) {

            // Request failures return as an HpResponse with null data instead of being thrown
            // here.
            val walkthrough = repository.getWalkThroughData()

            // Either null data or a null inner response posts null, so observers must handle a
            // null value.
            walkThroughData.value = walkthrough.data?.response
        }
    }

}
