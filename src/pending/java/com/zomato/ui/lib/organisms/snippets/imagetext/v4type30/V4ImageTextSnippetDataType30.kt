/*
 * Holds the data for one image-text list item, with top and bottom subtitle lists, rating items,
 * two images, a bottom title, a corner tag and click actions. The annotated fields are filled from
 * the JSON keys named in their SerializedName annotations. The fields without annotations,
 * bottomRatingDummyData, bottomVerticalSubtitleLayoutDummyHeight, ratingSize,
 * shouldRemoveStateListAnimator, secondaryClickActions, layoutConfigData and
 * extraHorizontalSpacing, are set from code. Getters overriding the implemented interfaces expose
 * the private id, the animator flag, the spacing and the rating size.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ExtraHorizontalSpacingProvider
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.IconTagData

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments and any
 * unset nullable field stays null.
 */
data class V4ImageTextSnippetDataType30(
    @Expose @SerializedName("top_vertical_subtitles") val topVerticalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("top_rating_snippets") val ratingData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("bottom_title") val bottomTitle: TextData? = null,
    @Expose @SerializedName("bottom_vertical_subtitles") val bottomVerticalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("bottom_right_tag") val bottomRightTag: IconTagData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("elevation") private val elevation: Int? = null,
    @Expose @SerializedName("rating_snippet") val bottomRatingData: RatingSnippetItemData? = null,
    var bottomRatingDummyData: RatingSnippetItemData? = null,
    var bottomVerticalSubtitleLayoutDummyHeight: Int? = null,
    private var ratingSize: String = RATING_DIMEN_TYPES.Companion.getDefaultRatingSize(),
    private var shouldRemoveStateListAnimator: Boolean = true,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfigData: LayoutConfigData? = null,
    private var extraHorizontalSpacing: Int? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, RvInteractiveItem, BackgroundColorable,
    Identifiable, ExtraHorizontalSpacingProvider, SnippetDataProvider {

    // Returns the private id, which stays null unless an id was supplied.
    override fun getId() = id

    // Declared nullable by the override, but the backing field is a non-null Boolean that starts
    // as true, so this never returns null.
    override fun getShouldRemoveStateListAnimator(): Boolean? = shouldRemoveStateListAnimator

    // This is the only member in this class that changes shouldRemoveStateListAnimator after
    // construction.
    override fun setShouldRemoveStateListAnimator(shouldRemove: Boolean) {
        shouldRemoveStateListAnimator = shouldRemove
    }

    // No member of this class assigns extraHorizontalSpacing, so it returns the constructor value,
    // which defaults to null.
    override fun getExtraHorizontalSpacing(): Int? = extraHorizontalSpacing

    // Starts at the default from RATING_DIMEN_TYPES, and no member of this class changes it, so it
    // keeps its constructor value.
    override fun getRatingSize(): String = ratingSize
}
