package payments.npci

import android.content.Context

/**
 * Stand-in for the NPCI UPI library's client (a bank SDK that no registry serves): it opens a
 * session as a phone with no UPI bank app would, one that every request refuses.
 */
object NpciClientFactory {
    /** The library keeps the client it opened last; the payment screens ask it for the PIN. */
    var currentSession: NpciSession? = null
        private set

    fun createSession(clientId: String, phoneNumber: String, packageName: String, context: Context): NpciSession =
        NpciSession(clientId, phoneNumber).also { currentSession = it }
}
