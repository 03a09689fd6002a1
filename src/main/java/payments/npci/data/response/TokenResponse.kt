package payments.npci.data.response

import payments.npci.data.response.BaseOnboardingResponseData

/** The NPCI library's token for the device. */
class TokenResponse : BaseOnboardingResponseData()
