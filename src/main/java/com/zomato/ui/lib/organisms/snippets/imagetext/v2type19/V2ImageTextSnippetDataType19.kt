/*
 * Holds the parsed content and display settings of one image-and-text snippet. Gson fills the
 * annotated constructor properties from their JSON keys, while the unannotated ones keep their
 * defaults until code sets them. Two small Serializable holders are nested inside: one for a list
 * of overlay images and one for a top tag with a background image and a title. All three types
 * define value equality by hand, so two instances built from the same JSON compare equal and hash
 * alike. Several properties are var, so equality and hash follow any later change to them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.DataMarker
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider as SpanWidthProvider
import com.zomato.ui.lib.DimenRes

import java.io.Serializable

/**
 * Every property is optional, and a missing JSON key leaves its constructor default.
 * removeElevation is filled from either remove_elevation or should_hide_shadow through Gson's
 * alternate names; if both keys appear, the one read last wins. The min-line fields default to
 * Int.MIN_VALUE. titlePaddingLayoutConfigData gets a new LayoutConfigData per instance, with
 * marginBottom taken from DimenRes.titleDefaultPadding. The implemented interfaces are satisfied
 * by the override properties, such as id for Identifiable and spanLayoutConfig for the span
 * provider.
 */
class V2ImageTextSnippetDataType19(

    @Expose
    @SerializedName("identifier")
    override val id: String? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("vertical_titles")
    val verticalTitles: List<TextData>? = null,

    @Expose
    @SerializedName("animation_config")
    val animationConfigData: ContainerAnimationConfig? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("tag")
    override val tagData: TagData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("bottom_image")
    val bottomImageData: ImageData? = null,

    @Expose
    @SerializedName("remove_elevation", alternate = ["should_hide_shadow"])
    val removeElevation: Boolean? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("should_hide_border")
    val removeBorder: Boolean? = null,

    @Expose
    @SerializedName("remove_corner_radius")
    val removeCornerRadius: Boolean? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName("elevation")
    val elevation: Int? = null,

    @Expose
    @SerializedName("overlay_container")
    val overlayContainerData: OverlayContainerData? = null,

    @Expose
    @SerializedName("top_tag_container")
    val topTagContainerData: TopTagContainer? = null,

    @Expose
    @SerializedName("border")
    override var border: Border? = null,

    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean? = null,

    var shouldTagInvisible: Boolean = true,

    var titleMinLines: Int = Int.MIN_VALUE,

    var subtitleMinLines: Int = Int.MIN_VALUE,

    var subtitle2MinLines: Int = Int.MIN_VALUE,

    var bottomTagRadiusEqualToHeight: Boolean? = null,

    var bottomTagMultiTagViewTagType: Int? = null,

    var titlePaddingLayoutConfigData: LayoutConfigData = LayoutConfigData(
        marginBottom = DimenRes.titleDefaultPadding
    ),

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    var maxWidthTopTagContainer: Int? = null

) : InteractiveBaseSnippetData(),
    BackgroundStyled,
    ContentHolder,
    RecyclerItemData,
    RvHelperMarker,
    BackgroundColorable,
    SecondaryActionsHolder,
    ActionDataProvider,
    SpanWidthProvider,
    DataMarker,
    Identifiable {

    // Wraps only the optional images list; images is a var, so the list can be replaced after
    // parsing.
    class OverlayContainerData(

        @Expose
        @SerializedName("images")
        var images: List<ImageData>? = null

    ) : BaseTrackingData(), Serializable {
        /**
         * Equality depends on the images list alone, compared element by element in order. Any
         * state inherited from BaseTrackingData plays no part.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OverlayContainerData) return false

            if (images != other.images) return false

            return true
        }

        override fun hashCode(): Int {
            // A null list hashes to 0, which matches equals treating two null lists as equal.
            return images?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OverlayContainerData(images=$images)"
        }

    }

    // Pairs an optional background image with an optional title. Both are val, so an instance's
    // hash stays fixed once built.
    class TopTagContainer(
        @Expose
        @SerializedName("bg_image")
        val bgImage: ImageData? = null,
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
    ): java.io.Serializable {
        /**
         * Two containers are equal only when both bgImage and title match. Null equals null for
         * each.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopTagContainer) return false

            if (bgImage != other.bgImage) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            // Null parts count as 0. For example, with bgImage null and a title hashing to 7, the
            // result is 31 * 0 + 7 = 7. With both parts null, it is 0.
            var result = bgImage?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TopTagContainer(bgImage=$bgImage, title=$title)"
        }


    }

    // Compares every constructor property, the unannotated code-set ones included. A snippet that
    // differs only in titleMinLines or isSelected is therefore unequal. Nullable fields match when
    // both sides are null.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType19) return false

        if (id != other.id) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (titleData != other.titleData) return false
        // Lists such as verticalTitles and secondaryClickActions compare by element and order.
        // Equal contents in a different order are unequal.
        if (verticalTitles != other.verticalTitles) return false
        if (animationConfigData != other.animationConfigData) return false
        if (imageData != other.imageData) return false
        if (tagData != other.tagData) return false
        if (clickAction != other.clickAction) return false
        if (bottomImageData != other.bottomImageData) return false
        if (removeElevation != other.removeElevation) return false
        if (bgColor != other.bgColor) return false
        if (removeBorder != other.removeBorder) return false
        if (removeCornerRadius != other.removeCornerRadius) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (cornerRadius != other.cornerRadius) return false
        if (elevation != other.elevation) return false
        if (overlayContainerData != other.overlayContainerData) return false
        if (topTagContainerData != other.topTagContainerData) return false
        if (border != other.border) return false
        if (isSelected != other.isSelected) return false
        // From here on, the properties carry no Gson annotations, yet they still decide equality,
        // so two objects parsed from identical JSON can differ after code sets them.
        if (shouldTagInvisible != other.shouldTagInvisible) return false
        if (titleMinLines != other.titleMinLines) return false
        if (subtitleMinLines != other.subtitleMinLines) return false
        if (subtitle2MinLines != other.subtitle2MinLines) return false
        if (bottomTagRadiusEqualToHeight != other.bottomTagRadiusEqualToHeight) return false
        if (bottomTagMultiTagViewTagType != other.bottomTagMultiTagViewTagType) return false
        if (titlePaddingLayoutConfigData != other.titlePaddingLayoutConfigData) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (maxWidthTopTagContainer != other.maxWidthTopTagContainer) return false

        return true
    }

    // Folds each property into a running value with the usual multiply-by-31 step, in the same
    // order equals checks them. Each null counts as 0. Because bgColor, border, isSelected and
    // other properties are var, changing one after storing the object in a HashSet or as a map key
    // changes its hash, and the lookup will miss.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (verticalTitles?.hashCode() ?: 0)
        result = 31 * result + (animationConfigData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bottomImageData?.hashCode() ?: 0)
        result = 31 * result + (removeElevation?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (removeBorder?.hashCode() ?: 0)
        result = 31 * result + (removeCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + (overlayContainerData?.hashCode() ?: 0)
        result = 31 * result + (topTagContainerData?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + shouldTagInvisible.hashCode()
        // The Int fields are added as they are. With the Int.MIN_VALUE default, the sum overflows
        // and wraps silently, as Kotlin Int arithmetic does, which still gives a consistent hash.
        result = 31 * result + titleMinLines
        result = 31 * result + subtitleMinLines
        result = 31 * result + subtitle2MinLines
        result = 31 * result + (bottomTagRadiusEqualToHeight?.hashCode() ?: 0)
        result = 31 * result + (bottomTagMultiTagViewTagType?.hashCode() ?: 0)
        // titlePaddingLayoutConfigData is non-null, so it needs no null check. Its hash comes from
        // LayoutConfigData's own hashCode.
        result = 31 * result + titlePaddingLayoutConfigData.hashCode()
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (maxWidthTopTagContainer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists every property in declaration order. Nested values print through their own
        // toString, so OverlayContainerData and TopTagContainer appear in their readable forms.
        return "V2ImageTextSnippetDataType19(id=$id, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, " +
            "titleData=$titleData, verticalTitles=$verticalTitles, animationConfigData=$animationConfigData, " +
            "imageData=$imageData, tagData=$tagData, clickAction=$clickAction, bottomImageData=$bottomImageData, " +
            "removeElevation=$removeElevation, bgColor=$bgColor, removeBorder=$removeBorder, " +
            "removeCornerRadius=$removeCornerRadius, secondaryClickActions=$secondaryClickActions, " +
            "cornerRadius=$cornerRadius, elevation=$elevation, overlayContainerData=$overlayContainerData, " +
            "topTagContainerData=$topTagContainerData, border=$border, isSelected=$isSelected, " +
            "shouldTagInvisible=$shouldTagInvisible, titleMinLines=$titleMinLines, " +
            "subtitleMinLines=$subtitleMinLines, subtitle2MinLines=$subtitle2MinLines, " +
            "bottomTagRadiusEqualToHeight=$bottomTagRadiusEqualToHeight, " +
            "bottomTagMultiTagViewTagType=$bottomTagMultiTagViewTagType, " +
            "titlePaddingLayoutConfigData=$titlePaddingLayoutConfigData, spanLayoutConfig=$spanLayoutConfig, " +
            "maxWidthTopTagContainer=$maxWidthTopTagContainer)"
    }

}
