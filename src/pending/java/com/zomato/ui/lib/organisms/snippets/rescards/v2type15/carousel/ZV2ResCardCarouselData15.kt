/*
 * Extends the type 15 restaurant card with carousel content: a media item list, a gallery data
 * slot and carousel state such as scroll position, item limit and header count. The parent
 * constructor is called with no arguments, so all parent constructor fields remain null. Data
 * lives only in the fields declared here and in the parent's body properties.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ZV2ResCardData15

import java.io.Serializable

class ZV2ResCardCarouselData15(
    override val imageData: ImageData? = null,
    val mediaItemList: List<MediaSnippetType1Data>? = null,
    override val ratingItems: List<RatingSnippetItemData>? = null,
    var shouldShowSeparator: Boolean? = null
) :
    ZV2ResCardData15(),
    Serializable,
    RecyclerItemData,
    SerializableDataMarker,
    ResCardSnippetData,
    DataSerializable,
    ResCardDataProvider {

    private val layoutConfig: LayoutConfigData = LayoutConfigData()
    /**
     * As a val initialized to false, it stays false for every instance of this class.
     */
    val shouldUseCarousel: Boolean = false

    val carouselGalleryData: ZCarouselGalleryRvData? = null
    /**
     * The var fields start null, so carousel state such as the scroll offset can be written back
     * onto this instance later.
     */
    var scrollPosition: Int? = null

    var itemLimit: Int? = null
    var headerCount: Int? = null

    /**
     * Returns the parent's toggleButton whatever the key. No toggle button reaches the parent
     * constructor from this class, so the result is null.
     */
    override fun getToggleButtonData(key: String?): ToggleButtonData? = toggleButton

}
