/*
 * Describes a restaurant card parsed from JSON: image, title, subtitle and rating snippets are
 * private, while vertical subtitles and the click action are exposed through
 * VerticalSubtitlesProvider and ClickActionProvider so shared code can read them through those
 * interfaces. As a data class, its equality and copy cover all six constructor fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.vtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * The four private properties get no public getters, so outside code reaches only
 * verticalSubtitles and clickAction.
 */
data class V2RestaurantCardDataType2(
    @Expose @SerializedName("top_image") private val image: ImageData? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose @SerializedName("rating_snippets") private val ratingSnippets: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null
) : BaseSnippetData(), VerticalSubtitlesProvider, ClickActionProvider, RecyclerItemData {

}
