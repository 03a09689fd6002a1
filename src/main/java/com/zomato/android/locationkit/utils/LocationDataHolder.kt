package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * The location the kit has settled on for the user. Nothing in the app fetches or picks one yet
 * (nothing creates DeviceLocationFetcher), so none is held and map pages open with no location.
 */
object LocationDataHolder {

    fun currentLocation(): ZomatoLocation? = null
}
