package payments.zomato.upibind.flows.manage.data

import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse

/**
 * The server's answer to a UPI account change (storing, removing, setting primary): its status,
 * message and the page to show next.
 */
open class ManageResponse : BaseOnboardingScreenResponse()
