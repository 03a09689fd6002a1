/*
 * Calls PermissionChecks.checkCameraPermission on a bare AppCompatActivity where the camera is not
 * granted and the rationale flag is set. The check returns false and shows a snackbar with the
 * camera rationale instead of asking. Only a tap on the snackbar's action asks for the camera,
 * with request code 4.
 */
package com.zomato.android.zcommons.permissions

import android.Manifest
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionChecksTest {

    @Before
    fun setUp() {
        // The library gets the application context and a Gson before each check.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    @Test
    fun aDeniedCameraShowsTheCameraRationaleAndAsksOnlyWhenOkIsTapped() {
        // Only create() runs. The Material theme is set next and the content view after it, so the
        // snackbar's views are built under that theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // An empty content view for the snackbar to appear under, so its text and action can be
        // found through the activity.
        val content = FrameLayout(activity)
        activity.setContentView(content)
        // The permission is never granted here; only the rationale flag is set.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)

        assertFalse(PermissionChecks.checkCameraPermission(activity))
        // Idling lets the posted snackbar show.
        ShadowLooper.idleMainLooper()

        // The check alone asks for nothing.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        val snackbarText = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Allow camera access to take photos and videos.", snackbarText.text.toString())

        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertEquals(4, request.requestCode)
    }
}
