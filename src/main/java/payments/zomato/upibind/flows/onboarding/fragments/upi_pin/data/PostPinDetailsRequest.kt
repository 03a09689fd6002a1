package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/**
 * Sends the set PIN's outcome for the flow.
 */
class PostPinDetailsRequest : BaseUpiRequest()
