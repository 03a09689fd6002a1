/*
 * Outcomes of a CVV recache: success with a finish flag, success with an enrollment-init result,
 * or failure with a message.
 */
package payments.zomato.paymentkit.cards.recachecard

import vsc.InitEnrollmentData

sealed class ReCacheCVVResult {
    class Success(val shouldFinishActivity: Boolean = true) : ReCacheCVVResult()
    class SuccessAndInitEnrollmentSuccess(val data: InitEnrollmentData): ReCacheCVVResult()
    object SuccessAndInitEnrollmentFailed : ReCacheCVVResult()
    class Failed(val message: String) : ReCacheCVVResult()
}
