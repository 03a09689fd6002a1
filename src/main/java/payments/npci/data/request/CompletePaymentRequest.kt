package payments.npci.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Completes a payment after its PIN was entered. */
class CompletePaymentRequest : BaseUpiRequest()
