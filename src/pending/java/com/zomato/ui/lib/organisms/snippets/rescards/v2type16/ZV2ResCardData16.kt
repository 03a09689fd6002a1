/*
 * Mutable, open card model with the same section containers as the Gson type, plus a layout
 * config, but with no JSON annotations and no Serializable. Its id is not stored on its own; it is
 * read from the private restaurantId.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.utils.NudgeInfoData

/**
 * layoutConfigData is never null, since each instance gets a fresh LayoutConfigData unless one is
 * passed. shimmerViewIds is open and can be overridden in subclasses.
 */
open class ZV2ResCardData16(var topContainerData : TopContainerData? = null,
                             var titleContainerData: TitleContainerData? = null,
                             var subtitleContainerData: TitleContainerData? = null,
                             var secondarySubtitleContainerData: SecondarySubtitleContainerData? = null,
                             var infoContainerData: TitleContainerData? = null,
                             var subInfoContainerData: TitleContainerData? = null,
                             var ratingContainerData: RatingContainerData? = null,
                             var nudgeInfoData: NudgeInfoData? = null,
                             var impressionAction: ActionItemData? = null,
                             private var layoutConfigData: LayoutConfigData = LayoutConfigData(),
                             open var shimmerViewIds: MutableList<String?>? = null,
                             private var restaurantId: String? = null): BaseSnippetData(), RecyclerItemData, Identifiable{
    /**
     * Computed on every read, so reassigning restaurantId changes the id seen through
     * Identifiable.
     */
    override val id: String?
        get() = restaurantId
}
