/*
 * Holds the data for a type-13 restaurant card: media or image, rating container, tags,
 * bottom-item config, order index and a list of info items of type ZInfoItemData, the same type
 * ZV2ResCardType13Item binds.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.Type6TagData

class ZV2ResCardData13(
    val media: Media? = null,
    val imageData: ImageData? = null,
    val ratingContainer: RatingContainerData? = null,
    val tags: List<Type6TagData>? = null,
    val bottomItemsConfig: BottomItemsConfigData? = null,
    val infoItems: List<ZInfoItemData>? = null,
    val orderIndex: Int? = null,
    val displayCount: Int? = null
) : BaseSnippetData(), RecyclerItemData {

    /**
     * These body fields have no constructor parameter and are vals set to null, so nothing in this
     * class ever gives them a value.
     */
    val leftImageData: ImageData? = null
    val blockContainer: BlockContainerData? = null
    val infoItemsConfig: InfoItemsConfigData? = null
}
