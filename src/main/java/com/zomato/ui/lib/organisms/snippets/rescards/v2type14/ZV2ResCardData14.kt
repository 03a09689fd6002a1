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
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import java.io.Serializable

/**
 * Card data built in code, with no Gson annotations on any field. It fulfils the same
 * ResCardSnippetItem contract as V2RestaurantCardDataType14, but title and subtitle are set in
 * code here, not constructor values.
 */
open class ZV2ResCardData14(
    val firstImage: TextData2? = null,
    val secondImage: TextData2? = null,
    val leftImageData: ImageData? = null,
    val gradient: GradientColorData? = null,
    val separatorData: SnippetConfigSeparator? = null,
    override val clickAction: ActionItemData? = null,
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    private var action: SpanLayoutConfig? = null,
    override val ratingSnippets: List<RatingSnippetItemData>? = null
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, ResCardSnippetItem, VerticalSubtitlesProvider, SerializableDataMarker, DataSerializable, SpanSizeProvider {

    /**
     * No constructor parameter or setter assigns this, so it reads as null here.
     */
    val displayCount: Int? = null
    open val imageData: ImageData? = null
    open val toggleButtonData: ToggleButtonData? = null
    open val subtitleData: TextData? = null
    private var isActive: Boolean? = null
    /**
     * getIsSelected reads isSelected, while isInactive reads isActive. Keep both in mind when
     * setting state.
     */
    private var isSelected: Boolean? = null
    override val title: TextData? = null
    open val subtitle: TextData? = null
    open val rightImageData: ImageData? = null
    /**
     * Apart from spanLayoutConfig, this is the only settable field. The others keep their null
     * default here.
     */
    override var bgColor: ColorData? = null
    override val borderColor: ColorData? = null
    override val secondaryClickActions: List<ActionItemData>? = null
    private val layoutConfig: LayoutConfigData = LayoutConfigData()

    fun getIsSelected(): Boolean? {
        return isSelected
    }

    override val isInactive: Boolean?
        get() = isActive

    /**
     * Stored in action, and read back as that same reference.
     */
    override var spanLayoutConfig: SpanLayoutConfig?
        get() = action
        set(spanConfig) {
            action = spanConfig
        }
}
