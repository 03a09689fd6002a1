/*
 * Extends the type 15 restaurant card with nested recycler content: a media list, main and bottom
 * item lists, and list-state fields such as scroll position, item limit and header count. It calls
 * the parent constructor with no arguments, so every parent constructor field stays null. Only the
 * fields declared here and the parent's body properties carry data.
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

class ZV2ResCardCarouselAndListData15(
    override val imageData: ImageData? = null,
    val mediaItemList: List<MediaSnippetType1Data>? = null,
    override val ratingItems: List<RatingSnippetItemData>? = null,
    var shouldShowSeparator: Boolean? = null,
    val items: List<RecyclerItemData>? = null,
    val bottomItems: List<RecyclerItemData>? = null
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
     * Its initializer fixes it at false, and as a val it is never reassigned in this class.
     */
    val shouldUseList: Boolean = false

    val carouselGalleryData: ZCarouselGalleryRvData? = null
    /**
     * scrollPosition, itemLimit and headerCount are var and start null, so callers can record list
     * state on the same instance after it is built.
     */
    var scrollPosition: Int? = null

    var itemLimit: Int? = null
    var headerCount: Int? = null

    /**
     * Returns the parent's toggleButton and ignores key. Since this class passes no toggle button
     * to the parent constructor, that value is null here.
     */
    override fun getToggleButtonData(key: String?): ToggleButtonData? = toggleButton

}
