/*
 * Pairs an optional image, given through ContentHolder's imageData, with an optional list of
 * recycler items.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class ZV2ResCardCarouselAndListData3(
    override val imageData: ImageData? = null,
    val items: List<RecyclerItemData>? = null
):  ContentHolder
