package payments.zomato.upibind.flows.manage.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Asks for the active mandates of the device. */
class ActiveMandatesRequest : BaseUpiRequest()
