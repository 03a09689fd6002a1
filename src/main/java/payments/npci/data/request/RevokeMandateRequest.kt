package payments.npci.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Revokes or pauses an active mandate. */
class RevokeMandateRequest : BaseUpiRequest()
