/*
 * Checks the album screen against a fake MediaStore. Each test goes through open, which loads rows
 * into DeviceMedia's companion, registers the provider under the MediaStore authority and launches
 * SelectAlbumActivity with a media_type extra. The provider records the selection args of the
 * query on a URI ending in "file", so a test can check which media types the screen asked for. The
 * test then lays out the RecyclerView so its rows are bound, reads titles and counts, taps a row
 * and checks the pick in SelectAlbumViewModel.selectedAlbum.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.model.AlbumItem
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectAlbumViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The album screen: the device's albums of the picked media type, and a tap that picks one. */
@RunWith(AppHostRunner::class)
class SelectAlbumActivityTest {

    /** The device's MediaStore, as Robolectric lets a test serve it: rows of _ID, bucket id, bucket name, media type. */
    class DeviceMedia : ContentProvider() {
        /**
         * Returning true tells the framework the provider loaded, so queries reach it.
         */
        override fun onCreate() = true
        /**
         * Every query gets every row, whatever the selection, args or sort; the test data is
         * already in the order the screen should show.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // The covers' image loader asks the store too, by id: only the list's query counts.
            if (uri.lastPathSegment == "file") asked = args
            // The requested projection becomes the cursor's columns, so each row array must hold
            // exactly that many values in that order, or MatrixCursor.addRow throws. With no rows
            // the cursor is simply empty.
            return MatrixCursor(projection).apply { rows.forEach { addRow(it) } }
        }
        /**
         * The screen only reads, so the write methods do nothing and report nothing changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        /**
         * Kept in the companion so the test can set rows and read asked without a reference to the
         * provider instance.
         */
        companion object {
            var rows: List<Array<Any>> = emptyList()
            var asked: Array<String>? = null
        }
    }

    /**
     * Rows are set before the provider is registered and the activity launched, so the first query
     * sees them. The test reads DeviceMedia.asked right after this returns, so the screen's query
     * has already run by then.
     */
    private fun open(mediaType: String, vararg rows: Array<Any>): SelectAlbumActivity {
        DeviceMedia.rows = rows.toList()
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectAlbumActivity::class.java)
            .putExtra("media_type", mediaType)
        return Robolectric.buildActivity(SelectAlbumActivity::class.java, intent).setup().get()
    }

    /**
     * The !! throws if the position has no bound view holder, which is why each test measures and
     * lays out the list first.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theAlbumsAreShownWithTheirCountsAndATapPicksOneAndCloses() {
        // Two rows share the bucket "cam" and one is in "dl", so the screen shows two albums, and
        // Camera's count is 2.
        val activity = open(
            "media_type_image",
            arrayOf(7L, "cam", "Camera", 1), arrayOf(6L, "dl", "Downloads", 1), arrayOf(5L, "cam", "Camera", 1)
        )
        // One selection arg for an image-only screen: MediaStore's MEDIA_TYPE_IMAGE as a string,
        // which also matches the last column of each row.
        assertArrayEquals(arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()), DeviceMedia.asked)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Without a measure and layout pass the RecyclerView binds no view holders, and row would
        // find none.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Camera", list.row(0).findViewById<ZTextView>(R.id.albumTitle).text.toString())
        assertEquals("2", list.row(0).findViewById<ZTextView>(R.id.albumCount).text.toString())

        list.row(1).performClick()
        // The Downloads cover is the images collection URI with the row's _ID 6 appended.
        // selectedAlbum is read from the ViewModel's companion, so the value outlives the
        // activity.
        assertEquals(AlbumItem("dl", "Downloads", "content://media/external/images/media/6", 1), SelectAlbumViewModel.selectedAlbum.value)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun imagesAndVideosAskForBothTypesAndAVideoCoverIsAVideoUri() {
        // The row's media type 3 is MediaStore's MEDIA_TYPE_VIDEO.
        val activity = open("media_type_image_and_video", arrayOf(9L, "clips", "Clips", 3))
        // The combined type sends two selection args; only their number is checked here.
        assertEquals(2, DeviceMedia.asked!!.size)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.row(0).performClick()
        // Because the row is a video, its cover uses the video collection with _ID 9 rather than
        // the images collection.
        assertEquals("content://media/external/video/media/9", SelectAlbumViewModel.selectedAlbum.value!!.coverUri)
    }

    @Test
    fun aDeviceWithNoMediaShowsAnEmptyList() {
        // With no rows the adapter is read straight away; an empty list needs no layout pass.
        val activity = open("media_type_video")
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
