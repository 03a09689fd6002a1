package payments.npci.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Asks for the NPCI library's token for the device. */
class TokenRequest : BaseUpiRequest()
