/*
 * Runs the V2 media picker with a limit of one item and no camera, feeds it a system document pick
 * and checks where that pick goes. openAndPick asserts that creation starts an
 * ACTION_OPEN_DOCUMENT request, then returns one URI to it. Without preview and with a chat
 * source, the activity finishes at once and returns the URI as a string list. With preview it
 * starts SelectMediaActivity instead; the test builds that screen over DeviceMedia registered as
 * the MediaStore provider, then feeds back a selection and expects it passed through unchanged.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto
import com.zomato.android.zmediakit.photos.photos.model.MediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivityTest.DeviceMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The V2 picker: the system picker's pick handed back, or first shown on the picker screen's grid. */
@RunWith(AppHostRunner::class)
class V2SelectMediaActivityTest {

    /**
     * The single URI the system picker returns in both tests.
     */
    private val picked = Uri.parse("content://media/external/images/media/3")

    private fun openAndPick(preview: Boolean, source: MediaSource): V2SelectMediaActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, V2SelectMediaActivity::class.java)
            .putExtra("should_show_camera_in_gallery", false)
            .putExtra("maximum_media_select_limit", 1)
            .putExtra("SHOW_PREVIEW", preview)
            .putExtra("source", source)
        val activity = Robolectric.buildActivity(V2SelectMediaActivity::class.java, intent).setup().get()
        // nextStartedActivityForResult takes the oldest started request off the shadow's queue, so
        // a later call sees the one after it.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.intent.action)
        // receiveResult delivers this result to the activity for the request it started.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        return activity
    }

    @Test
    fun aChatPickIsHandedBackAsItsPath() {
        val activity = openAndPick(preview = false, source = MediaSource.CHAT)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(arrayListOf(picked.toString()),
            shadowOf(activity).resultIntent.getStringArrayListExtra("selected_media_string_list"))
    }

    @Test
    fun aPreviewShowsTheDeviceMediaOnThePickerScreenAndItsSelectionIsHandedBack() {
        // Two rows for the provider to serve; the grid below expects one tile for each.
        DeviceMedia.rows = listOf(arrayOf(4L, 1), arrayOf(3L, 1))
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        // Granted before the picker screen is built, because that screen reads device media.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = openAndPick(preview = true, source = MediaSource.PHOTO_UPLOAD)

        // With preview, the next request started is the picker screen, not a return to the caller.
        val pickerStart = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, pickerStart.intent.component!!.className)
        val pickerScreen = Robolectric.buildActivity(SelectMediaActivity::class.java, pickerStart.intent).setup()
        val picker = pickerScreen.get()
        val grid = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // A manual measure and layout at 1080 x 1920 gives the grid a size before its adapter is
        // read.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        assertEquals(2, grid.adapter!!.itemCount)

        val selection = arrayListOf(GalleryPhoto(picked.toString()))
        // The picker screen's result is built here and fed straight to the V2 activity; the built
        // screen does not produce it.
        shadowOf(activity).receiveResult(pickerStart.intent, Activity.RESULT_OK,
            Intent().putExtra("selected_media_photo_list", selection))

        assertTrue(activity.isFinishing)
        assertEquals(selection, shadowOf(activity).resultIntent.getSerializableExtra("selected_media_photo_list"))
        // The picker watches the album screen's process-wide pick until it is destroyed.
        pickerScreen.destroy()
    }
}
