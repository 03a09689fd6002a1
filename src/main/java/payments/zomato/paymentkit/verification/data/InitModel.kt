/*
 * Serializable base for verification inputs. Screen expiry is off by default, and the landing page
 * URL defaults to empty.
 */
package payments.zomato.paymentkit.verification.data

import java.io.Serializable

open class InitModel(
        val trackId: String,
        val verificationMessage: String,
        val shouldExpireScreen: Boolean = false,
        val landingPageUrl: String = ""
) : Serializable
