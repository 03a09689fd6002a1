package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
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
    }
}
