package payments.tracking

import app.navigation.ContentSource

/**
 * The kit's access-token source for one session: it reads back the session token that the app's
 * server handed out when the kit was set up.
 */
class PaymentKitWrapper(private val sessionToken: String) : ContentSource() {
    override fun readContent(): String = sessionToken
}
