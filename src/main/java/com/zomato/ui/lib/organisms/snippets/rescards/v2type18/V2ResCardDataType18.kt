/*
 * Holds the data for one restaurant card, filled by Gson from JSON whose keys are given by each
 * @SerializedName, with @Expose marking every property for Gson setups that only read exposed
 * fields. Five properties override interface members so shared list and click code can read the
 * id, title, vertical subtitles and click actions, while the rest stay private. Two nested types
 * model the result-object map and the bottom info strip. All three classes write equals, hashCode
 * and toString by hand over every constructor property, so they compare by value like data classes
 * while staying ordinary classes.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so Gson can leave out any key and a bare
 * constructor call yields an empty card. The private properties are read only by this class, which
 * in the shown code means equality, hashing and toString.
 */
class V2ResCardDataType18(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("top_tag")
    @Expose
    private val topTagData: TagData? = null,

    @SerializedName("image")
    @Expose
    private val image: ImageData? = null,

    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("corner_radius")
    @Expose
    private val cornerRadius: Int? = null,

    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("rating_snippets")
    @Expose
    private val ratingSnippetItems: List<RatingSnippetItemData>? = null,

    @SerializedName("tab_snippet")
    @Expose
    private val tabSnippet: ZV2ResCard18TabData.ZV2ResCard18TabContainer? = null,

    @SerializedName("snippet_result_object")
    @Expose
    private val snippetResponseData: SnippetResponseData? = null,

    @SerializedName("snippet_result_object_map")
    @Expose
    private val snippetResultObjectMaps: List<SnippetResultObjectMap>? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("bottom_container")
    @Expose
    private val bottomContainer: BottomContainerData? = null,

    @SerializedName("bottom_info_container")
    @Expose
    private val bottomInfoContainer: BottomInfoContainerData? = null,

    @SerializedName("header_separator")
    @Expose
    private val headerSeparator: SnippetConfigSeparatorType? = null,

    @SerializedName("bottom_separator")
    @Expose
    private val bottomSeparator: SnippetConfigSeparatorType? = null

) : InteractiveBaseSnippetData(), Serializable, VerticalSubtitlesProvider,
    Identifiable, TitleProvider, ClickActionProvider {

    // Pairs an id with an ordered list of strings taken from the "snippet_result_object_map"
    // array.
    class SnippetResultObjectMap(
        @SerializedName("id")
        @Expose
        val id: String? = null,

        @SerializedName("items")
        @Expose
        val items: List<String>? = null
    ) : Serializable {
        /**
         * Two maps are equal when both id and items match, and a null value matches only another
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SnippetResultObjectMap) return false

            if (id != other.id) return false
            // List equality is element by element in order, so the same strings in a different
            // order make the maps unequal.
            if (items != other.items) return false

            return true
        }

        /**
         * Uses the same two fields as equals, so equal maps always hash alike, and a null field
         * adds 0. For example, a null id with a null items list hashes to 0.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SnippetResultObjectMap(id=$id, items=$items)"
        }
    }

    // Describes the strip at the card's bottom: a title, an optional left icon, and background and
    // border colours.
    class BottomInfoContainerData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("left_icon")
        @Expose
        val leftIcon: IconData? = null,

        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,

        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null
    ) : Serializable {
        /**
         * Compares all four fields in order and returns false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomInfoContainerData) return false

            if (title != other.title) return false
            if (leftIcon != other.leftIcon) return false
            if (bgColor != other.bgColor) return false
            if (borderColor != other.borderColor) return false

            return true
        }

        /**
         * Each step multiplies by 31 before adding the next field, so earlier fields carry higher
         * powers. For example, if only title is set, with hash t, the result is t × 31³ = 29791t.
         * If only borderColor is set, with hash b, the result is just b. Int overflow wraps
         * around, which is harmless for hashing.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (leftIcon?.hashCode() ?: 0)
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            result = 31 * result + (borderColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BottomInfoContainerData(title=$title, leftIcon=$leftIcon, bgColor=$bgColor, borderColor=$borderColor)"
        }
    }

    // Compares the seventeen constructor properties, private ones included, and does not call the
    // superclass equals. Any new constructor property must be added here and in hashCode, or
    // equal-looking cards may be treated as different or as the same.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final unless marked open, so this check accepts only this exact type.
        if (other !is V2ResCardDataType18) return false

        if (id != other.id) return false
        if (topTagData != other.topTagData) return false
        if (image != other.image) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (clickAction != other.clickAction) return false
        if (cornerRadius != other.cornerRadius) return false
        if (bgColor != other.bgColor) return false
        if (titleData != other.titleData) return false
        if (ratingSnippetItems != other.ratingSnippetItems) return false
        if (tabSnippet != other.tabSnippet) return false
        if (snippetResponseData != other.snippetResponseData) return false
        if (snippetResultObjectMaps != other.snippetResultObjectMaps) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bottomContainer != other.bottomContainer) return false
        if (bottomInfoContainer != other.bottomInfoContainer) return false
        if (headerSeparator != other.headerSeparator) return false
        if (bottomSeparator != other.bottomSeparator) return false

        return true
    }

    // Folds the fields in the same order equals checks them, each null counting as 0. A card with
    // every field null hashes to 0.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (topTagData?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItems?.hashCode() ?: 0)
        result = 31 * result + (tabSnippet?.hashCode() ?: 0)
        result = 31 * result + (snippetResponseData?.hashCode() ?: 0)
        result = 31 * result + (snippetResultObjectMaps?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomInfoContainer?.hashCode() ?: 0)
        result = 31 * result + (headerSeparator?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        return result
    }

    // Three labels differ from the property names: ratingSnippetItems prints as
    // ratingSnippetItemData, tabSnippet as tabSnippetData and snippetResultObjectMaps as
    // snippetResultObjectMap. Search logs by these labels.
    override fun toString(): String {
        return "V2ResCardDataType18(id=$id, topTagData=$topTagData, image=$image, verticalSubtitles=$verticalSubtitles, clickAction=$clickAction, cornerRadius=$cornerRadius, bgColor=$bgColor, titleData=$titleData, ratingSnippetItemData=$ratingSnippetItems, tabSnippetData=$tabSnippet, snippetResponseData=$snippetResponseData, snippetResultObjectMap=$snippetResultObjectMaps, secondaryClickActions=$secondaryClickActions, bottomContainer=$bottomContainer, bottomInfoContainer=$bottomInfoContainer, headerSeparator=$headerSeparator, bottomSeparator=$bottomSeparator)"
    }
}
