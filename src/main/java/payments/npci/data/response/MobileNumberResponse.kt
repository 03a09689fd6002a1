package payments.npci.data.response

import payments.npci.data.response.BaseOnboardingResponseData

/** The mobile number the server read for the device. */
class MobileNumberResponse : BaseOnboardingResponseData()
