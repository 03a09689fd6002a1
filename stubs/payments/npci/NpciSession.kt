package payments.npci

import payments.npci.data.request.SmsRequest
import payments.npci.data.response.GetCredentialDataResponse
import payments.zomato.upibind.utils.UpiBindListener

/**
 * Stand-in for a session of the NPCI UPI library: no bank answers on this machine, so each request
 * is refused at once through its callback, and a closed session answers nothing.
 */
class NpciSession(val clientId: String, val phoneNumber: String) {
    private var closed = false

    fun requestCompleteInfo(request: SmsRequest?, callback: NpciInfoCallback) {
        if (!closed) callback.onError()
    }

    fun startOtp(
        callback: NpciResultCallback,
        bindListener: UpiBindListener,
        flowType: String,
        flowId: String,
        header: String
    ) {
        if (!closed) callback.onFailure(NO_BANK, null)
    }

    fun verifyOtp(callback: NpciCompletionCallback, requestId: String) {
        if (!closed) callback.onError()
    }

    /** Asks the bank for the PIN of a payment; no bank answers here. */
    fun requestCredential(credentialData: GetCredentialDataResponse?, callback: NpciResultCallback) {
        if (!closed) callback.onFailure(NO_BANK, null)
    }

    fun close() {
        closed = true
    }

    private companion object {
        /** The failure code of a flow that no bank took up (the reclaim shows its error screen). */
        const val NO_BANK = 1
    }
}
