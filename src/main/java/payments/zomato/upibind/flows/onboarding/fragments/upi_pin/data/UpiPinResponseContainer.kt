package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse

/**
 * The PIN page from the server: its header, stepper, footer and error screen.
 */
class UpiPinResponseContainer : BaseOnboardingScreenResponse()
