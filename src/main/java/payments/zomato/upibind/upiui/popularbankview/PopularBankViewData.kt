/*
 * Holds the data for one popular-bank tile, filled by Gson from JSON keys named in the
 * @SerializedName annotations and read by list and snippet code through the interfaces it
 * implements. Private fields reach readers only through getTagData, getSubtitle2Data and
 * shouldHideBorder. The min-lines, tag-style, padding and span fields have no JSON annotations and
 * are meant to be set in code. Since every constructor parameter has a default, Kotlin on the JVM
 * also emits a no-argument constructor, so those defaults hold for keys missing from the JSON.
 * Equality, hashing and toString are written by hand over all nineteen constructor properties, so
 * two instances with the same values compare equal.
 */
package payments.zomato.upibind.upiui.popularbankview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasImageData
import com.zomato.ui.atomiclib.data.interfaces.HasTagData
import com.zomato.ui.atomiclib.data.interfaces.HasTitleAndSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import payments.zomato.upibind.Dimens
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * removeElevation is read from "remove_elevation" and also accepts "should_hide_shadow" as an
 * alternate key. The three min-lines fields default to Int.MIN_VALUE, not 0.
 * titlePaddingLayoutConfigData defaults to Dimens.titlePadding on all four sides.
 */
class PopularBankViewData(
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    private val subtitle2Data: TextData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ZImageData? = null,
    @SerializedName("tag")
    @Expose
    private val tagData: TagData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("bottom_image")
    @Expose
    val bottomImageData: ZImageData? = null,

    @SerializedName(alternate = ["should_hide_shadow"], value = "remove_elevation")
    @Expose
    val removeElevation: Boolean? = null,

    @SerializedName("should_hide_border")
    @Expose
    private val removeBorder: Boolean? = null,

    @SerializedName("remove_corner_radius")
    @Expose
    val removeCornerRadius: Boolean? = null,
    var shouldTagInvisible: Boolean = true,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    var bottomTagRadiusEqualToHeight: Boolean? = null,
    var bottomTagMultiTagViewTagType: Int? = null,
    var titlePaddingLayoutConfigData: LayoutConfigData = LayoutConfigData(paddingStart = Dimens.titlePadding, paddingEnd = Dimens.titlePadding, paddingTop = Dimens.titlePadding, paddingBottom = Dimens.titlePadding),
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),
    HasTitleAndSubtitleData,
    ClickActionProvider,
    RvItemData,
    HasTagData,
    HasImageData,
    SpanSizeProvider {

    // tagData is private and is exposed only through this HasTagData override, so it cannot be
    // reassigned from outside.
    override fun getTagData(): TagData? = tagData

    // subtitle2Data is not part of HasTitleAndSubtitleData, so this plain getter is its only
    // public path.
    fun getSubtitle2Data(): TextData? = subtitle2Data

    // Returns removeBorder unchanged, so it is null when "should_hide_border" is absent, not
    // false.
    val shouldHideBorder get() = removeBorder

    // Compares only this class's constructor properties, not state inherited from
    // InteractiveBaseSnippetData. Because several compared fields are var, changing one after the
    // object is stored in a hash-based set or map changes its equality and hash.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check means an instance of a subclass with equal fields also compares equal.
        if (other !is PopularBankViewData) return false

        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (tagData != other.tagData) return false
        if (clickAction != other.clickAction) return false
        if (bottomImageData != other.bottomImageData) return false
        if (removeElevation != other.removeElevation) return false
        if (removeBorder != other.removeBorder) return false
        if (removeCornerRadius != other.removeCornerRadius) return false
        if (shouldTagInvisible != other.shouldTagInvisible) return false
        if (titleMinLines != other.titleMinLines) return false
        if (subtitleMinLines != other.subtitleMinLines) return false
        if (subtitle2MinLines != other.subtitle2MinLines) return false
        if (bottomTagRadiusEqualToHeight != other.bottomTagRadiusEqualToHeight) return false
        if (bottomTagMultiTagViewTagType != other.bottomTagMultiTagViewTagType) return false
        if (titlePaddingLayoutConfigData != other.titlePaddingLayoutConfigData) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    // Covers the same fields in the same order as equals, so equal objects hash alike. A null
    // field adds 0 and shouldTagInvisible adds 1 or 0. The Int fields are added directly and the
    // sums wrap on overflow, for example 31 * result + Int.MIN_VALUE when a min-lines field is
    // left at its default.
    override fun hashCode(): Int {
        var result = subtitleData?.hashCode() ?: 0
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bottomImageData?.hashCode() ?: 0)
        result = 31 * result + (removeElevation?.hashCode() ?: 0)
        result = 31 * result + (removeBorder?.hashCode() ?: 0)
        result = 31 * result + (removeCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (if (shouldTagInvisible) 1 else 0)
        result = 31 * result + titleMinLines
        result = 31 * result + subtitleMinLines
        result = 31 * result + subtitle2MinLines
        result = 31 * result + (bottomTagRadiusEqualToHeight?.hashCode() ?: 0)
        result = 31 * result + (bottomTagMultiTagViewTagType?.hashCode() ?: 0)
        // titlePaddingLayoutConfigData is non-null, so it needs no null fallback here.
        result = 31 * result + titlePaddingLayoutConfigData.hashCode()
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    // Labels each value by its Kotlin property name, for example removeBorder rather than the JSON
    // key should_hide_border.
    override fun toString(): String {
        return "PopularBankViewData(" +
                "subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, " +
                "titleData=$titleData, " +
                "imageData=$imageData, " +
                "tagData=$tagData, " +
                "clickAction=$clickAction, " +
                "bottomImageData=$bottomImageData, " +
                "removeElevation=$removeElevation, " +
                "removeBorder=$removeBorder, " +
                "removeCornerRadius=$removeCornerRadius, " +
                "shouldTagInvisible=$shouldTagInvisible, " +
                "titleMinLines=$titleMinLines, " +
                "subtitleMinLines=$subtitleMinLines, " +
                "subtitle2MinLines=$subtitle2MinLines, " +
                "bottomTagRadiusEqualToHeight=$bottomTagRadiusEqualToHeight, " +
                "bottomTagMultiTagViewTagType=$bottomTagMultiTagViewTagType, " +
                "titlePaddingLayoutConfigData=$titlePaddingLayoutConfigData, " +
                "spanLayoutConfig=$spanLayoutConfig, " +
                "secondaryClickActions=$secondaryClickActions" +
                ")"
    }
}
