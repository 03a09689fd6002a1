/*
 * Holds the data for one richer image-text snippet, which Gson deserializes from the keys named in
 * each SerializedName, with a nested TopContainerData for the header block. The title, both
 * subtitles, the click action and the secondary click actions override inherited declarations so
 * shared snippet code can read them, while the other fields stay private to this class. Rating
 * snippets, the media carousel and the tags arrive as JSON arrays and stay null when their key is
 * absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import java.io.Serializable

/**
 * As a data class, equals and hashCode cover all fourteen constructor properties, private ones
 * included, so two items that differ only in bottomTags compare unequal.
 */
data class V3ImageTextSnippetDataType40(
    @SerializedName("top_container") @Expose private val topContainerData: TopContainerData? = null,
    @SerializedName("top_title") @Expose private val topTitle: TextData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose private val subtitle3Data: TextData? = null,
    @SerializedName("image") @Expose private val imageData: ImageData? = null,
    @SerializedName("rating_snippets") @Expose private val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("media_carousel") @Expose private val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("bg_gradient") @Expose private val bgGradient: GradientColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("top_tags") @Expose private val topTags: List<TagData>? = null,
    @SerializedName("bottom_tags") @Expose private val bottomTags: List<TagData>? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), ActionDataProvider, RecyclerItemData, RvHelperMarker {

    /**
     * Header model read from the "top_container" object. It implements Serializable itself, so
     * Java serialization of this nested value does not rely on the outer class declaring it.
     */
    data class TopContainerData(
        @SerializedName("title") @Expose private val titleData: TextData? = null,
        @SerializedName("bg_gradient") @Expose private val bgGradient: GradientColorData? = null,
        @SerializedName("separator") @Expose private val separator: SnippetConfigSeparator? = null
    ) : Serializable
}
