/*
 * Holds the data for one restaurant card snippet in a recycler list. Its content fields, such as
 * title, images, rating items, containers, nested snippets and click actions, all default to null,
 * so a partial response still builds an instance. The class meets several snippet and res-card
 * interfaces through overridden properties and adds mutable fields for list position and button
 * state. findToggleButton looks for a toggle first in the direct right toggle button and then in
 * the top-right icon's tooltip items.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.SnippetDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.atomiclib.snippets.AccessibilityContentProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Only constructor parameters take part in the generated equals, hashCode, copy and toString.
 * ratingSize calls getDefaultSize() at construction whenever no value is passed.
 */
data class ZV2RestaurantCardType17Data(
    override val verticalSubtitles: List<VerticalSubtitleListingData?>? = null,
    override val title: TextData? = null,
    override val ratingSnippetItemData: List<RatingSnippetItemData?>? = null,
    override val imageData: ImageData? = null,
    val overlapImageData: ImageData? = null,
    val topContainer: TopContainerData? = null,
    val bottomContainer: BottomContainerData? = null,
    override var border: Border? = null,
    val cornerRadius: Int? = null,
    override var bgColor: ColorData? = null,
    var snippets: List<RecyclerItemData?>? = null,
    override val clickAction: ActionItemData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var ratingSize: String = RATING_DIMEN_TYPES.Companion.getDefaultSize(),
    override val rightToggleButton: ToggleButtonData? = null,
    override val subtitle: TextData? = null,
    val rating: RatingData? = null,
    override var borderColor: ColorData? = null,
    val topRightIcon: IconData? = null,
    val headerSeparator: SnippetConfigSeparatorType? = null,
    override var id: String? = null,
    val subtitleTagData: TagData? = null,
    val snippetResponseData: SnippetResponseData? = null,
    override var rankValue: Int? = null,
    override val infoTitle: TextData? = null,
    override val isInActive: Boolean? = null,
    override val isAd: Boolean? = null,
    override val rightBottomFeatureImage: ImageData? = null,
    override val secondaryClickActions: List<ActionItemData?>? = null,
    val snippetItems: List<SnippetResponseData?>? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    ResCardSnippetItem,
    SnippetDataProvider,
    VerticalSubtitlesProvider,
    Identifiable,
    AccessibilityContentProvider,
    ResCardDataProvider,
    Serializable {

    companion object {}

    // These three are declared in the body, so they are left out of equality and copy. A copy
    // starts with position 0 and a null button and flag.
    override var position: Int = 0
    var button: ButtonData? = null
    var flag: Boolean? = null

    // Falls back to the first toggle button found in the top-right icon's tooltip items.
    override fun findToggleButton(id: String?): ToggleButtonData? {
        // A non-null rightToggleButton is returned at once, even when the tooltip also holds
        // toggles.
        rightToggleButton?.let { return it }

        // The is check below also rejects a null payload, so a missing icon, action or payload
        // falls through to the final null.
        topRightIcon?.clickAction?.payload.let { payload ->
            if (payload is TooltipDataType1) {
                payload.items?.forEach { item ->
                    if (item?.clickAction?.payload is ToggleButtonData) {
                        // This returns from findToggleButton itself, not only from the lambda, so
                        // the first matching item in list order is used. Null items are skipped by
                        // the safe calls.
                        return item.clickAction?.payload as? ToggleButtonData

                    }
                }
            }
        }
        // Reached when there is no right toggle button, the payload is not a TooltipDataType1, or
        // no tooltip item carries a ToggleButtonData.
        return null
    }
}
