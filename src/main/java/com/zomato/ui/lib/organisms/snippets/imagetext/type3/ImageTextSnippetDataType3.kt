/*
 * Describes an image-and-text snippet with a title, two subtitles, a tag, a top image and a shadow
 * flag, mapped from JSON through @SerializedName. It also carries layout state that no JSON key
 * sets: a span configuration, minimum line counts and bottom spacing. It serves as a list item, a
 * background colour source and a span size source.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

data class ImageTextSnippetDataType3(
    @Expose @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose @SerializedName("title")
    val titleData: TextData? = null,

    @Expose @SerializedName("subtitle1")
    val subtitleData: TextData? = null,

    @Expose @SerializedName("subtitle2")
    val optionalTextData: TextData? = null,

    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose @SerializedName("tag")
    val tagData: TagData? = null,

    @Expose @SerializedName("top_image")
    val topImageData: ImageData? = null,

    @Expose @SerializedName("should_hide_shadow")
    val shouldHideShadow: Boolean? = null,

    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    var subtitleMinLines: Int = Int.MIN_VALUE,
    val titleMinLines: Int = Int.MIN_VALUE,

): InteractiveBaseSnippetData(),
    RvItemData,
    BackgroundColorProvider,
    SpanSizeProvider {
    /**
     * Declared in the body, not the constructor, so it is not part of the data class equality,
     * hashCode, copy or toString.
     */
    var bottomSpacing: Int = 0
    /**
     * Also outside the constructor, so two items that differ only in this flag still compare
     * equal.
     */
    var isBottomSpacingHidden: Boolean = false
}
