/*
 * Serializable verification outcome: success flag, message and track ID, with the landing page
 * empty and the manual-cancel flag false by default.
 */
package payments.zomato.paymentkit.verification.data

import java.io.Serializable

class PaymentVerificationCommModel(
        val status: Boolean,
        val message: String,
        val trackId: String,
        val landingPage: String = "",
        val userManuallyCancelled: Boolean = false
) : Serializable
