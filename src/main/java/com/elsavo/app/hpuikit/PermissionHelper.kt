package com.elsavo.app.hpuikit

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runtime permission steps of the kit's permission dialog (HPPermissionView): whether a request is
 * needed, the request itself, reading its result, and noting which permissions were asked for.
 */
object PermissionHelper {

    private const val PREFS = "hp_permissions"

    /** True when any of the permissions is not granted yet. */
    fun needsRequest(permissions: Array<out String>, activity: Activity): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }

    /** Asks through the fragment, so that its onRequestPermissionsResult gets the answer. */
    @Suppress("DEPRECATION")
    fun requestPermissions(fragment: Fragment, permissions: Array<out String>, requestCode: Int) {
        fragment.requestPermissions(arrayOf(*permissions), requestCode)
    }

    /** True only for a non-empty result in which every permission was granted. */
    fun allGranted(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /** Notes in the app's preferences that these permissions have been asked for. */
    fun markRequested(activity: Activity, permissions: Array<out String>) {
        val editor = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        permissions.forEach { editor.putBoolean(it, true) }
        editor.apply()
    }
}
