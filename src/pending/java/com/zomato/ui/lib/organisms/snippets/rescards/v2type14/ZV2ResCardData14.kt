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
    override val clickAction: ActionItemData? = null,
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    private var action: SpanLayoutConfig? = null,
    override val ratingSnippets: List<RatingSnippetItemData>? = null
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, ResCardSnippetItem, VerticalSubtitlesProvider, SerializableDataMarker, DataSerializable, RvSpanProvider {

    /**
     * No constructor parameter or setter assigns this, so it reads as null here.
     */
    val displayCount: Int? = null
    override var imageData: ImageData? = null
    private var toggleButton: ToggleButtonData? = null
    override var subtitleData: TextData? = null
    private var isActive: Boolean? = null
    /**
     * getIsSelected reads isSelected, while getIsInactive reads isActive. Keep both in mind when
     * setting state.
     */
    override var isSelected: Boolean? = null
    override var title: TextData? = null
    override var subtitle: TextData? = null
    override var rightImageData: ImageData? = null
    override var bgColor: ColorData? = null
    override var borderColor: ColorData? = null
    override var secondaryClickActions: List<ActionItemData>? = null
    private val layoutConfig: LayoutConfigData = LayoutConfigData()

    /**
     * Apart from setSpanLayoutConfig, this is the only setter. The other private vars keep their
     * null default here.
     */

    override fun getIsInactive(): Boolean? {
        return isActive
    }

    override fun getToggleButtonData(): ToggleButtonData? {
        return toggleButton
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
