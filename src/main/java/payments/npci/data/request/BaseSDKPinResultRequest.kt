package payments.npci.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** The NPCI library's PIN result for an account (balance, global status). */
class BaseSDKPinResultRequest : BaseUpiRequest()
