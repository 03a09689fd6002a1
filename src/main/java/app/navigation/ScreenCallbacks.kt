package app.navigation

import java.io.Serializable

interface ScreenCallbacks : Serializable {
    /**
     * Success receives seven strings, any of which may be null (an event value not given);
     * failure an exception, its message if any, and two strings.
     */
    val successCallback: (String?, String?, String?, String?, String?, String?, String?) -> Unit
    val failureCallback: (Exception, String?, String, String) -> Unit
}
