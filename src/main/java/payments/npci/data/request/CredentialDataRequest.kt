package payments.npci.data.request

import payments.zomato.upibind.flows.onboarding.data.BaseUpiRequest

/** Asks for the credential data of a flow. */
class CredentialDataRequest : BaseUpiRequest()
