package payments.npci

import payments.npci.data.response.NpciCompleteInfo

/** A session's answer to a binding SMS request: what to send, or an error. */
interface NpciInfoCallback {
    fun onInfo(completeInfo: NpciCompleteInfo)

    fun onError()
}
