/*
 * Ties location requests to a lifecycle it observes. A flag records that location was asked for.
 * On resume, requestLocation runs again while the flag is set. On stop, the callback's updates and
 * any pending timeout runnable are removed while the flag is kept, so a later resume asks again.
 */
package com.zomato.android.locationkit.fetcher.gps

import android.annotation.SuppressLint
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback

internal class DeviceLocationFetcher : LifecycleObserver {
    /**
     * Set only by requestLocation(true) and cleared only by stopLocationUpdates(true). It gates
     * both lifecycle handlers.
     */
    private var locationRequested = false

    private var fusedLocationClient: FusedLocationProviderClient? = null

    // The callback of a location request; none is made yet, so it stays null.
    private var locationCallback: LocationCallback? = null

    private lateinit var handler: Handler

    @SuppressLint("MissingPermission")
    private lateinit var timeoutRunnable: Runnable

    @SuppressLint("MissingPermission")
    private fun requestLocation(requested: Boolean) {
        if (requested) {
            locationRequested = true
        }
        // No location request is made here; this always fails
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onProcessResume() {
        if (locationRequested) {
            // Passes false because the flag is already set.
            requestLocation(false)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onProcessStop() {
        if (locationRequested) {
            // Passes false so the flag survives stop and the next resume requests again.
            stopLocationUpdates(false)
        }
    }

    /**
     * With reset = true the flag is cleared, so later resumes no longer request. The isInitialized
     * checks avoid reading lateinit fields that were never assigned, which would throw
     * UninitializedPropertyAccessException.
     */
    internal fun stopLocationUpdates(reset: Boolean) {
        if (reset) {
            locationRequested = false
        }
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        if (::handler.isInitialized && ::timeoutRunnable.isInitialized) {
            handler.removeCallbacks(timeoutRunnable)
        }
    }

    companion object
}
