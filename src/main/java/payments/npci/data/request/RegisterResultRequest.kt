package payments.npci.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** The outcome of an account's registration. */
class RegisterResultRequest : BaseUpiRequest()
