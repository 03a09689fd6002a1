package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * Where the kit's servers are for a business: the payments base URL and its basic-auth
 * credentials, and the business's own base URL, basic auth and session cookie name. Kept in the
 * global store and saved with the instance state.
 */
class EnvironmentData(
    val paymentsBaseUrl: String? = null,
    val paymentsBasicAuth: String? = null,
    val clientBaseUrl: String? = null,
    val clientBasicAuth: String? = null,
    val clientCookieName: String? = null
) : Serializable
