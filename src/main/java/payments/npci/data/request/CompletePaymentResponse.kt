package payments.npci.data.request

import payments.npci.data.response.BaseOnboardingResponseData

/** The server's answer to a completed payment. */
class CompletePaymentResponse : BaseOnboardingResponseData()
