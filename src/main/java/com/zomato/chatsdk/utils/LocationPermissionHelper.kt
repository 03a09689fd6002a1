package com.zomato.chatsdk.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.init.ChatSdkInitializer

/**
 * The chat's location permission: whether it is held, and asking for it. The answer reaches the
 * asking activity's onRequestPermissionsResult under request code 1.
 */
object LocationPermissionHelper {

    private const val REQUEST_CODE = 1

    interface PermissionCallback {
        fun onDenied()
        fun onResult(granted: Boolean)
    }

    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(ChatSdkInitializer.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * A held permission is answered at once; an activity that is going away cannot ask and is
     * answered with a denial; otherwise the fine location permission is asked for.
     */
    fun requestLocationPermission(activity: Activity, callback: PermissionCallback) {
        when {
            hasLocationPermission() -> callback.onResult(true)
            activity.isFinishing || activity.isDestroyed -> callback.onDenied()
            else -> requestPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    fun requestPermission(activity: Activity, permission: String) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
    }
}
