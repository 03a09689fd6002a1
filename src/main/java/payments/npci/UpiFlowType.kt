package payments.npci

/**
 * The ways into UPI onboarding: the payment flow's own onboarding, a mobile number check from a
 * link, and adding a bank account from onboarding or from the UPI home.
 */
enum class UpiFlowType {
    DEFAULT,
    MOBILE_VERIFY,
    ADD_ACCOUNT,
    ONBOARDING_ADD_ACCOUNT
}

/** Adding an account from the UPI home: the home, not the caller, hears how the flow ended. */
fun isUpiHomeFlow(flowType: UpiFlowType?): Boolean = flowType == UpiFlowType.ADD_ACCOUNT
