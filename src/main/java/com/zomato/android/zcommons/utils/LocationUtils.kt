package com.zomato.android.zcommons.utils

import com.zomato.android.locationkit.utils.LocationManager

/**
 * The commons kit's view of the user's location for its tracking.
 */
object LocationUtils {

    /** How the current location was settled (its location type), or empty when none is known. */
    @JvmStatic
    fun getTrackingValue(): String = LocationManager.getCurrentLocation()?.locationType.orEmpty()
}
