package com.zomato.android.locationkit.fetcher.communicators

import com.google.android.gms.maps.model.LatLng
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationDataHolder

/** The app's side of the location kit: the location it has saved for the user and its coordinates. */
object LocationCommunicator {

    fun getSavedLocation(): ZomatoLocation? = LocationDataHolder.currentLocation()

    /** The saved location's coordinates; 0, 0 while none is saved. */
    fun getLatLng(): LatLng {
        val location = getSavedLocation()
        return LatLng(location?.entityLatitude ?: 0.0, location?.entityLongitude ?: 0.0)
    }
}
