package payments.npci.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Asks for the state of a payment. */
class VerifyPaymentRequest : BaseUpiRequest()
