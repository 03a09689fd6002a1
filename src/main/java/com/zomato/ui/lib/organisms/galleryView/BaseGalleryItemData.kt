/*
 * Pairs an item's type string with its recycler item data; either may be null.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class BaseGalleryItemData(
    val type: String? = null,
    val itemData: RecyclerItemData? = null
): Serializable
