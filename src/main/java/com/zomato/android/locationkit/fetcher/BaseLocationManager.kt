/*
 * Abstract location manager meant to be subclassed. It keeps a deduplicated list of weakly held
 * LocationObserver instances and serves the saved location from LocationCommunicator through a
 * small cache. Coordinates are read once in init. getCity and getPlace both go through
 * getLocation, so each query re-reads the saved location and may change the cache. How the cache
 * is updated depends on ErrorLogger.shouldKeepCachedLocation, and in both modes a race-condition
 * event is logged when a cached location exists but the saved one comes back null.
 */
package com.zomato.android.locationkit.fetcher

import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.Place
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.locationkit.fetcher.communicators.LocationObserver
import com.zomato.android.locationkit.utils.ErrorLogger
import com.zomato.commons.common.SingleLiveEvent
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

internal abstract class BaseLocationManager: LocationObserver {

    private val spareObservers by lazy { createObserverList() }

    /**
     * Entries are weak references, so registering does not keep an observer alive. The
     * copy-on-write list lets forEach iterate over a snapshot while add or remove runs.
     */
    private val observers by lazy { createObserverListCopy() }

    private val locationUpdates = SingleLiveEvent<Void>()

    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var cachedLocation: ZomatoLocation? = null

    init {
        loadCoordinates()
    }

    private fun loadCoordinates() {
        val location = LocationCommunicator.getLatLng()
        latitude = location.latitude
        longitude = location.longitude
    }

    private fun createObserverList(): CopyOnWriteArrayList<WeakReference<LocationObserver>> {
        return CopyOnWriteArrayList()
    }

    private fun createObserverListCopy(): CopyOnWriteArrayList<WeakReference<LocationObserver>> {
        return CopyOnWriteArrayList()
    }

    fun addObserver(observer: LocationObserver) {
        // Matches by equals on each referent and returns early on a hit, so the same observer is
        // stored at most once.
        observers.forEach {
            if (it.get() == observer) {
                return
            }
        }
        observers.add(WeakReference(observer))
    }

    fun removeObserver(observer: LocationObserver) {
        // Removes only the first match; the break also stops the loop from indexing past the
        // shortened list.
        for (i in observers.indices) {
            if (observers[i].get() == observer) {
                observers.removeAt(i)
                break
            }
        }
    }

    fun getCity(): City? {
        return getLocation()?.city
    }

    fun getPlace(): Place? {
        return getLocation()?.place
    }

    fun getLocation(): ZomatoLocation? {
        // cache handle and check for race condition
        val location = LocationCommunicator.getSavedLocation()
        // Example: the cache holds A and the saved location is now null. With the flag on, this
        // returns A and logs the event. With the flag off, it logs the event, clears the cache and
        // returns null.
        if (ErrorLogger.shouldKeepCachedLocation()) {
            if (location != null) {
                cachedLocation = location
            } else if (cachedLocation != null) {
                ErrorLogger.logEvent(TrackingEvent.EVENT_RACE_CONDITION)
            }
        } else {
            if (cachedLocation != null && location == null) {
                ErrorLogger.logEvent(TrackingEvent.EVENT_RACE_CONDITION)
            }
            cachedLocation = location
        }
        return cachedLocation
    }

    companion object

}
