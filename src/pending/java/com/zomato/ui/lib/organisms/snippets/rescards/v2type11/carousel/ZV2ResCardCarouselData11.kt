/*
 * Carousel variant of the type-11 res card data: it adds a main image, a list of media items and
 * rating snippets to the shared ZV2ResCardData11 base. It exposes margins and prefix alignment
 * through the CarouselDataProvider contract.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11

import java.io.Serializable

class ZV2ResCardCarouselData11 (
    override val imageData: ImageData? = null,
    val mediaItems: List<MediaSnippetType1Data>? = null,
    override val ratingSnippets: List<RatingSnippetItemData>? = null,
    override var shouldAlignPrefix: Boolean? = null,

): ZV2ResCardData11(), Serializable, RecyclerItemData, SerializableDataMarker, ResCardSnippetData, VerticalSubtitlesProvider, DataSerializable,
CarouselDataProvider{

    /**
     * Initialised to false and declared val, so it stays false for the object's whole life.
     */
    val isCarouselVisible: Boolean = false

    override var topMargin: Int? = null
    override var sideMargin: Int? = null
    override var bottomMargin : Int? = null

    /**
     * Always null here, so CarouselDataProvider callers get no gallery from this class.
     */
    override val galleryData: ZCarouselGalleryRvData? = null

    /**
     * Ignores key and returns the base class's toggle button on every call.
     */
    override fun getRightButton(key: String?) = getToggleButton()

    private var layoutConfig5 = LayoutConfigData()

}
