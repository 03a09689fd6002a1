package payments.zomato.paymentkit.paymentszomato.model

import com.zomato.commons.events.Keyed

/**
 * The key of the host's answer to one action that a payments page handed to it
 * ("delegate_action_to_client"): the page observes it under the action's interaction id.
 */
data class PaymentsClientInteractionEvent(val interactionId: String) : Keyed
