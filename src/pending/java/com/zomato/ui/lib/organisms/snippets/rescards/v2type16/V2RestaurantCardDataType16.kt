/*
 * Restaurant card model that Gson fills from JSON. It is made of optional section containers plus
 * a nudge, an impression action and a list of view ids for shimmer. Only id is public, overriding
 * Identifiable; every other property is private.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.utils.NudgeInfoData

import java.io.Serializable

/**
 * The title, subtitle, info and sub-info keys all map to TitleContainerData, so these four
 * sections share one JSON shape. An omitted key stays null, and the shimmer list may hold null
 * entries.
 */
data class V2RestaurantCardDataType16(
    @SerializedName("top_container") @Expose private val topContainerData: TopContainerData? = null,
    @SerializedName("title_container") @Expose private val titleContainerData: TitleContainerData? = null,
    @SerializedName("subtitle_container") @Expose private val subtitleContainerData: TitleContainerData? = null,
    @SerializedName("secondary_subtitle_container") @Expose private val secondarySubtitleContainerData: SecondarySubtitleContainerData? = null,
    @SerializedName("info_container") @Expose private val infoContainerData: TitleContainerData? = null,
    @SerializedName("sub_info_container") @Expose private val subInfoContainerData: TitleContainerData? = null,
    @SerializedName("rating_container") @Expose private val ratingContainerData: RatingContainerData? = null,
    @SerializedName("nudge_info") @Expose private val nudgeInfoData: NudgeInfoData? = null,
    @SerializedName("impression_action") @Expose private val impressionAction: ActionItemData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("show_shimmer_on_views") @Expose private val shimmerViewIds: List<String?>? = null,
) : BaseSnippetData(), Identifiable, Serializable, RecyclerItemData {
}
