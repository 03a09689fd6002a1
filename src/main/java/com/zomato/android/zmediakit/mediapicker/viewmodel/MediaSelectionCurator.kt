package com.zomato.android.zmediakit.mediapicker.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Turns the picked media into the rows the picker shows.
 */
interface MediaSelectionCurator {
    fun buildMediaList(list: List<MediaItemInfo>, showAddNew: Boolean): List<RecyclerItemData>
}
