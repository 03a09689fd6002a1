package app.networking

/**
 * The full URLs of the app's server calls: each path is put after the base URL that
 * BaseUrlHolder holds (the default, or the "network_info" setting), read at call time.
 */
object ApiEndpoints {

    private fun endpoint(path: String) = BaseUrlHolder.baseUrl + path

    fun bottomTabsUrl() = endpoint("v1/home/tabs")
    fun configUrl() = endpoint("v1/config")
    fun fcmTokenUrl() = endpoint("v1/user/fcm_token")
    fun loginUrl() = endpoint("v1/auth/login")
    fun paymentHashUrl() = endpoint("v1/payment/hash")
    fun paymentTokenUrl() = endpoint("v1/payment/token")
    val logoutUrl get() = endpoint("v1/auth/logout")
    fun switchOutletUrl() = endpoint("v1/user/switch_outlet")

    object LoginEndpoint {
        fun actionTrackingUrl() = endpoint("v1/tracking/action")
        fun citiesUrl() = endpoint("v1/cities")
        fun deliveryTimes() = endpoint("v1/delivery/times")
        fun designations() = endpoint("v1/designations")
        fun drawerData() = endpoint("v1/drawer")
        fun ratingMetaUrl() = endpoint("v1/rating/meta")
        fun referralUrl() = endpoint("v1/auth/referral")
        fun trackingUrl() = endpoint("v1/tracking")
        fun walkthroughUrl() = endpoint("v1/walkthrough")

        // Sign-up and sign-in steps of the onboarding screens.
        fun checkPhoneNoUrl() = endpoint("v1/auth/phone/check")
        fun sendOtpUrl() = endpoint("v1/auth/otp/send")
        fun verifyOtpUrl() = endpoint("v1/auth/otp/verify")
        fun updatePasswordUrl() = endpoint("v1/auth/password")
        fun saveOutletInfoUrl() = endpoint("v1/onboarding/outlet")
        fun checkPincodeUrl() = endpoint("v1/onboarding/pincode")
        fun validateReferralUrl() = endpoint("v1/onboarding/referral/validate")
        fun stepTwoUrl() = endpoint("v1/onboarding/documents")
        fun documentUploadUrl() = endpoint("v1/onboarding/documents/upload")
        fun submitOutletDetailsUrl() = endpoint("v1/onboarding/submit")
        fun getTncUrl() = endpoint("v1/onboarding/tnc")

        // The notification prompt of the home screen.
        fun notificationStatusUrl() = endpoint("v1/user/notification/status")
        fun notificationResetUrl() = endpoint("v1/user/notification/reset")
    }
}
