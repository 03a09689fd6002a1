package app.navigation

import java.io.Serializable

interface ScreenCallbacks : Serializable {
    /**
     * Success receives seven strings, failure an exception plus three strings.
     */
    val successCallback: (String, String, String, String, String, String, String) -> Unit
    val failureCallback: (Exception, String, String, String) -> Unit
}
