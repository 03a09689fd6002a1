package payments.npci.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** An account's registration with the bank, for the flow and device. */
class AccountRegisterRequest : BaseUpiRequest()
