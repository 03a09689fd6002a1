/*
 * Serializable value pairing a track id with a message for a payment retry.
 */
package payments.zomato.commons.paymentkitutils

import java.io.Serializable

data class RetryPaymentRequest(val trackId: String? = null,
                               val message: String? = null) : Serializable
