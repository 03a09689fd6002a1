package payments.zomato.upibind.flows.manage.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Deregisters the device's UPI account. */
class DeregisterAccountRequest : BaseUpiRequest()
