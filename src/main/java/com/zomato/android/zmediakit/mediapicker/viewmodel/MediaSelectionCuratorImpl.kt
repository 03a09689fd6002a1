/*
 * Turns picked media into recycler rows: one SelectedImageData per item, in input order, keyed by
 * its id as text and carrying its URI, followed by a single AddNewMediaData row when showAddNew is
 * set.
 */
package com.zomato.android.zmediakit.mediapicker.viewmodel

import com.zomato.android.zmediakit.mediapicker.repo.AddNewMediaData
import com.zomato.android.zmediakit.mediapicker.repo.SelectedImageData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class MediaSelectionCuratorImpl : MediaSelectionCurator {

    override fun buildMediaList(
        list: List<MediaItemInfo>,
        showAddNew: Boolean
    ): List<RecyclerItemData> {
        val photos: MutableList<RecyclerItemData> = mutableListOf()
        list.forEach { photo ->
            photos.add(
                SelectedImageData(
                    photo.mediaId().toString(),
                    photo.mediaUri()
                )
            )
        }
        // An empty list with showAddNew set still yields one row, the add tile.
        if (showAddNew) {
            photos.add(AddNewMediaData())
        }
        return photos
    }

}
