package com.zomato.commons.common

/**
 * The process-wide state the network kit reads about the app's user; the host app sets it.
 */
class AppInstance {
    var isLoggedIn: Boolean = false

    companion object {
        @JvmStatic
        val instance = AppInstance()
    }
}
