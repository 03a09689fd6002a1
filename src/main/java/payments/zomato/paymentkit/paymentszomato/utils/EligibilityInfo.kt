/*
 * Holds an eligibility flag together with optional view data, which defaults to null.
 */
package payments.zomato.paymentkit.paymentszomato.utils

open class EligibilityInfo(val isEligible: Boolean, val eligibilityViewData: EligibilityViewData? = null)
