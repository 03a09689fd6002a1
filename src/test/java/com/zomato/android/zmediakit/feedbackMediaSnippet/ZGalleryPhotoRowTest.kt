/*
 * Checks a row of gallery photos. setData fills a RecyclerView with the photos and sizes the
 * add-photo tile as a square from the screen width and the count in the data, using five when the
 * count is null. A later setData replaces what an earlier one set. tileWidth works out the
 * expected size with the same formula.
 */
package com.zomato.android.zmediakit.feedbackMediaSnippet

import android.content.res.Resources
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.R as AppR
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZGalleryPhotoRowTest {

    private fun row(): ZGalleryPhotoRow {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), so the views inflated during creation use it.
        controller.get().setTheme(AppR.style.AppTheme)
        return ZGalleryPhotoRow(controller.setup().get())
    }

    /**
     * The screen width minus three size_12 margins and count size_8 gaps, shared among count + 1
     * tiles and truncated: with 1080 px, size_12 = 36 and size_8 = 24 at count 3, (1080 - 108 -
     * 72) / 4 = 225.
     */
    private fun tileWidth(row: ZGalleryPhotoRow, count: Int): Int {
        val res = row.resources
        val screen = Resources.getSystem().displayMetrics.widthPixels
        return ((screen - res.getDimension(R.dimen.size_12) * 3 - count * res.getDimension(R.dimen.size_8)) / (count + 1)).toInt()
    }

    @Test
    fun theRowListsThePhotosAndSizesItsTilesForTheCount() {
        val row = row()
        row.setData(ZGalleryPhotoRowData(arrayListOf(GalleryPhoto("file:///a.jpg"), GalleryPhoto("file:///b.jpg")), 3))

        val list = row.findViewById<RecyclerView>(R.id.photosRecyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        val addTile = row.findViewById<FrameLayout>(R.id.addPhotoContainer)
        // Width and height both match, so the tile is square.
        assertEquals(tileWidth(row, 3), addTile.layoutParams.width)
        assertEquals(tileWidth(row, 3), addTile.layoutParams.height)
    }

    @Test
    fun anEmptyListClearsThePhotosAndNoCountMeansFive() {
        val row = row()
        row.setData(ZGalleryPhotoRowData(arrayListOf(GalleryPhoto("file:///a.jpg")), 2))
        // An empty list with no count clears the earlier photo and falls back to the size for
        // five.
        row.setData(ZGalleryPhotoRowData(arrayListOf(), null))

        assertEquals(0, row.findViewById<RecyclerView>(R.id.photosRecyclerView).adapter!!.itemCount)
        assertEquals(tileWidth(row, 5), row.findViewById<FrameLayout>(R.id.addPhotoContainer).layoutParams.width)
    }
}
