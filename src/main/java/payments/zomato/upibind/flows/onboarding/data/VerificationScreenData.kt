package payments.zomato.upibind.flows.onboarding.data

import java.io.Serializable

/**
 * The mobile number check page that an onboarding answer may name; the pages that read its fields
 * still wait.
 */
class VerificationScreenData : Serializable
