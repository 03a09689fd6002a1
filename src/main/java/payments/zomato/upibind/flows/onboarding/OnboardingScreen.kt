package payments.zomato.upibind.flows.onboarding

/** The onboarding's screens, by the name its back-button event reports. */
enum class OnboardingScreen(val screenName: String) {
    SELECT_BANKS("select_bank"),
    FINDING_ACCOUNT("finding_account"),
    SELECT_ACCOUNT("select_account"),
    SELECT_VPA("select_vpa"),
    SET_PIN("set_pin"),
    VERIFY_MOBILE("verify_mobile"),
    VERIFY_MOBILE_POLLING("verify_mobile_polling"),
    ERROR_SCREEN("error_screen"),
}
