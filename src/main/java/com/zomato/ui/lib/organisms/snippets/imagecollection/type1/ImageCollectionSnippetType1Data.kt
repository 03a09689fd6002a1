/*
 * Root data for the type-1 image collection snippet: a left container, a right container of two
 * rows, and a ratio read from left_container_ratio.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class ImageCollectionSnippetType1Data(
    @SerializedName("left_container_ratio") @Expose val widthRatio: Float? = null,
    @SerializedName("left_container") @Expose val leftContainerData: LeftContainerData? = null,
    @SerializedName("right_container") @Expose val rightContainerData: RightContainerData? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker
