package payments.zomato.upibind.flows.manage.data

import payments.npci.data.response.BaseOnboardingResponseData

/** An amount converted to the payee's currency. */
class AmountDataResponse : BaseOnboardingResponseData()
