/*
 * Outcome of a VSC enrollment init: success with its data, or failure.
 */
package payments.zomato.paymentkit.cards.recachecard

import vsc.InitEnrollmentData

sealed class VSCEnrollmentStates {
    class EnrollmentSuccess(val data: InitEnrollmentData): VSCEnrollmentStates()
    object EnrollmentFailed : VSCEnrollmentStates()
}
