/*
 * Holds the display data for one image-text snippet: a top container, several text lines, an
 * image, ratings, a media carousel, a background gradient, and top and bottom tag rows. Every
 * property is optional and defaults to null. The class implements RecyclerItemData and
 * RvHelperMarker, so it can be passed wherever those types are expected.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.SnippetTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

/**
 * clickAction and secondaryClickActions override members of InteractiveBaseSnippetData. Unlike the
 * type41 classes, no property here has Gson annotations, so Gson matches JSON keys to the Kotlin
 * property names.
 */
data class ZV3ImageTextSnippetDataType40(
    val topContainerData: ZV3Type40TopContainerData? = null,
    val topTitle: SnippetTextData? = null,
    val titleData: SnippetTextData? = null,
    val subtitleData: SnippetTextData? = null,
    val subtitle2Data: SnippetTextData? = null,
    val subtitle3Data: SnippetTextData? = null,
    val image: ImageData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val mediaCarousel: List<MediaSnippetType1Data>? = null,
    val bgGradient: GradientColorData? = null,
    val topTagsData: List<TagData>? = null,
    val bottomTagsData: List<TagData>? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker {

    /**
     * The empty companion object gives other files a receiver for extension functions or constants
     * on this class.
     */
    companion object

}
