/*
 * Builds SelectMediaAdapter's view holders directly and checks its view types. Type 0 is a camera
 * spacer sized to the item size, and a tap on it calls onAction. A GalleryPhoto becomes a
 * PhotoItemView tile, and a tap on it selects the photo through the listener. An unknown type
 * gives no holder. Picks is the listener; it keeps the selections in a list and counts actions.
 */
package com.zomato.android.zmediakit.photos.photos.adapter

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.R as AppR
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto
import com.zomato.android.zmediakit.photos.photos.view.PhotoItemView
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel
import com.zomato.ui.atomiclib.utils.rv.mvvm.ViewTypeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The picker's grid: a camera spacer, photo tiles that a tap selects, dividers. */
@RunWith(AppHostRunner::class)
class SelectMediaAdapterTest {

    /**
     * getCount and isSelected read the same list that onItemSelected fills, so the adapter sees
     * its own picks at once.
     */
    private class Picks : PhotoItemViewModel.PhotoItemListener {
        val selected = ArrayList<GalleryPhoto>()
        var actions = 0
        override fun getCount() = selected.size
        override fun onItemSelected(photo: GalleryPhoto, Size: Int) { selected.add(photo) }
        override fun onAction() { actions++ }
        override fun isSelected(photo: GalleryPhoto) = photo in selected
    }

    @Test
    fun theSpacerOpensTheCameraAndATapOnAPhotoSelectsIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(AppR.style.AppTheme)
        val parent = FrameLayout(controller.setup().get())
        val picks = Picks()
        // The item size and listener are set before any holder is created, and the spacer's height
        // then comes out as 120.
        val adapter = SelectMediaAdapter().apply { setItemSize(120); setPhotoListener(picks) }
        val photo = GalleryPhoto("content://media/external/images/media/4")
        // Two ViewTypeProvider lambdas, types 0 and 3, surround the photo at position 1.
        adapter.setItems(listOf(ViewTypeProvider { 0 }, photo, ViewTypeProvider { 3 }))

        val spacer = adapter.createViewHolder(parent, 0)
        assertEquals(120, spacer.itemView.layoutParams.height)
        spacer.itemView.performClick()
        assertEquals(1, picks.actions)

        val tile = adapter.createViewHolder(parent, adapter.getItemViewType(1))
        adapter.bindViewHolder(tile, 1)
        assertTrue(tile.itemView is PhotoItemView)
        // The bound tile is expected to have bottom padding.
        assertTrue(tile.itemView.paddingBottom > 0)
        tile.itemView.performClick()
        assertEquals(listOf(photo), picks.selected)

        // Type 7 matches no known type, so onCreateViewHolder returns null instead of throwing.
        assertNull(adapter.onCreateViewHolder(parent, 7))
    }
}
