package com.zomato.ui.lib.organisms.snippets.rescards.v2type14

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.RvSpanProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import java.io.Serializable

/**
 * Card data built in code, with no Gson annotations on any field. It fulfils the same
 * ResCardSnippetItem contract as V2RestaurantCardDataType14, but title and subtitle are private
 * fields here, not constructor values.
 */
class ZV2ResCardData14(
    val firstImage: TextData2? = null,
    val secondImage: TextData2? = null,
    val leftImageData: ImageData? = null,
    val gradient: GradientColorData? = null,
    val separatorData: SnippetConfigSeparator? = null,
    private val clickAction: ActionItemData? = null,
    private val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    private var action: SpanLayoutConfig? = null,
    private val ratingSnippets: List<RatingSnippetItemData>? = null
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, ResCardSnippetItem, VerticalSubtitlesProvider, SerializableDataMarker, DataSerializable, RvSpanProvider {

    /**
     * No constructor parameter or setter assigns this, so it reads as null here.
     */
    val displayCount: Int? = null
    private var imageData: ImageData? = null
    private var toggleButton: ToggleButtonData? = null
    private var subtitleData: TextData? = null
    private var isActive: Boolean? = null
    /**
     * getIsSelected reads isSelected, while getIsInactive reads isActive. Keep both in mind when
     * setting state.
     */
    private var isSelected: Boolean? = null
    private var title: TextData? = null
    private var subtitle: TextData? = null
    private var rightImageData: ImageData? = null
    private var bgColor: ColorData? = null
    private var borderColor: ColorData? = null
    private var secondaryClickActions: List<ActionItemData>? = null
    private val layoutConfig: LayoutConfigData = LayoutConfigData()

    override fun getIsSelected(): Boolean? {
        return isSelected
    }

    override fun getRatingSnippets(): List<RatingSnippetItemData>? {
        return ratingSnippets
    }

    override fun getRightImageData(): ImageData? {
        return rightImageData
    }

    override fun getBgColor(): ColorData? {
        return bgColor
    }

    /**
     * Apart from setSpanLayoutConfig, this is the only setter. The other private vars keep their
     * null default here.
     */
    override fun setBgColor(color: ColorData?) {
        bgColor = color
    }

    override fun getBorderColor(): ColorData? {
        return borderColor
    }

    override fun getIsInactive(): Boolean? {
        return isActive
    }

    override fun getImageData(): ImageData? {
        return imageData
    }

    override fun getSubtitleData(): TextData? {
        return subtitleData
    }

    override fun getTitle(): TextData? {
        return title
    }

    override fun getSubtitle(): TextData? {
        return subtitle
    }

    override fun getSecondaryClickActions(): List<ActionItemData>? {
        return secondaryClickActions
    }

    override fun getToggleButtonData(): ToggleButtonData? {
        return toggleButton
    }

    override fun getClickAction(): ActionItemData? {
        return clickAction
    }

    override fun getVerticalSubtitles(): List<VerticalSubtitleListingData>? {
        return verticalSubtitles
    }

    /**
     * Stores into action, and getSpanLayoutConfig returns that same reference.
     */
    override fun setSpanLayoutConfig(spanConfig: SpanLayoutConfig?) {
        action = spanConfig
    }

    override fun getSpanLayoutConfig(): SpanLayoutConfig? {
        return action
    }
}
