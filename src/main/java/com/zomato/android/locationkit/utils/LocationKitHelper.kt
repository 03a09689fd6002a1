package com.zomato.android.locationkit.utils

import com.google.gson.Gson
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.utils.GsonProvider

/**
 * What the location kit tells forms about the user's place. The app has no remote switch for
 * accurate-location-only mode, so it is off.
 */
object LocationKitHelper {

    val isAccurateLocationOnly: Boolean
        get() = false

    /** The location the kit holds, if any. */
    val location: ZomatoLocation?
        get() = LocationDataHolder.currentLocation()

    /** The Gson that a location is written into an event or request body with. */
    fun getEventChannelLocationJson(): Gson = GsonProvider.gson
}
