package config

import app.core.AppUtils
import app.elsavo.utilities.SignedInUserStore

/**
 * What the application hands to ElsaVoManager at start: the identity that the FCM token is
 * registered under, and the error callback for the manager.
 */
class ElsaVoConfig {

    /**
     * The signed-in user's id, or the device id while nobody is signed in.
     */
    fun getUserId(): String =
        SignedInUserStore.signedInUser?.user?.id?.toString() ?: AppUtils.deviceId

    /**
     * The app passes no error callback of its own.
     */
    fun getInitCallback(): ((Throwable) -> Unit)? = null

    companion object {
        val instance = ElsaVoConfig()
    }
}
