package app.elsavo.utilities

/**
 * What a partner app's user leaves behind on exit: the stored signed-in user and the login flag.
 */
class ActionLabels {
    fun clearSession() = SignedInUserStore.clearSignedInUser()

    fun reset() {
        AppPreferences.isUserLogin = false
    }
}
