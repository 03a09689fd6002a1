package com.zomato.android.locationkit.utils

import android.content.Context
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The screens that take location updates, each held weakly while registered. Nothing fetches a
 * location yet (nothing creates DeviceLocationFetcher), so none is told of one.
 */
class LocationManager private constructor() {

    private val communicators = CopyOnWriteArrayList<WeakReference<LocationFetcherCommunicator>>()

    /** A screen registered twice is held once. */
    fun register(communicator: LocationFetcherCommunicator) {
        if (communicators.none { it.get() == communicator }) communicators.add(WeakReference(communicator))
    }

    /** Drops the screen, and any that is gone. */
    fun unregister(communicator: LocationFetcherCommunicator) {
        communicators.removeAll { it.get() == null || it.get() == communicator }
    }

    companion object {
        private val instance = LocationManager()

        @JvmStatic
        fun getInstance(): LocationManager? = instance

        /** The location the kit has settled on, or null when none is known. */
        @JvmStatic
        fun getCurrentLocation(): ZomatoLocation? = LocationDataHolder.currentLocation()

        /** Whether the device's GPS is on; false before the app has given the UI library its context. */
        @JvmStatic
        fun isGpsOn(): Boolean = isProviderOn(android.location.LocationManager.GPS_PROVIDER)

        /** Whether the device's network location is on. */
        @JvmStatic
        fun isNetworkOn(): Boolean = isProviderOn(android.location.LocationManager.NETWORK_PROVIDER)

        private fun isProviderOn(provider: String): Boolean {
            val context = AtomicLibInit.getProvider()?.context ?: return false
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager
            return manager?.isProviderEnabled(provider) == true
        }
    }
}
