package payments.zomato.upibind.flows.manage.data

import payments.npci.data.response.BaseOnboardingResponseData

/** The server's check of a UPI ID. */
class ValidateVpaResponse : BaseOnboardingResponseData()
