/*
 * Calls PermissionDialogHelper.handlePermissionResult with a camera PermissionRationale, request
 * code 4 and a flag, against a themed AppCompatActivity. The callback writes each event's name
 * into heard. With the rationale flag set, a dialog appears: its positive button asks again and
 * its negative only reports. Without the flag the rationale is blocked: the positive button opens
 * the app's settings, or, when the flag argument is false, no dialog appears and only the denial
 * is reported.
 */
package com.zomato.android.zcommons.permissions

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R as AppR
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionDialogHelperTest {

    /**
     * Event names in the order the callback heard them; a new list for each test.
     */
    private val heard = mutableListOf<String>()

    private val callback = object : PermissionCallback {
        override fun onRetryClicked() { heard.add("retry") }
        override fun onDismissClicked() { heard.add("dismiss") }
        override fun onSettingsOpened() { heard.add("settings") }
        override fun onPermissionDenied() { heard.add("denied") }
    }

    @Before
    fun setUp() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so that it is in place when the activity is created.
        controller.get().setTheme(AppR.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Idling lets the posted dialog show. The cast fails if no AlertDialog was shown.
     */
    private fun shownDialog(): AlertDialog {
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun aRefusalThatMayBeAskedAgainShowsTheRationaleAndRetryAsksAgain() {
        val activity = activity()
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // The literal is beyond the Int range, so Kotlin reads it as a Long and it needs toInt.
        // The later assert shows it as the positive button's text color.
        val rationale = PermissionRationale(Manifest.permission.CAMERA, 0xFF00FF00.toInt(), activity)

        // The flag is true here; the last test passes false.
        PermissionDialogHelper.handlePermissionResult(rationale, activity, 4, true, callback)

        val dialog = shownDialog()
        assertEquals("Allow camera access to take photos and videos.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(0xFF00FF00.toInt(), dialog.getButton(DialogInterface.BUTTON_POSITIVE).currentTextColor)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertEquals(4, request.requestCode)
        // Retry also closes the dialog, and only "retry" is reported.
        assertFalse(dialog.isShowing)
        assertEquals(listOf("retry"), heard)
    }

    @Test
    fun cancelOnTheRationaleOnlyReportsBack() {
        val activity = activity()
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)

        PermissionDialogHelper.handlePermissionResult(
            PermissionRationale(Manifest.permission.CAMERA, 0, activity), activity, 4, true, callback)
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // Cancel asks for nothing again.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf("dismiss"), heard)
    }

    @Test
    fun aBlockedPermissionSendsTheUserToTheAppsSettings() {
        val activity = activity()
        // No rationale flag is set on the package manager, so the rationale reports itself
        // blocked.
        val rationale = PermissionRationale(Manifest.permission.CAMERA, 0, activity)
        assertTrue(rationale.isBlocked)

        PermissionDialogHelper.handlePermissionResult(rationale, activity, 4, true, callback)
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        // The settings screen opens on a package: uri for this app's own package.
        assertEquals("package:" + activity.packageName, opened.data.toString())
        assertEquals(listOf("settings"), heard)
    }

    @Test
    fun aBlockedPermissionNotYetPermanentlyDeniedOnlyReportsTheDenial() {
        val activity = activity()

        // The same blocked rationale as above, but with the flag false.
        PermissionDialogHelper.handlePermissionResult(
            PermissionRationale(Manifest.permission.CAMERA, 0, activity), activity, 4, false, callback)
        ShadowLooper.idleMainLooper()

        // No dialog was shown at all in this test.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(listOf("denied"), heard)
    }
}
