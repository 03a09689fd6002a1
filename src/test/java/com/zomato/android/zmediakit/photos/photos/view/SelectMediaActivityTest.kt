/*
 * Tests the media picker against a fake MediaStore and Robolectric's permission shadows. open
 * seeds two image rows, registers DeviceMedia under the MediaStore authority, grants
 * READ_MEDIA_IMAGES if asked to, and launches SelectMediaActivity. It keeps the controller in
 * screen so closeTheScreen can destroy it after each test. One test picks a tile and checks the
 * result handed back on Done. The other answers the screen's permission request as denied by
 * calling onRequestPermissionsResult itself, then follows the rationale dialog to a second
 * request.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.zomato.android.zmediakit.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The media picker: the device's media in a grid, a pick handed back, a refusal explained. */
@RunWith(AppHostRunner::class)
class SelectMediaActivityTest {

    /** The device's MediaStore, as Robolectric lets a test serve it: rows of _ID and media type. */
    class DeviceMedia : ContentProvider() {
        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * Only queries on a URI ending in "file" get the rows; any other URI gets an empty cursor
         * with the requested columns. Each row must match the projection's column count, or addRow
         * throws.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { if (uri.lastPathSegment == "file") rows.forEach { addRow(it) } }
        /**
         * Nothing is written in these tests, so the write methods are no-ops.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Set by open before the provider is registered, and read by whichever provider
             * instance the framework creates.
             */
            var rows: List<Array<Any>> = emptyList()
        }
    }

    /**
     * Null until open runs, so the teardown's ?. skips a test that never opened a screen.
     */
    private var screen: ActivityController<SelectMediaActivity>? = null

    /** The screen watches the album screen's process-wide pick until it is destroyed. */
    @After
    fun closeTheScreen() {
        // destroy takes the activity through to onDestroy.
        screen?.destroy()
    }

    private fun open(granted: Boolean): SelectMediaActivity {
        // Two image rows, _ID 4 then _ID 3, both of media type 1.
        DeviceMedia.rows = listOf(arrayOf(4L, 1), arrayOf(3L, 1))
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        // When granted is false nothing is granted, so the screen has to ask for the permission at
        // start, which is the request the refusal test reads back.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val intent = Intent(app, SelectMediaActivity::class.java).putExtra("media_type", "media_type_image")
        // The controller is stored before setup runs, so the teardown can still destroy it if
        // setup throws.
        return Robolectric.buildActivity(SelectMediaActivity::class.java, intent).also { screen = it }.setup().get()
    }

    @Test
    fun theDeviceMediaIsShownAndAPickedItemIsHandedBackOnDone() {
        val activity = open(granted = true)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The layout pass binds view holders; without it findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The camera tile, then the two photos, newest first.
        assertEquals(3, list.adapter!!.itemCount)

        // Position 0 is the camera tile, so position 2 is the second row, _ID 3.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        activity.findViewById<View>(R.id.doneButton).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The handed-back string is the images collection URI with the picked row's _ID appended.
        assertEquals(arrayListOf("content://media/external/images/media/3"),
            shadowOf(activity).resultIntent.getStringArrayListExtra("selected_media_string_list"))
    }

    @Test
    fun aRefusedPermissionShowsTheRationaleInsteadOfTheGrid() {
        val activity = open(granted = false)
        // lastRequestedPermission returns the most recent requestPermissions call, with its
        // request code and permission names.
        val request = shadowOf(activity).lastRequestedPermission
        // The request may carry more than one permission, so only the images permission is singled
        // out and must appear exactly once.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.filter { it.endsWith("IMAGES") })
        // The system shows its own request again for each refused permission, the partial access included.
        request.requestedPermissions.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, true) }

        // Passing back the screen's own request code and names, all denied, drives the same path
        // as a real refusal.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        assertEquals(View.GONE, activity.findViewById<View>(R.id.contentContainer).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noPermissionView).visibility)
        // The dialog is shown from posted work, so the main looper must run before the latest
        // dialog is read.
        ShadowLooper.idleMainLooper()
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(rationale.isShowing)

        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the positive button's handling run before the new request is read.
        ShadowLooper.idleMainLooper()
        val retry = shadowOf(activity).lastRequestedPermission
        // Object identity shows that a second requestPermissions call was made, not that the first
        // was read twice.
        assertNotSame(request, retry)
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in retry.requestedPermissions)
    }
}
