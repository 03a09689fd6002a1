/*
 * Named string values for the payment kit's tracking events, grouped by screen or flow. The groups
 * cover cancelling, consent, the VSC token flow, native OTP, polling, wallets, promos, payment
 * options, cards, VPAs, bank-page autofill, UPI, web views, retry, wallet top-up and card
 * securing. The object has no state and no methods. Every value begins with SDK. Each entry is a
 * const val, so its value is inlined into the code that uses it at compile time. Changing a value
 * therefore changes what gets recorded, and every caller must be rebuilt.
 */
package payments.zomato.paymentkit.tracking

/**
 * As a Kotlin object with const vals, each entry compiles to a static final field. Java code reads
 * it directly as TrackingHelper.NAME, with no instance.
 */
object TrackingHelper {

    /**
     * Names and values often differ in shape, here and below. Search the code by constant name,
     * and search recorded data by the exact string value.
     */
    const val SDK_API_CALL_FAILURE = "SDKAPICallFailure"
    const val SDK_PAYMENTS_CALL_INITIATED = "SDKPaymentsCallInitiated"
    /**
     * The three cancel names carry a PAYMENT_ prefix that their values lack. For example,
     * PAYMENT_CANCEL_PAYMENT_FAILED records SDKCancelPaymentFailed.
     */
    const val PAYMENT_CANCEL_PAYMENT_SUCCEEDED = "SDKCancelPaymentSucceeded"
    const val PAYMENT_CANCEL_PAYMENT_INITIATED = "SDKCancelPaymentInitiated"
    const val PAYMENT_CANCEL_PAYMENT_FAILED = "SDKCancelPaymentFailed"
    /**
     * Consent confirmed from the top banner and from the popup gets two distinct values. Counting
     * every confirmation therefore means adding both values together.
     */
    const val PAYMENT_APPS_CONSENT_CONFIRM_TOP_BANNER = "SDKPaymentAppsConsentConfirmTopBanner"
    const val PAYMENT_APPS_CONSENT_CONFIRM_POPUP = "SDKPaymentAppsConsentConfirmPopup"
    const val PAYMENT_APPS_CONSENT_DENIED = "SDKPaymentAppsConsentDenied"
    const val BANNER_TAPPED = "SDKBannerTapped"
    const val CLOSE_TAPPED = "SDKCloseTapped"

    /**
     * Page-level open and close events, followed by the CVV screen's load, submit and back events.
     */
    const val PAYMENT_PAGE_LOADED = "SDKPaymentPageLoaded"
    const val ENTER_CVV_LOADED = "SDKEnterCVVLoaded"
    const val ENTER_CVV_SUBMIT_TAPPED = "SDKEnterCVVSubmitTapped"
    const val ENTER_CVV_BACK_TAPPED = "SDKEnterCVVBackTapped"
    const val PAYMENT_PAGE_CLOSED = "SDKPaymentPageClosed"
    /**
     * The VSC events that follow split first-time and repeat cases into separate values, for
     * example token set and transaction initiated. Code that moves between those cases must pick
     * the matching constant.
     */
    const val VSC_OPTION_SHOWN = "SDKVSCOptionShown"
    const val VSC_OPTION_CHECKED = "SDKVSCOptionChecked"
    const val VSC_OPTION_UNCHECKED = "SDKVSCOptionUnchecked"
    const val VSC_FIRST_TIME_TOKEN_SET = "SDKVSCFirstTimeTokenSet"
    const val VSC_REPEAT_TOKEN_SET = "SDKVSCRepeatTokenSet"
    const val VSC_TOKEN_REMOVED_DURING_REPEAT = "SDKVSCTokenRemovedDuringRepeat"
    const val VSC_INIT_ENROLMENT_SUCCESS = "SDKVSCInitEnrolmentSuccess"
    const val VSC_INIT_ENROLMENT_FAILED = "SDKVSCInitEnrolmentFailed"
    const val VSC_FIRST_TIME_TRANSACTION_INITIATED = "SDKVSCFirstTimeTransactionInitiated"
    const val VSC_REPEAT_TRANSACTION_INITIATED = "SDKVSCRepeatTransactionInitiated"
    const val VSC_WEBVIEW_CANCEL_TRANSACTION_DISMISSED = "SDKVSCWebviewCancelTransactionDismissed"
    const val VSC_WEBVIEW_CANCEL_TRANSACTION_CONSENTED = "SDKVSCWebviewCancelTransactionConsented"
    const val VSC_REPEAT_STEP_UP = "SDKVSCRepeatStepUp"
    const val VSC_CVV_PAGE_INFO_CLICKED = "SDKVSCCVVPageInfoClicked"
    /**
     * Differs from VSC_CVV_PAGE_INFO_CLICKED only by the V2 part in both name and value, so the
     * two are counted separately.
     */
    const val VSC_CVV_PAGE_INFO_V2_CLICKED = "SDKVSCCVVPageInfoV2Clicked"
    const val VSC_DISABLE_CLICKED = "SDKVSCDisableClicked"
    const val VSC_DISABLE_ACCEPTED = "SDKVSCDisableAccepted"
    const val VSC_DISABLE_DECLINED = "SDKVSCDisableDeclined"
    const val VSC_PRETICK_SHOWN = "SDKVSCPretickShown"
    const val VSC_WEBVIEW_BACK_PRESSED = "SDKVSCWebviewBackPressed"
    /**
     * The verification screen has separate loaded and closed events, plus separate success and
     * failure result events.
     */
    const val VERIFICATION_SCREEN_LOADED = "SDKVerificationScreenLoaded"
    const val VERIFICATION_SCREEN_CLOSED = "SDKVerificationScreenClosed"
    const val VERIFIED_SUCCESS_LOADED = "SDKVerifiedSuccessLoaded"
    const val VERIFIED_FAIL_LOADED = "SDKVerifiedFailLoaded"
    const val MANAGE_PAYMENT_OPTIONS_TAPPED = "SDKManagePaymentOptionsTapped"
    const val SELECT_PAYMENT_OPTIONS_TAPPED = "SDKSelectPaymentOptionsTapped"
    const val DEFAULT_PAYMENT_METHOD = "SDKDefaultPaymentMethod"
    /**
     * Here and on the next line, the value contains a PaymentMethod segment that the constant name
     * does not.
     */
    const val INVALID_BIN_ENTERED = "SDKPaymentMethodInvalidBinEntered"
    const val INVALID_CARD_ENTERED = "SDKPaymentMethodInvalidCardEntered"

    /**
     * Casing is not uniform in this group. NATIVE_OTP_LOADED records SDKNativeOTPLoaded, while the
     * other values spell Otp. Any query must match each value exactly as written.
     */
    const val NATIVE_OTP_LOADED = "SDKNativeOTPLoaded"
    const val NATIVE_OTP_SUBMIT_TAPPED = "SDKNativeOtpSubmitTapped"
    const val NATIVE_OTP_BACK_PRESSED = "SDKNativeOtpBackPressed"
    const val NATIVE_OTP_RESEND_TAPPED = "SDKNativeOtpResendTapped"
    const val NATIVE_OTP_REDIRECTION_PRESSED = "SDKNativeOtpRedirectionPressed"
    const val NATIVE_OTP_MULTIPLE_SMS = "SDKNativeOtpMultipleSMS"
    /**
     * The name says failure, but the value is SDKNativeOtpIntentNotValid. It stays distinct from
     * NATIVE_OTP_FAILURE on the next line.
     */
    const val NATIVE_OTP_INTENT_FAILURE = "SDKNativeOtpIntentNotValid"
    const val NATIVE_OTP_FAILURE = "SDKNativeOtpFailure"
    /**
     * These three names carry no screen prefix, but all three values name the polling page.
     */
    const val BACK_PRESSED = "SDKPollingPageBackPressed"
    const val BACK_CONFIRMED = "SDKPollingPageBackConfirmed"
    const val BACK_DECLINED = "SDKPollingPageBackDeclined"
    const val POLLING_STARTED = "SDKPollingStarted"
    /**
     * One value records the jump out to a UPI app and the other records coming back from it.
     * Together they bracket the time spent outside the kit.
     */
    const val REDIRECTION_TO_UPI_APP_SUCCESS = "SDKUPIAppRedirectionSuccess"
    const val REDIRECTION_FROM_UPI_APP_SUCCESS = "SDKRedirectionFromUPIAppSuccess"
    /**
     * The three user-consent outcomes (denied, timeout, exception) have separate values and are
     * kept apart from the auto-read event.
     */
    const val NATIVE_OTP_AUTO_READ = "SDKNativeOtpAutoRead"
    const val NATIVE_OTP_USER_CONSENT_DENIED = "SDKNativeOtpUserConsentDenied"
    const val NATIVE_OTP_USER_CONSENT_TIMEOUT = "SDKNativeOtpUserConsentTimeout"
    const val NATIVE_OTP_USER_CONSENT_EXCEPTION = "SDKNativeOtpUserConsentException"

    /**
     * Wallet linking is tracked step by step: phone or email entry, the OTP page loading, then
     * confirming or resending the OTP.
     */
    const val WALLET_LINKING_PHONE_NO_ENTERED = "SDKWalletLinkingPhoneNumberEntered"
    const val WALLET_LINKING_EMAIL_ENTERED = "SDKWalletLinkingEmailEntered"
    const val WALLET_LINKING_CONFIRM_OTP = "SDKWalletLinkingConfirmOTP"
    const val WALLET_LINKING_RESEND_OTP = "SDKWalletLinkingResendOTP"
    const val WALLET_LINKING_OTP_PAGE_LOADED = "SDKWalletLinkingOTPPageLoaded"

    const val REMOVE_WALLET_FAILURE = "SDKRemoveWalletFailure"
    const val REMOVE_WALLET_SUCCESS = "SDKRemoveWalletSuccess"
    const val LINK_WALLET_FAILURE = "SDKLinkWalletFailure"
    const val WALLET_LINKING_BACK_TAPPED = "SDKWalletLinkingBackTapped"
    const val WALLET_LINKING_EMAIL_TAPPED = "SDKWalletLinkingEmailTapped"
    const val WALLET_LINKING_CONTINUE_TAPPED = "SDKWalletLinkingContinueTapped"
    const val WALLET_LINKING_OTP_PAGE_BACK_TAPPED = "SDKWalletLinkingOTPPageBackTapped"
    /**
     * Adding a wallet and linking a wallet have separate success values. Only adding and removing
     * have matching failure values next to them in this block.
     */
    const val ADD_WALLET_SUCCESS = "SDKAddWalletSuccess"
    const val LINK_WALLET_SUCCESS = "SDKLinkWalletSuccess"
    const val ADD_WALLET_FAILURE = "SDKAddWalletFailure"

    /**
     * Promo bottom sheet events cover impression, click and dismissal, plus the add-payment-method
     * page it can open.
     */
    const val PROMO_PAGE_BOTTOM_SHEET_CLICKED = "SDKPromoPageBottomSheetClicked"
    const val PROMO_PAGE_BOTTOM_SHEET_IMPRESSION = "SDKPromoPageBottomSheetImpression"
    const val PROMO_PAGE_BOTTOM_SHEET_DISMISSED = "SDKPromoPageBottomSheetDismissed"
    const val PROMO_PAGE_ADD_PAYMENT_METHOD_OPENED = "SDKPromoPageAddPaymentMethodOpened"
    const val PROMO_PAGE_ADD_PAYMENT_METHOD_BACK_TAPPED = "SDKPromoPageAddPaymentMethodBackTapped"
    const val PROMO_PAGE_PAYMENT_METHOD_AUTO_SELECTED = "SDKPromoPagePaymentMethodAutoSelected"

    /**
     * Choosing a payment option is recorded apart from the open-flow events that follow it.
     */
    const val PAYMENT_OPTIONS_SELECTED = "SDKPaymentOptionsSelected"
    const val PAYMENT_OPTIONS_OPEN_TRANSACTION_LEDGER = "SDKPaymentOptionsOpenTransactionLedger"
    const val PAYMENT_OPTIONS_OPEN_VPA_ADDITION = "SDKPaymentOptionsOpenVPAAddition"
    const val PAYMENT_OPTIONS_OPEN_WALLET_LINKING = "SDKPaymentOptionsOpenWalletLinking"
    const val PAYMENT_OPTIONS_OPEN_CARD_ADDITION = "SDKPaymentOptionsOpenCardAddition"
    /**
     * The name says BANKS, but the value says Bank.
     */
    const val PAYMENT_OPTIONS_OPEN_BANKS_SELECTION = "SDKPaymentOptionsOpenBankSelection"
    /**
     * The value drops the Open found in the name and reads SDKPaymentOptionsCreditLineLinking.
     */
    const val PAYMENT_OPTIONS_OPEN_CREDIT_LINE_LINKING = "SDKPaymentOptionsCreditLineLinking"
    const val PAYMENT_OPTIONS_EXPAND_SECTION = "SDKPaymentOptionsExpandSection"
    const val PAYMENT_OPTIONS_SHRINK_SECTION = "SDKPaymentOptionsShrinkSection"
    const val PAYMENT_OPTIONS_REMOVE_CARD_TAPPED = "SDKPaymentOptionsRemoveCardTapped"
    const val PAYMENT_OPTIONS_RENAME_CARD_TAPPED = "SDKPaymentOptionsRenameCardTapped"
    const val PAYMENT_OPTIONS_REMOVE_VPA_TAPPED = "SDKPaymentOptionsRemoveVPATapped"
    const val PAYMENT_OPTIONS_REMOVE_WALLET_TAPPED = "SDKPaymentOptionsRemoveWalletTapped"
    const val PAYMENT_OPTIONS_RECHARGE_WALLET_TAPPED = "SDKPaymentOptionsRechargeWalletTapped"
    const val PAYMENT_OPTIONS_REMOVE_BANK_TAPPED = "SDKPaymentOptionsRemoveBankTapped"

    /**
     * Card-consent events record the tap, the consent taken, and whether the box was shown
     * pre-ticked.
     */
    const val SDK_CARD_CONSENT_TAPPED = "SDKCardConsentTapped"
    const val SDK_CARD_CONSENT_TAKEN = "SDKCardConsentTaken"
    const val SDK_CARD_CONSENT_PRETICK_SHOWN = "SDKCardConsentPretickShown"

    /**
     * The add-card screen is tracked from opening, through each field entered and the card-type
     * choice, to submit, success or failure.
     */
    const val ADD_CARD_SCREEN_OPENED = "SDKAddCardScreenOpened"
    const val ADD_CARD_NUMBER_ENTERED = "SDKAddCardNumberEntered"
    const val ADD_CARD_EXPIRY_ENTERED = "SDKAddCardExpiryEntered"
    const val ADD_CARD_NAME_ENTERED = "SDKAddCardNameEntered"
    const val ADD_CARD_NICK_NAME_ENTERED = "SDKAddCardNickNameEntered"
    const val ADD_CARD_PERSONAL_TAPPED = "SDKAddCardPersonalTapped"
    const val ADD_CARD_BUSINESS_TAPPED = "SDKAddCardBusinessTapped"
    const val ADD_CARD_OTHER_TAPPED = "SDKAddCardOtherTapped"
    const val ADD_CARD_SUBMIT_TAPPED = "SDKAddCardSubmitTapped"
    const val ADD_CARD_SUCCESS = "SDKAddCardSuccess"
    const val ADD_CARD_FAILURE = "SDKAddCardFailure"
    const val INVALID_BANK_TYPE = "SDKInvalidBankType"

    const val REMOVE_CARD_SUCCESS = "SDKRemoveCardSuccess"
    const val REMOVE_CARD_FAILURE = "SDKRemoveCardFailure"
    const val ADD_CARD_SAVE_CARD_CHECKBOX_CHECKED = "SDKAddCardSaveCardCheckboxChecked"
    /**
     * This value ends in UnChecked with a capital C, unlike the VSC_OPTION_UNCHECKED value, which
     * ends in Unchecked.
     */
    const val ADD_CARD_SAVE_CARD_CHECKBOX_UNCHECKED = "SDKAddCardSaveCardCheckboxUnChecked"

    /**
     * Tokenize and recache each have a success and a failure value.
     */
    const val TOKENIZE_SUCCESS = "SDKTokenizeSuccess"
    const val TOKENIZE_FAILURE = "SDKTokenizeFailure"
    const val RECACHE_SUCCESS = "SDKRecacheSuccess"
    const val RECACHE_FAILURE = "SDKRecacheFailure"

    const val SOURCE_TEXT_ENTERED = "SDKSourceTextEntered"
    const val SOURCE_FOCUS_CHANGE = "SDKSourceFocusChange"

    const val ADD_VPA_SUCCESS = "SDKAddVpaSuccess"
    const val ADD_VPA_FAILURE = "SDKAddVpaFailure"
    const val REMOVE_VPA_SUCCESS = "SDKRemoveVpaSuccess"
    const val REMOVE_VPA_FAILURE = "SDKRemoveVpaFailure"

    /**
     * The name contains SMS_CONSENT, but the value is SDKBankPageAutofillConsentError.
     */
    const val BANK_PAGE_AUTOFILL_SMS_CONSENT_ERROR = "SDKBankPageAutofillConsentError"
    const val BANK_PAGE_AUTOFILL_FAILURE = "SDKBankPageAutofillFailure"
    const val BANK_PAGE_AUTOFILL_SUCCESS = "SDKBankPageAutofillSuccess"
    const val BANK_PAGE_AUTOFILL_SMS_RECEIVED = "SDKBankPageAutofillSMSReceived"
    const val BANK_PAGE_AUTOFILL_SMS_RECEIVE_TIMEOUT = "SDKBankPageAutofillSMSReceiveTimeout"
    const val BANK_PAGE_AUTOFILL_SMS_USER_CONSENT = "SDKBankPageAutofillSMSUserConsent"
    /**
     * Data received and reaching the ACS page are separate milestones, distinct from the overall
     * success and failure values above.
     */
    const val BANK_PAGE_AUTOFILL_DATA_RECEIVED = "SDKBankPageAutofillDataReceived"
    const val BANK_PAGE_AUTOFILL_REACHED_ACS_PAGE = "SDKBankPageAutofillReachedACSPage"

    const val BANK_OPTIONS_PAGE_LOADED = "SDKBankOptionsPageLoaded"
    const val BANK_OPTIONS_BACK_PRESSED = "SDKBankOptionsBackPressed"
    const val BANK_OPTIONS_BANK_SELECTED = "SDKBankOptionsBankSelected"

    /**
     * UPI_APPS and UPI_APP_NOT_FOUND differ in casing: one value has UPI, the other Upi.
     */
    const val UPI_APPS = "SDKUPIApps"

    const val UPI_APP_NOT_FOUND = "SDKUpiAppNotFound"

    /**
     * Web view loaded, load failure and load success are three separate values, so a load attempt
     * can be counted apart from its outcome.
     */
    const val PAYMENT_METHOD_WEB_VIEW_LOADED = "SDKPaymentMethodWebViewLoaded"
    const val PAYMENT_METHOD_WEB_VIEW_LOAD_FAILURE = "SDKPaymentMethodWebViewLoadFailure"
    const val PAYMENT_METHOD_WEB_VIEW_LOAD_SUCCESS = "SDKPaymentMethodWebViewLoadSuccess"
    const val PAYMENT_METHOD_WEB_VIEW_BACK_TAPPED = "SDKPaymentMethodWebViewBackTapped"
    const val PAYMENT_METHOD_WEB_VIEW_CANCEL_CONFIRMED = "SDKPaymentMethodWebViewCancelConfirmed"
    const val PAYMENT_METHOD_WEB_VIEW_CANCEL_DECLINED = "SDKPaymentMethodWebViewCancelDeclined"

    /**
     * Retry screen events cover load, choosing another method, the recommended option being shown
     * and selected, and cancelling.
     */
    const val RETRY_PAYMENT_SCREEN_LOADED = "SDKRetryPaymentScreenLoaded"
    const val RETRY_SELECT_OTHER_PAYMENT_METHOD_TAPPED = "SDKRetrySelectOtherPaymentMethodTapped"
    const val RETRY_RECOMMENDED_PAYMENT_OPTION_SHOWN = "SDKRetryRecommendedPaymentOptionShown"
    const val RETRY_RECOMMENDED_PAYMENT_OPTION_SELECTED = "SDKRetryRecommendedPaymentOptionSelected"
    const val RETRY_PAYMENT_SCREEN_CANCELLED = "SDKRetryPaymentScreenCancelled"

    /**
     * The failure message shown on the retry screen has its own value.
     */
    const val RETRY_PAYMENT_SCREEN_FAILURE_MESSAGE = "SDKRetryPaymentScreenFailureMessage"

    const val ZOMATO_CREDITS_SCREEN_LOADED = "SDKZomatoCreditsScreenLoaded"

    /**
     * Wallet top-up events cover load, back, picking a preset amount, typing an amount and
     * proceeding.
     */
    const val ADD_MONEY_IN_WALLET_LOADED = "SDKAddMoneyInWalletLoaded"
    const val ADD_MONEY_IN_WALLET_BACK_TAPPED = "SDKAddMoneyInWalletBackTapped"
    const val ADD_MONEY_IN_WALLET_AMOUNT_TAPPED = "SDKAddMoneyInWalletAmountTapped"
    const val ADD_MONEY_IN_WALLET_PROCEED_TAPPED = "SDKAddMoneyInWalletProceedTapped"
    const val ADD_MONEY_IN_WALLET_AMOUNT_ENTERED = "SDKAddMoneyInWalletAmountEntered"

    const val ADCB_TERMS_CLICKED = "SDKADCBTermsClicked"
    const val ADCB_ERROR_IN_TOUCHPOINTS_API = "SDKADCBErrorInTouchPointsAPI"
    const val ADCB_SUBMIT_CLICKED = "SDKADCBSubmitClicked"
    const val ADCB_PAGE_OPENED = "SDKADCBPageOpened"

    /**
     * Three tap events from the prompt to verify or secure a card.
     */
    const val VERIFY_NOW_TAPPED = "SDKVerifyNowTapped"
    const val SECURE_MY_CARD_TAPPED = "SDKSecureMyCardTapped"
    const val SECURE_SKIP_FOR_TAPPED = "SDKSecureSkipForTapped"

    /**
     * Unlike every entry above, these seven names are written in camel case identical to their
     * values. Callers write TrackingHelper.SDKUpiGpayPaymentFailed.
     */
    const val SDKUpiGpayPaymentFailed = "SDKUpiGpayPaymentFailed"
    const val SDKUpiGpayPaymentSuccess = "SDKUpiGpayPaymentSuccess"
    const val SDKUpiGpayPaymentCancelled = "SDKUpiGpayPaymentCancelled"
    const val SDKUpiGpayHealthCheckStatusFailed = "SDKUpiGpayHealthCheckStatusFailed"
    const val SDKUpiGpayHealthCheckStatus = "SDKUpiGpayHealthCheckStatus"
    const val SDKUpiGpayLoadFailed = "SDKUpiGpayLoadFailed"
    const val SDKUpiGpayLoadSuccessful = "SDKUpiGpayLoadSuccessful"
}
