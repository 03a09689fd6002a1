package payments.zomato.upibind.flows.reclaim

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Reclaims the UPI ID of the flow on this device. */
class ReclaimVpaRequest : BaseUpiRequest()
