package payments.npci.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Binds the device to the mobile number of the flow. */
class DeviceBindingRequest : BaseUpiRequest()
