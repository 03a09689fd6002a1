package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.BorderColorHolder
import com.zomato.ui.atomiclib.utils.rv.data.BackgroundColorHolder
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VersionProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInactiveProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import java.io.Serializable

/**
 * None of these fields carries Gson annotations, unlike V2RestaurantCardDataType11.
 */
open class ZV2ResCardData11(
        var subtitle1: TextData2? = null,
        var subtitle2: TextData2? = null,
        var subtitle3: TextData2? = null,
        var subtitle4: TextData2? = null,
        var image: ImageData? = null,
        var tag: TagData? = null,
        override var ratingSnippets: List<RatingSnippetItemData>? = null,
        override var toggleButton: ToggleButtonData? = null,
        override var verticalSubtitles: List<VerticalSubtitleListingData>? = null,
        var expandableContainerData: ExpandableContainerData? = null,
        override var clickAction: ActionItemData? = null,
        var isAlternate: Boolean = false,
        var badgeCount: Int? = null) : BaseSnippetData(), Serializable, RvItemData, ResCardData, BackgroundColorHolder,
        ResCardToggleButtonProvider, ResCardInactiveProvider, VersionProvider, BorderColorHolder {

    /**
     * isInactive is a plain var here, whereas V2RestaurantCardDataType11 reads it from
     * "is_inactive".
     */
    override var isInactive: Boolean? = null

    override var selected: Boolean? = null

    /**
     * title and description are independent of subtitle1 to subtitle4 and stay null unless set.
     */
    override var title: TextData? = null

    override var description: TextData? = null

    /**
     * imageData is a separate field, not tied to image; setting one leaves the other unchanged.
     */
    override var imageData: ImageData? = null

    override var overlayImage: ImageData? = null

    override var bgColor: ColorData? = null

    override var borderColor: ColorData? = null

    /**
     * Any id returns the single toggleButton.
     */
    override fun getRightButton(id: String?) = toggleButton

    /**
     * Each card gets its own non-null LayoutConfigData instead of sharing one.
     */
    var layoutConfig: LayoutConfigData? = LayoutConfigData()

    override var version: Int = 0

    override var extraText: TextData? = null

    companion object
}
