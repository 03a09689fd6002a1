/*
 * Runs the location flow for one activity. requestLocationPermissions starts a permission request,
 * and the first entry of the result is posted to permissionGranted. A grant leads to a settings
 * check against the shared high-accuracy request: if it passes, updates start; if it needs
 * resolution, the system prompt is launched, where OK starts updates and cancel posts false.
 * Updates arrive on the main looper at a callback that writes the first location's coordinates
 * into currentLocation and its accuracy and speed into accuracySpeed. The lifecycle methods stop
 * updates on stop and drop the client on destroy, once this object observes a lifecycle.
 */
package com.elsavo.app.v2.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

class LocationUtility(private val activity: Activity) : LifecycleObserver {

    /**
     * Nullable so onDestroy can clear it; every use goes through ?., so after destroy both
     * starting and stopping updates do nothing.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = LocationServices.getFusedLocationProviderClient(activity)
    private var currentLocation: MutableLiveData<Pair<Double?, Double?>> = MutableLiveData()
    private var accuracySpeed: MutableLiveData<Pair<Float?, Float?>> = MutableLiveData()
    private var permissionGranted: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The callback holds the same LiveData instances as this class, so whatever it sets is what
     * getCurrentLocation returns to observers.
     */
    private val locationCallback: LocationCallback = LocationUpdateCallback(currentLocation, accuracySpeed)
    private var settingsDialog: AlertDialog? = null

    /**
     * The activity must be a ComponentActivity or this cast throws, and androidx requires both
     * launchers to be registered before the activity reaches STARTED, so this object has to be
     * created no later than onCreate.
     */
    private val settingsLauncher = (activity as ComponentActivity).registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result -> handleSettingsResult(result) }

    private val permissionsLauncher = (activity as ComponentActivity).registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> onPermissionsResult(permissions) }

    private fun checkLocationSettings() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        // Asks for the settings resolution dialog to always be shown when the request cannot be
        // met.
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())
        result.addOnSuccessListener {
            startLocationUpdates()
        }.addOnFailureListener { exception ->
            onSettingsCheckFailed(exception)
        }
    }

    private fun onSettingsCheckFailed(exception: Exception) {
        val apiException = exception as ApiException
        when (apiException.statusCode) {
            // Only a resolvable failure leads anywhere; for any other status no updates start and
            // permissionGranted keeps the value already posted.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    val resolvable = exception as ResolvableApiException
                    val intentSenderRequest = IntentSenderRequest.Builder(resolvable.resolution).build()
                    settingsLauncher.launch(intentSenderRequest)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // no-op
            }
        }
    }

    // Only the first permission's result is taken into account.
    private fun handlePermissionResults(permissions: Map<String, Boolean>) {
        // An empty map posts nothing and checks nothing; a map whose first entry is true posts
        // true even if a later entry is false.
        for ((_, value) in permissions) {
            permissionGranted.postValue(value)
            if (value) {
                checkLocationSettings()
            }
            break
        }
    }

    private fun handleSettingsResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> startLocationUpdates()
            // Any other result code is ignored.
            Activity.RESULT_CANCELED -> permissionGranted.postValue(false)
        }
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        handlePermissionResults(permissions)
    }

    /**
     * No permission check happens here; both callers run only after a granted permission result,
     * through the settings success listener or a RESULT_OK from the settings prompt.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Using the main looper makes the callback run on the main thread, which the callback's
        // direct LiveData value assignments require.
        fusedLocationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    private fun stopLocationUpdates() {
        // Removal matches by callback instance, which is why one callback object is kept for the
        // whole lifetime.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    fun requestLocationPermissions() {
        permissionsLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    fun getCurrentLocation(): MutableLiveData<Pair<Double?, Double?>> = currentLocation

    fun getPermissionGranted(): MutableLiveData<Boolean> = permissionGranted

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // ON_STOP is dispatched before ON_DESTROY, so updates have already been removed by onStop
        // when the client is cleared here.
        fusedLocationClient = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (settingsDialog != null && settingsDialog!!.isShowing) {
            settingsDialog?.dismiss()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopLocationUpdates()
    }

    private class LocationUpdateCallback(
        private val currentLocation: MutableLiveData<Pair<Double?, Double?>>,
        private val accuracySpeed: MutableLiveData<Pair<Float?, Float?>>
    ) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // Only the first location of each result is read; any later entries in the same batch
            // are ignored.
            currentLocation.value = Pair(locationResult.locations[0]?.latitude, locationResult.locations[0]?.longitude)
            accuracySpeed.value = Pair(
                locationResult.locations[0]?.accuracy,
                locationResult.locations[0]?.speed
            )
        }
    }

    companion object {
        /**
         * One request shared by all instances: updates are wanted every 2000 ms, but may come as
         * often as every 1000 ms when other clients get faster fixes.
         */
        private val locationRequest: LocationRequest = LocationRequest.create().apply {
            interval = 2000
            fastestInterval = 1000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
}
