/*
 * Holds five optional strings, and is Serializable so it can travel in intents or bundles.
 */
package payments.zomato.upibind.flows.inapp

import java.io.Serializable

data class NativeUPIModel(
    val trackId: String? = null,
    val bankAccountId: String? = null,
    val flowType: String? = null,
    val uri: String? = null,
    val packageName: String? = null
) : Serializable
