package app.networking

/**
 * The full URLs of the app's server calls: each path is put after the base URL that
 * BaseUrlHolder holds (the default, or the "network_info" setting), read at call time.
 */
object ApiEndpoints {

    private fun endpoint(path: String) = BaseUrlHolder.baseUrl + path

    /** The base URL itself, for the paths that the server hands the app (a banner's endpoint). */
    fun baseUrl() = endpoint("")
    fun bottomTabsUrl() = endpoint("v1/home/tabs")
    fun categoriesUrl() = endpoint("v1/categories")
    fun configUrl() = endpoint("v1/config")
    fun fcmTokenUrl() = endpoint("v1/user/fcm_token")
    fun homeMetaUrl() = endpoint("v1/home/meta")
    fun loginUrl() = endpoint("v1/auth/login")
    fun paymentHashUrl() = endpoint("v1/payment/hash")
    fun paymentTokenUrl() = endpoint("v1/payment/token")
    val logoutUrl get() = endpoint("v1/auth/logout")
    fun orderDeliveryStatusUrl() = endpoint("v1/orders/delivery_status")
    fun orderDetails() = endpoint("v1/orders/details")
    fun paymentOptionsUrl() = endpoint("v1/payment/options")
    /** The delivery slot chosen at checkout for one package; answers with the checkout again. */
    fun getSlotSubmitUrl() = endpoint("v1/checkout/delivery_slot")
    fun switchOutletUrl() = endpoint("v1/user/switch_outlet")
    /** The user's search history: a tapped suggestion is posted to it, and a delete clears it. */
    fun autoSuggestHistoryUrl() = endpoint("consumer/autoSuggest/history")

    /** One credit note's details and products (CreditNoteDetailActivity). */
    object CreditNoteDetails {
        fun getUrl() = endpoint("order/creditnote")
    }

    object LoginEndpoint {
        /** The outlet's account statement as an Excel file (HPDownloadStatementActivity). */
        fun downloadStatementUrl() = endpoint("consumer/statement/download/excel")
        /** The outlet's account statement as a PDF: the answer names the file's URL. */
        fun pdfStatementUrl() = endpoint("consumer/statement/download/pdf")
        fun actionTrackingUrl() = endpoint("v1/tracking/action")
        /** An order's rating, with its reasons and comment. */
        fun getSubmitReviewUrl() = endpoint("consumer/rating")
        /** The signed-in user's password change (old password, new password and its repeat). */
        fun changePasswordUrl() = endpoint("v1/user/password")
        fun checkPhoneNoUrl() = endpoint("v1/auth/check_phone")
        fun checkPincodeUrl() = endpoint("v1/outlet/check_pincode")
        fun citiesUrl() = endpoint("v1/cities")
        fun deliveryTimes() = endpoint("v1/delivery/times")
        fun designations() = endpoint("v1/designations")
        fun drawerData() = endpoint("v1/drawer")
        /** The base URL itself, for a web page's endpoint that the server hands the app. */
        fun getBaseUrl() = endpoint("")
        fun documentUploadUrl() = endpoint("v1/outlet/documents")
        fun getOrdersUrl() = endpoint("v1/orders")
        fun getPaymentOptionsUrl() = endpoint("v1/payment/options")
        fun getRepeatOrderUrl() = endpoint("v1/orders/repeat")
        fun getRenneNorUrl() = endpoint("consumer/regular_buys")
        fun getTncUrl() = endpoint("v1/outlet/tnc")
        /** The checkout's nudge (its source header says which screen asks). */
        fun getNudgeUrl() = endpoint("v1/nudge")
        /** The user's notification settings (WhatsApp updates, printed invoices). */
        fun notificationUrl() = endpoint("v1/user/notification")
        /** Sends the signed-in user's email address its verification mail again. */
        fun resendVerificationEmailUrl() = endpoint("consumer/user/sendVerificationEmail")
        /** The pincode that the signed-in user gives for the outlet. */
        fun pincodeSubmitUrl() = endpoint("v1/outlet/pincode")
        /** The delivery time slot that the signed-in user picks for the outlet. */
        fun deliveryTimeSubmitUrl() = endpoint("v1/outlet/delivery_time")
        fun notificationResetUrl() = endpoint("v1/user/notification/reset")
        fun notificationStatusUrl() = endpoint("v1/user/notification/status")
        /** The signed-in user's outlets, for the profile screen. */
        fun profileUrl() = endpoint("v1/user/outlets")
        fun ratingMetaUrl() = endpoint("v1/rating/meta")
        fun referralUrl() = endpoint("v1/auth/referral")
        fun saveOutletInfoUrl() = endpoint("v1/outlet/info")
        fun sendOtpUrl() = endpoint("v1/auth/otp/send")
        fun stepTwoUrl() = endpoint("v1/outlet/business")
        fun submitOutletDetailsUrl() = endpoint("v1/outlet/details")
        fun trackingUrl() = endpoint("v1/tracking")
        /** An outlet's delivery slot, contacts and email. */
        fun updateOutletUrl() = endpoint("v1/outlet/update")
        fun updatePasswordUrl() = endpoint("v1/auth/password")
        /** The user's name, phone number (confirmed by OTP when it changes) and email. */
        fun updateProfileUrl() = endpoint("v1/user/profile")
        /** The cart update (clearing the cart among others). */
        val url get() = endpoint("v1/cart/update")
        fun validateReferralUrl() = endpoint("v1/auth/referral/validate")
        fun verifyOtpUrl() = endpoint("v1/auth/otp/verify")
        fun walkthroughUrl() = endpoint("v1/walkthrough")
    }
}
