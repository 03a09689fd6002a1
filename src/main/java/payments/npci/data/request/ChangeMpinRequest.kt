package payments.npci.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** A change of the UPI PIN, for the flow and device. */
class ChangeMpinRequest : BaseUpiRequest()
