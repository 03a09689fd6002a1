/*
 * Describes a type-14 restaurant card parsed from JSON, with each constructor parameter mapped to
 * a Gson SerializedName key. It meets the ResCardSnippetItem, VerticalSubtitlesProvider,
 * ResCardToggleProvider and RvSpanProvider contracts through plain getter overrides. Most getters
 * return a constructor value unchanged, and the rest read private body fields. After construction,
 * two pieces of state can be changed: the background colour through setBgColor and the span layout
 * config kept in helper.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.RvSpanProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardToggleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import java.io.Serializable

/**
 * helper has no JSON key and is null unless passed in here; afterwards it is read and written only
 * through getSpanLayoutConfig and setSpanLayoutConfig.
 */
class V2RestaurantCardDataType14(
    @SerializedName("title") @Expose private val title: TextData? = null,
    @SerializedName("subtitle") @Expose private val subtitle: TextData? = null,
    @SerializedName("top_tags") @Expose private val topTags: List<TagData>? = null,
    @SerializedName("image") @Expose private val image: ImageData? = null,
    @SerializedName("media_carousel") @Expose private val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("bottom_gradient") @Expose private val bottomGradient: GradientColorData? = null,
    @SerializedName("vertical_subtitles") @Expose private val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    @SerializedName("separator") @Expose private val separator: SnippetConfigSeparator? = null,
    @SerializedName("is_inactive") @Expose private val isInactive: Boolean? = null,
    @SerializedName("rating_snippets") @Expose private val ratingSnippets: List<RatingSnippetItemData>? = null,
    private var helper: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, ResCardSnippetItem, VerticalSubtitlesProvider, ResCardToggleProvider, RvHelperMarker, RvSpanProvider {

    /**
     * These body fields carry no SerializedName keys and start as null. Of them, only bgColor has
     * a setter in this class.
     */
    private var toggleButton: ToggleButtonData? = null
    private var secondaryClickActions: List<ActionItemData>? = null
    private var imageData: ImageData? = null
    private var bgColor: ColorData? = null
    private var borderColor: ColorData? = null
    private var subtitleData: TextData? = null
    private var isActive: Boolean? = null
    private var rightImageData: ImageData? = null

    override fun getTitle(): TextData? {
        return title
    }

    override fun getSubtitle(): TextData? {
        return subtitle
    }

    override fun getRightImageData(): ImageData? {
        return rightImageData
    }

    override fun getBgColor(): ColorData? {
        return bgColor
    }

    /**
     * Changes this card object in place, so every holder of the same instance sees the new colour.
     */
    override fun setBgColor(color: ColorData?) {
        bgColor = color
    }

    override fun getBorderColor(): ColorData? {
        return borderColor
    }

    override fun getImageData(): ImageData? {
        return imageData
    }

    override fun getClickAction(): ActionItemData? {
        return clickAction
    }

    override fun getSecondaryClickActions(): List<ActionItemData>? {
        return secondaryClickActions
    }

    override fun getSubtitleData(): TextData? {
        return subtitleData
    }

    override fun getToggleButtonData(): ToggleButtonData? {
        return toggleButton
    }

    /**
     * Selection is reported from isActive, a private body field, not from the is_inactive JSON
     * value. Because the two are separate, getIsSelected and getIsInactive can give unrelated
     * answers.
     */
    override fun getIsSelected(): Boolean? {
        return isActive
    }

    override fun getTopTags(): List<TagData>? {
        return topTags
    }

    override fun getRatingSnippets(): List<RatingSnippetItemData>? {
        return ratingSnippets
    }

    override fun getVerticalSubtitles(): List<VerticalSubtitleListingData>? {
        return verticalSubtitles
    }

    /**
     * Returns the parsed is_inactive value unchanged; null means the key was absent and no value
     * was passed.
     */
    override fun getIsInactive(): Boolean? {
        return isInactive
    }

    override fun getSpanLayoutConfig(): SpanLayoutConfig? {
        return helper
    }

    /**
     * Overwrites helper with the given config, including null. getSpanLayoutConfig then returns
     * exactly the last value set here or passed to the constructor.
     */
    override fun setSpanLayoutConfig(layoutConfig: SpanLayoutConfig?) {
        helper = layoutConfig
    }
}
