/*
 * Collects the server's request URLs in one place: each entry joins one shared base, taken once
 * from HPNetworkUtil, with a fixed relative path. The nested Endpoints object is reached without
 * an instance, as NetworkConstants.Endpoints.cartV3. The base is read the first time the object is
 * touched, and each getter then concatenates anew on every access, so callers see the same base
 * for the life of the process. A few paths hold a %s that the caller must fill with String.format
 * before use. Entries marked private can be read only inside Endpoints; cartDiscounts is handed
 * out through cartOffersUrl.
 */
package com.elsavo.network

/**
 * Holds no state or members of its own; it serves only as the outer name under which Endpoints is
 * reached.
 */
class NetworkConstants {

    /**
     * A Kotlin object, so exactly one instance exists and the BASE_URL initializer runs once, on
     * first access to any member. If getBaseUrl throws there, the object fails to initialize and
     * later accesses to any endpoint fail as well.
     */
    object Endpoints {
        /**
         * Stored, not computed: whatever getBaseUrl returns at first access is kept, and a later
         * different return value is never seen here. The paths below carry no leading slash, so
         * the base must end with '/': a base ending in '/api' would turn cartV3 into
         * '/apiconsumer/v3/cart'.
         */
        val BASE_URL: String = HPNetworkUtil.Companion.getBaseUrl()

        /**
         * A computed property, so the string is built fresh on every read; because BASE_URL is
         * fixed, every read still yields an equal value.
         */
        val onboardingDeliveryTimeSlots: String
            get() = BASE_URL + "consumer/onboarding/deliveryTimeSlots"

        val deliveryTimeSlots: String
            get() = BASE_URL + "consumer/deliveryTimeSlots"

        val serviceability: String
            get() = BASE_URL + "api/consumer/serviceability"

        val onboardingPincode: String
            get() = BASE_URL + "consumer/onboarding/pincode"

        val onboardingDeliverySlot: String
            get() = BASE_URL + "consumer/onboarding/deliveryslot"

        /**
         * Private endpoints like this one can be read only from code inside Endpoints; code
         * outside the object cannot reach their URLs directly.
         */
        private val checkReferralCode: String
            get() = BASE_URL + "api/buyeraccount/registration/checkreferralcode"

        private val onboardingSalesLead: String
            get() = BASE_URL + "consumer/onboarding/saleslead"

        private val onboardingDocuments: String
            get() = BASE_URL + "consumer/onboarding/documents"

        private val onboardingVerification: String
            get() = BASE_URL + "consumer/onboarding/verification"

        private val onboardingComplete: String
            get() = BASE_URL + "consumer/onboarding/complete"

        private val onboardingValidateField: String
            get() = BASE_URL + "consumer/onboarding/validateField"

        val usersignupOtp: String
            get() = BASE_URL + "api/usersignup/otp"

        private val verifyUsersignupOtp: String
            get() = BASE_URL + "api/usersignup/verifyotp"

        /**
         * The path segment is 'zonboarding', as in the zonboarding entries further down, not the
         * 'onboarding' used by its neighbours; keep it exactly as written.
         */
        private val onboardingStep: String
            get() = BASE_URL + "consumer/zonboarding/step"

        val onboardingReferralCode: String
            get() = BASE_URL + "api/onboarding/referralCode"

        val accounts: String
            get() = BASE_URL + "consumer/accounts"

        val registrationSignin: String
            get() = BASE_URL + "api/registration/signin"

        val signInUserV2: String
            get() = BASE_URL + "consumer/signInUser/v2"

        val verifyUser: String
            get() = BASE_URL + "api/verifyUser"

        val verifyUserOtp: String
            get() = BASE_URL + "api/user/verifyotp"

        val initConfig: String
            get() = BASE_URL + "consumer/initConfig"

        val consumerAccount: String
            get() = BASE_URL + "consumer/account"

        val settingsConfig: String
            get() = BASE_URL + "consumer/settingsConfig"

        val bottomTabs: String
            get() = BASE_URL + "consumer/bottomtabs"

        private val banners: String
            get() = BASE_URL + "consumer/banners/v2"

        val categories: String
            get() = BASE_URL + "consumer/categories"

        private val categoriesV2: String
            get() = BASE_URL + "consumer/v2/categories"

        private val entities: String
            get() = BASE_URL + "consumer/entities"

        val outlets: String
            get() = BASE_URL + "consumer/outlets"

        val referralDetails: String
            get() = BASE_URL + "consumer/referral-details"

        val outletStatus: String
            get() = BASE_URL + "consumer/outlet/status"

        private val testimonials: String
            get() = BASE_URL + "consumer/testimonials"

        val signTnc: String
            get() = BASE_URL + "api/v2/buyeraccount/registration/signtnc"

        val statementDownloadPdf: String
            get() = BASE_URL + "consumer/statement/download/pdf"

        val statementDownloadExcel: String
            get() = BASE_URL + "consumer/statement/download/excel"

        val statementEmail: String
            get() = BASE_URL + "consumer/statement/email"

        /**
         * Sits directly under the base, without 'consumer/', as do the other notifications entries
         * further down.
         */
        val notificationsStatus: String
            get() = BASE_URL + "notifications/status"

        private val reorderRail: String
            get() = BASE_URL + "consumer/orders/reorder/rail"

        val torneMexSearch: String
            get() = BASE_URL + "consumer/v2/semiServiceableSearch"

        val sidemenu: String
            get() = BASE_URL + "consumer/v2/sidemenu"

        val aerobars: String
            get() = BASE_URL + "consumer/aerobars"

        val categoryBottomBar: String
            get() = BASE_URL + "consumer/category/bottomBar"

        private val rewardRail: String
            get() = BASE_URL + "consumer/reward/rail"

        private val homeRails: String
            get() = BASE_URL + "consumer/home/rails"

        val homeRailsV2: String
            get() = BASE_URL + "consumer/home/v2/rails"

        val homeRailsCategories: String
            get() = BASE_URL + "consumer/home/rails/categories"

        private val homeList: String
            get() = BASE_URL + "consumer/home/list"

        val communications: String
            get() = BASE_URL + "consumer/communications"

        val popup: String
            get() = BASE_URL + "consumer/popup"

        val signout: String
            get() = BASE_URL + "consumer/signout"

        val autoSuggestV2: String
            get() = BASE_URL + "consumer/v2/autoSuggest"

        val autoSuggestHistory: String
            get() = BASE_URL + "consumer/autoSuggest/history"

        val searchV2: String
            get() = BASE_URL + "consumer/v2/search"

        val searchV3: String
            get() = BASE_URL + "consumer/v3/search"

        val filters: String
            get() = BASE_URL + "consumer/filters"

        val otpSms: String
            get() = BASE_URL + "api/user/otpsms"

        val forgotPasswordReset: String
            get() = BASE_URL + "api/registration/forgotPasswordResetWeb"

        val changeName: String
            get() = BASE_URL + "consumer/user/changename"

        val resetPasswordFromWebProfile: String
            get() = BASE_URL + "consumer/password/resetPasswordFromWebProfile"

        val emailUpdate: String
            get() = BASE_URL + "consumer/user/emailupdate"

        val phoneNumberUpdate: String
            get() = BASE_URL + "consumer/user/phonenumber/update"

        private val editProfileVerifyOtp: String
            get() = BASE_URL + "consumer/editprofile/verifyotp"

        private val sendVerificationEmail: String
            get() = BASE_URL + "consumer/user/sendVerificationEmail"

        val userProfile: String
            get() = BASE_URL + "consumer/user/profile"

        val outletDetails: String
            get() = BASE_URL + "consumer/outletDetails"

        val outletPhone: String
            get() = BASE_URL + "consumer/outlet/phone"

        val otp: String
            get() = BASE_URL + "consumer/otp"

        val otpScreen: String
            get() = BASE_URL + "consumer/otp/screen"

        val preferences: String
            get() = BASE_URL + "consumer/preferences"

        val taxToggle: String
            get() = BASE_URL + "consumer/tax/toggle"

        val salesPocOrderToggle: String
            get() = BASE_URL + "consumer/salespoc/order/toggle"

        /**
         * cartV3 and cartV4 point to distinct versioned paths; nothing here chooses between them,
         * so each caller picks one explicitly.
         */
        val cartV3: String
            get() = BASE_URL + "consumer/v3/cart"

        val cartV4: String
            get() = BASE_URL + "consumer/v4/cart"

        val checkoutV3: String
            get() = BASE_URL + "consumer/v3/checkout"

        /**
         * Under 'account/', not 'consumer/', as are paymentInfo and most of the credit entries
         * below.
         */
        val paymentOptions: String
            get() = BASE_URL + "account/paymentoptions"

        val railV2: String
            get() = BASE_URL + "consumer/v2/rail"

        /**
         * Private, but returned by cartOffersUrl just below, so callers outside the object get
         * this URL through that function.
         */
        private val cartDiscounts: String
            get() = BASE_URL + "consumer/cartDiscounts"

        /** The cart offers (discounts) of a listing or the cart. */
        fun cartOffersUrl(): String = cartDiscounts

        /** The products the outlet bought recently, as rails, for the given source. */
        fun recentBuysUrl(): String = BASE_URL + "consumer/recentBuys"

        private val cartItemsCount: String
            get() = BASE_URL + "consumer/getCartItemsCount"

        /**
         * Under 'order/' at the base root, like creditNote, rather than under 'consumer/'.
         */
        val placeOrder: String
            get() = BASE_URL + "order/placeorder"

        val checkout: String
            get() = BASE_URL + "consumer/checkout"

        val paymentInfo: String
            get() = BASE_URL + "account/paymentinfo"

        val switchOutlet: String
            get() = BASE_URL + "consumer/switchOutlet"

        val orderHistory: String
            get() = BASE_URL + "consumer/order/history"

        val orderHistoryDetails: String
            get() = BASE_URL + "consumer/order/history/details"

        val makePendingPayment: String
            get() = BASE_URL + "payment/makependingpayment"

        val reorder: String
            get() = BASE_URL + "consumer/orders/reorder"

        /**
         * Holds a %s for the path segment after 'orders': String.format(orderInvoiceDownload,
         * "42") gives the base plus 'consumer/orders/42/invoice/download'. Read unformatted, the
         * URL carries a literal '%s'. A '%' inside the base would also be taken by format as a
         * specifier.
         */
        val orderInvoiceDownload: String
            get() = BASE_URL + "consumer/orders/%s/invoice/download"

        /**
         * The %s comes after '?', so the caller supplies the whole query string, for example
         * 'a=1&b=2'; String.format does no URL encoding, so values must already be encoded.
         */
        val refundJourney: String
            get() = BASE_URL + "consumer/refund/journey?%s"

        val accessToken: String
            get() = BASE_URL + "user/accesstoken"

        val paymentHash: String
            get() = BASE_URL + "payment/paymenthash"

        /**
         * The %s fills the segment between 'payment/' and '/updatePaymentStatus', so this URL must
         * go through String.format before it is requested.
         */
        val updatePaymentStatus: String
            get() = BASE_URL + "api/v3/payment/%s/updatePaymentStatus"

        private val creditNote: String
            get() = BASE_URL + "order/creditnote"

        val creditTransactions: String
            get() = BASE_URL + "account/creditTransactions"

        val creditTransactionDetails: String
            get() = BASE_URL + "account/creditTransactions/details"

        val creditPaymentsDetails: String
            get() = BASE_URL + "account/creditPayments/details"

        val creditPaymentsV2Details: String
            get() = BASE_URL + "account/creditPayments/v2/details"

        val creditPayment: String
            get() = BASE_URL + "account/creditPayment"

        val creditOnboard: String
            get() = BASE_URL + "consumer/creditOnboard"

        val creditPlans: String
            get() = BASE_URL + "consumer/creditPlans"

        /**
         * Builds the same URL as otp above, since both read 'consumer/otp'; they are separate
         * getters, so changing one path leaves the other unchanged.
         */
        val otpAlternate: String
            get() = BASE_URL + "consumer/otp"

        val config: String
            get() = BASE_URL + "consumer/config"

        val rating: String
            get() = BASE_URL + "consumer/rating"

        val setInitialData: String
            get() = BASE_URL + "consumer/set-initial-data"

        val notificationsToken: String
            get() = BASE_URL + "notifications/token"

        val notifications: String
            get() = BASE_URL + "notifications"

        val notificationsMarkRead: String
            get() = BASE_URL + "notifications/markRead"

        val notificationsConfig: String
            get() = BASE_URL + "notifications/config"

        val refundSource: String
            get() = BASE_URL + "consumer/refund_source"

        val walletTransactions: String
            get() = BASE_URL + "account/wallet/transactions"

        val walletRecharge: String
            get() = BASE_URL + "accounts/walletrecharge"

        val wallet: String
            get() = BASE_URL + "account/wallet"

        val faqs: String
            get() = BASE_URL + "consumer/faqs"

        /**
         * Three separate tracking URLs: this one at the base root, consumerTracking under
         * 'consumer/', and openTracking under 'consumer/' with its own name.
         */
        val tracking: String
            get() = BASE_URL + "tracking"

        val consumerTracking: String
            get() = BASE_URL + "consumer/tracking"

        val openTracking: String
            get() = BASE_URL + "consumer/openTracking"

        val zonboardingStatus: String
            get() = BASE_URL + "consumer/zonboarding/getStatus"

        /**
         * Of the three zonboarding entries here, only the signin one sits under 'api/'.
         */
        val zonboardingSignin: String
            get() = BASE_URL + "api/consumer/zonboarding/signin"

        val zonboardingAuto: String
            get() = BASE_URL + "consumer/zonboarding/auto"

        val productIssues: String
            get() = BASE_URL + "consumer/ticket/productIssues"

        val issueImages: String
            get() = BASE_URL + "consumer/issue/images"

        val requestProduct: String
            get() = BASE_URL + "consumer/request/product"

        val productNotify: String
            get() = BASE_URL + "consumer/product/notify"

        val nps: String
            get() = BASE_URL + "consumer/nps"

        private val whatsappNotificationStatus: String
            get() = BASE_URL + "consumer/user/updateWhatsappNotificationStatus"

        val productDetail: String
            get() = BASE_URL + "consumer/productDetail"

        val productDetailV2: String
            get() = BASE_URL + "consumer/v2/productDetail"

        val ingredientList: String
            get() = BASE_URL + "consumer/ingredientList"

        val maskedNumber: String
            get() = BASE_URL + "consumer/maskedNumber"

        val searchLocations: String
            get() = BASE_URL + "consumer/searchLocations"

        val outletLocationDetails: String
            get() = BASE_URL + "consumer/outletLocation/details"

        val addressDetails: String
            get() = BASE_URL + "consumer/addressDetails"

        val outletLocation: String
            get() = BASE_URL + "consumer/outletLocation"

        val chatbotAccessToken: String
            get() = BASE_URL + "consumer/chatbot/accessToken"

        val chatbotPayloadToken: String
            get() = BASE_URL + "consumer/chatbot/payloadToken"

        val slot: String
            get() = BASE_URL + "consumer/slot"

        val orderCancel: String
            get() = BASE_URL + "consumer/order/cancel"

        val onboardingStatus: String
            get() = BASE_URL + "consumer/onboardingStatus"

        val personalDetails: String
            get() = BASE_URL + "consumer/personalDetails"

        /** The restaurant setup's steps (a path chosen here: no file names it). */
        val onboardingSteps: String
            get() = BASE_URL + "consumer/onboardingSteps"

        val documentVerificationDetails: String
            get() = BASE_URL + "consumer/documentVerificationViewDetails"

        val verifyDocumentWithoutOcr: String
            get() = BASE_URL + "consumer/verifyDocumentWihoutOCR"

        val uploadDocumentTextExtraction: String
            get() = BASE_URL + "consumer/uploadDocumentAndStartTextExtraction"

        /** Where a widget sheet's picked or captured image is put (a path chosen here: no file names it). */
        val uploadDocumentUrl: String
            get() = BASE_URL + "consumer/uploadDocument"

        val verifyAndUpdateDocumentOcr: String
            get() = BASE_URL + "consumer/verifyAndUpdateDocumentOCR"

        val completeOnboarding: String
            get() = BASE_URL + "consumer/completeOnboarding"

        val ownerDetails: String
            get() = BASE_URL + "consumer/ownerDetails"

        val soaOptions: String
            get() = BASE_URL + "consumer/SOAOptions"

        val soaFilePath: String
            get() = BASE_URL + "consumer/soaFilePath"

        val validateDeleteAccount: String
            get() = BASE_URL + "consumer/validateDeleteAccount"

        val userDeviceVerification: String
            get() = BASE_URL + "consumer/user_device_verification"

        val entityOwners: String
            get() = BASE_URL + "consumer/entityOwners"

        val verificationOtp: String
            get() = BASE_URL + "consumer/verification/otp"

        val orderPaymentsInfo: String
            get() = BASE_URL + "account/orderPaymentsInfo"

        val entityFeedback: String
            get() = BASE_URL + "consumer/entity/feedback"

        val slugType: String
            get() = BASE_URL + "consumer/getSlugType"

        // smartlist api
        val smartListHomePage: String
            get() = BASE_URL + "consumer/smart_list_home_page"

        /**
         * The smart-list URLs from smartListHomePage down to smartCart use snake_case segments,
         * unlike most camelCase paths above, so they must be copied exactly.
         */
        val smartListImageUploadPage: String
            get() = BASE_URL + "consumer/smart_list_image_upload_show_page"

        val uploadImage: String
            get() = BASE_URL + "consumer/upload_image"

        val smartListStatus: String
            get() = BASE_URL + "consumer/smart_list_status"

        val smartCart: String
            get() = BASE_URL + "consumer/smart_cart"

        val hpPlusLandingPage: String
            get() = BASE_URL + "consumer/hpPlus/landingPage"

        /**
         * The order-scheduling paths mix underscore-joined names with '/' segments
         * (order_scheduling_detail against order_scheduling/all_product); a path built by analogy
         * from one form reaches a different URL.
         */
        val orderSchedulingDetail: String
            get() = BASE_URL + "consumer/order_scheduling_detail"

        val orderSchedulingAllProducts: String
            get() = BASE_URL + "consumer/order_scheduling/all_product"

        val orderSchedulingPaymentOptions: String
            get() = BASE_URL + "consumer/order_scheduling_payment_options"

        val orderSchedulingSettingPage: String
            get() = BASE_URL + "consumer/order_scheduling/setting_page"

        val orderSchedulingProductDetails: String
            get() = BASE_URL + "consumer/order_scheduling/setting_page_product_details"

        /**
         * crystalReportIssue below extends this same path with '/report_issue'.
         */
        val crystalPage: String
            get() = BASE_URL + "consumer/crystal_page"

        /** The new-ticket (report issue) page of an order's tracking screen; the path is chosen here, as no file names it. */
        val crystalReportIssue: String
            get() = BASE_URL + "consumer/crystal_page/report_issue"

        private val mapPolling: String
            get() = BASE_URL + "consumer/map/polling"

        /**
         * Reads 'consumer/issues/products', which is not productIssues
         * ('consumer/ticket/productIssues'): different parent and reversed word order.
         */
        val issuesProducts: String
            get() = BASE_URL + "consumer/issues/products"

    }
}
