package payments.zomato.upibind.flows.manage.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Starts a payment. */
class MakePaymentRequest : BaseUpiRequest()
