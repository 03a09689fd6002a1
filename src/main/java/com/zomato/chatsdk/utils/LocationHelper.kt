package com.zomato.chatsdk.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

/**
 * The device's location for the chat: its last known fix, whether location services are on, the
 * system's location settings asked for, and the request for a fresh fix.
 */
object LocationHelper {

    private const val UPDATE_INTERVAL_MS = 1000L

    interface LocationCallback2 {
        fun onLocationFetched(location: Location)
        fun onPermissionGranted()
    }

    /**
     * With the permission held: the newest last known fix of the device's enabled providers is
     * handed on (else the fused client's, when it has one), then onPermissionGranted lets the
     * caller ask for a fresh fix. Without the permission nothing is done.
     */
    fun getLastLocation(activity: Activity, callback: LocationCallback2, client: FusedLocationProviderClient) {
        if (!LocationPermissionHelper.hasLocationPermission()) return
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val lastKnown = manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.maxByOrNull { it.time }
        if (lastKnown != null) {
            callback.onLocationFetched(lastKnown)
        } else {
            client.lastLocation.addOnSuccessListener(activity) { location -> location?.let { callback.onLocationFetched(it) } }
        }
        callback.onPermissionGranted()
    }

    /** Whether the device's location services are on. */
    fun isPermissionGrantedFor(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /** Opens the system's location settings; the answer comes back to onActivityResult under requestCode. */
    fun requestPermission(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
    }

    fun createLocationRequest(): LocationRequest? =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS).build()
}
