package payments.npci

import payments.npci.data.response.BaseOnboardingResponseData

/** A session's answer to an OTP start: the bank asks for the OTP to be checked, or refuses. */
interface NpciResultCallback {
    fun onVerifyRequest(requestId: String)

    fun onFailure(errorCode: Int, responseData: BaseOnboardingResponseData?)
}
