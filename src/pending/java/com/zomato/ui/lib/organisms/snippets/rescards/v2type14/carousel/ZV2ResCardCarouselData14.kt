/*
 * Carries the data for a type-14 restaurant card that shows a media carousel, built on
 * ZV2ResCardData14. Card content sits in private nullable backing fields, each exposed through one
 * overriding getter, while list-state fields such as isSelected, rank, pageCount, itemCount and
 * promoted are public and mutable. The gallery returned by getCarouselGalleryData is a separate
 * field and is not built from mediaItems here.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselGalleryProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardData14

import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * mediaItems is a public var, so callers may replace the list after construction; it defaults to
 * null.
 */
class ZV2ResCardCarouselData14(
    var mediaItems: List<MediaSnippetType1Data>? = null
) : ZV2ResCardData14(), Serializable, RecyclerItemData, VerticalSubtitlesProvider, CarouselGalleryProvider,
    SerializableDataMarker, DataSerializable, SpanSizeProvider {

    /**
     * This is the sole source for getCarouselGalleryData.
     */
    private var gallery: ZCarouselGalleryRvData? = null
    /**
     * isSelected starts false, while rank, pageCount, itemCount and promoted start null, meaning
     * unset.
     */
    var isSelected: Boolean = false

    override var rank: Int? = null

    var pageCount: Int? = null

    var itemCount: Int? = null

    var promoted: Boolean? = null

    private var topImage: ImageData? = null

    private var toggleButton2: ToggleButtonData? = null

    private var subtitleData4: TextData? = null

    private var featured: Boolean? = null

    private var enabled: Boolean? = null

    private var titleData: TextData? = null

    private var subtitle8: TextData? = null

    private var bottomImage: ImageData? = null

    private var ratingSnippets2: List<RatingSnippetItemData>? = null

    private var bgColor4: ColorData? = null

    private var borderColor3: ColorData? = null

    private var secondaryActions: List<ActionItemData>? = null

    private var layoutConfigData: LayoutConfigData = LayoutConfigData()

    /**
     * bgColor is the only card-content override with a setter, and it stores the reference it is
     * given.
     */
    override var bgColor: ColorData?
        get() = bgColor4
        set(colorData) {
            this.bgColor4 = colorData
        }

    override val borderColor: ColorData?
        get() = borderColor3
    override val imageData: ImageData?
        get() = topImage

    override val secondaryClickActions: List<ActionItemData>?
        get() = secondaryActions

    override val title: TextData?
        get() = titleData

    override fun isEnabled(): Boolean? {
        return enabled
    }

    /**
     * Holds the span config passed to setSpanLayoutConfig and returned by getSpanLayoutConfig; it
     * is null until first set.
     */
    private var helper: SpanLayoutConfig? = null

    override fun setSpanLayoutConfig(helper: SpanLayoutConfig?) {
        this.helper = helper
    }

    override fun getSpanLayoutConfig(): SpanLayoutConfig? {
        return helper
    }

    /**
     * The secondary image is bottomImage, while imageData maps to topImage.
     */
    override fun getSecondaryImageData(): ImageData? {
        return bottomImage
    }

    override fun getToggleButtonData(): ToggleButtonData? {
        return toggleButton2
    }

    override fun getExtraSubtitleData(): TextData? {
        return subtitleData4
    }

    /**
     * Returns the nullable flag unchanged, and null means unset rather than false, as with
     * isEnabled.
     */
    override fun isFeatured(): Boolean? {
        return featured
    }

    override fun getSubtitle(): TextData? {
        return subtitle8
    }

    override fun getRatingSnippets(): List<RatingSnippetItemData>? {
        return ratingSnippets2
    }

    /**
     * Implements CarouselGalleryProvider by returning gallery directly.
     */
    override fun getCarouselGalleryData(): ZCarouselGalleryRvData? {
        return gallery
    }
}
