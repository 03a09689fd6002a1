package com.zomato.android.locationkit.utils

import com.zomato.commons.common.AppInstance

/**
 * The switches the location kit reads when a page is set up. The app has no remote switches for
 * the kit, so the current location and back are on and the server search config is off; the login
 * state is the app's own.
 */
object LocationKitConfig {

    fun isCurrentLocationEnabled(): Boolean = true

    fun isLoggedIn(): Boolean = AppInstance.instance.isLoggedIn

    fun isBackEnabled(): Boolean = true

    fun isSearchConfigEnabled(): Boolean = false
}
