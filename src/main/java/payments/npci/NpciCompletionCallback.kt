package payments.npci

import payments.zomato.upibind.flows.reclaim.ReclaimResult

/** A session's answer to an OTP check: the reclaim's result, or an error. */
interface NpciCompletionCallback {
    fun onComplete(completeInfo: ReclaimResult)

    fun onError()
}
