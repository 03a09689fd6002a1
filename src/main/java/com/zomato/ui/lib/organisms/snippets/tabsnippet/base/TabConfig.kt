/*
 * Holds the display and behaviour settings for a tab rail: Gson fills it from the JSON keys named
 * in the @SerializedName annotations, and it is marked Serializable so it can be written with Java
 * serialization. Annotated properties take server values, while the unannotated ones have no JSON
 * key and are set in code, many of them as vars. Because this is a plain class rather than a data
 * class, equals, hashCode and toString are written by hand. All three must be updated together
 * whenever a property is added, or two configs that differ only in the new property will compare
 * equal.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.FontData
import java.io.Serializable

class TabConfig(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("dont_propagate_filters")
    val dontPropagateFilters: Boolean? = null,
    @Expose
    @SerializedName("tab_indicator_color")
    val indicatorColor: ColorData? = null,
    @Expose
    @SerializedName("tab_mode")
    val tabMode: TabIndicatorType? = null,
    @Expose
    @SerializedName("max_width")
    val maxWidth: Int? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName(alternate = ["selected_color"], value = "active_primary_color")
    val activePrimaryColor: ColorData? = null,
    @Expose
    @SerializedName(alternate = ["unselected_color"], value = "active_secondary_color")
    val activeSecondaryColor: ColorData? = null,
    @Expose
    @SerializedName("selected_border_color")
    val selectedBorderColor: ColorData? = null,
    @Expose
    @SerializedName("unselected_border_color")
    val unselectedBorderColor: ColorData? = null,
    @Expose
    @SerializedName("selected_text_color")
    val selectedTextColor: ColorData? = null,
    @Expose
    @SerializedName("unselected_text_color")
    val unselectedTextColor: ColorData? = null,
    @Expose
    @SerializedName("selected_text_font")
    val selectedTextFont: FontData? = null,
    @Expose
    @SerializedName("unselected_text_font")
    val unselectedTextFont: FontData? = null,
    @Expose
    @SerializedName("selected_subtitle_text_color")
    val selectedSubtitleTextColor: ColorData? = null,
    @Expose
    @SerializedName("unselected_subtitle_text_color")
    val unselectedSubtitleTextColor: ColorData? = null,
    @Expose
    @SerializedName("indicator_height")
    val indicatorHeight: Int? = null,
    @Expose
    @SerializedName("top_padding")
    val topPadding: Int? = null,
    @Expose
    @SerializedName("wrap_height")
    var wrapHeight: Boolean? = null,
    @Expose
    @SerializedName("alignment")
    var alignment: String? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("selected_border_width")
    val selectedBorderWidth: Int? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("border_width")
    val borderWidth: Int? = null,
    @Expose
    @SerializedName("stick_on_top")
    val shouldStickToTopOnScroll: Boolean? = null,
    @Expose
    @SerializedName("should_stick_on")
    val shouldStickOn: String? = null,
    var marginStart: Int? = null,
    var defaultMarginEnd: Int? = null,
    val marginTop: Int? = null,
    val marginBottom: Int? = null,
    var defaultPadding: Int? = null,
    var selectedTextColorID: Int? = null,
    var unSelectedTextColorID: Int? = null,
    var selectedBgColorData: ColorData? = null,
    var unselectedBgColorData: ColorData? = null,
    @Expose
    @SerializedName("tab_height")
    var tabHeight: Int? = null,
    var selectedTitleFontType: Int? = null,
    var unselectedTitleFontType: Int? = null,
    @Expose
    @SerializedName("is_full_width")
    var isFullWidth: Boolean? = null,
    var shouldNotShowTabRippleColor: Boolean? = null,
    @Expose
    @SerializedName("should_pre_curate_children")
    var shouldPreCurateChildren: Boolean? = null,
    @Expose
    @SerializedName("max_items")
    var maxItems: Int? = null,
    @Expose
    @SerializedName("section_count")
    val sectionCount: Int? = null,
    @Expose
    @SerializedName("border")
    var border: Border? = null,
    var selectedTextColorAttrID: Int? = null,
    var unselectedTextColorAttrID: Int? = null,
    @Expose
    @SerializedName("reload_data_below_tab_rail")
    val reloadDataBelowTabRail: Boolean? = null,
    @Expose
    @SerializedName("selection_animation_config")
    val selectionAnimationConfig: SelectionAnimationConfig? = null,
    @Expose
    @SerializedName("scroll_config")
    val scrollConfig: ScrollConfig? = null,
) : Serializable {
    // Compares every constructor property, including the ones set in code such as margins and
    // colour resource ids, so two configs parsed from the same JSON stop being equal once either
    // has such a field assigned. Nested colour, font, border and config objects are compared with
    // their own equals.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal without checking any field.
        if (this === other) return true
        // TabConfig is final by Kotlin default, so only TabConfig instances pass this check, which
        // keeps equals symmetric; null also returns false here.
        if (other !is TabConfig) return false

        // Kotlin's != on nullable values is null safe: two nulls count as equal, null against a
        // value does not, and otherwise the left value's equals decides. Checking stops at the
        // first difference.
        if (id != other.id) return false
        if (dontPropagateFilters != other.dontPropagateFilters) return false
        if (indicatorColor != other.indicatorColor) return false
        if (tabMode != other.tabMode) return false
        if (maxWidth != other.maxWidth) return false
        if (cornerRadius != other.cornerRadius) return false
        if (activePrimaryColor != other.activePrimaryColor) return false
        if (activeSecondaryColor != other.activeSecondaryColor) return false
        if (selectedBorderColor != other.selectedBorderColor) return false
        if (unselectedBorderColor != other.unselectedBorderColor) return false
        if (selectedTextColor != other.selectedTextColor) return false
        if (unselectedTextColor != other.unselectedTextColor) return false
        if (selectedTextFont != other.selectedTextFont) return false
        if (unselectedTextFont != other.unselectedTextFont) return false
        if (selectedSubtitleTextColor != other.selectedSubtitleTextColor) return false
        if (unselectedSubtitleTextColor != other.unselectedSubtitleTextColor) return false
        if (indicatorHeight != other.indicatorHeight) return false
        if (topPadding != other.topPadding) return false
        // wrapHeight, alignment and bgColor are vars, so the comparison uses their current values;
        // a config changed after being used as a HashMap key or set element can no longer be found
        // there.
        if (wrapHeight != other.wrapHeight) return false
        if (alignment != other.alignment) return false
        if (bgColor != other.bgColor) return false
        if (selectedBorderWidth != other.selectedBorderWidth) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false
        if (shouldStickToTopOnScroll != other.shouldStickToTopOnScroll) return false
        if (shouldStickOn != other.shouldStickOn) return false
        // marginStart through unselectedBgColorData have no JSON key, so these checks only tell
        // configs apart once code has assigned them.
        if (marginStart != other.marginStart) return false
        if (defaultMarginEnd != other.defaultMarginEnd) return false
        if (marginTop != other.marginTop) return false
        if (marginBottom != other.marginBottom) return false
        if (defaultPadding != other.defaultPadding) return false
        if (selectedTextColorID != other.selectedTextColorID) return false
        if (unSelectedTextColorID != other.unSelectedTextColorID) return false
        if (selectedBgColorData != other.selectedBgColorData) return false
        if (unselectedBgColorData != other.unselectedBgColorData) return false
        // tabHeight is a var with a JSON key, so it may hold either the parsed value or a later
        // in-code override.
        if (tabHeight != other.tabHeight) return false
        if (selectedTitleFontType != other.selectedTitleFontType) return false
        if (unselectedTitleFontType != other.unselectedTitleFontType) return false
        if (isFullWidth != other.isFullWidth) return false
        // shouldNotShowTabRippleColor has no JSON key and is only ever set in code.
        if (shouldNotShowTabRippleColor != other.shouldNotShowTabRippleColor) return false
        if (shouldPreCurateChildren != other.shouldPreCurateChildren) return false
        if (maxItems != other.maxItems) return false
        if (sectionCount != other.sectionCount) return false
        if (border != other.border) return false
        // Both colour attribute ids are set in code only, like the resource ids compared above.
        if (selectedTextColorAttrID != other.selectedTextColorAttrID) return false
        if (unselectedTextColorAttrID != other.unselectedTextColorAttrID) return false
        if (reloadDataBelowTabRail != other.reloadDataBelowTabRail) return false
        if (selectionAnimationConfig != other.selectionAnimationConfig) return false
        // scrollConfig is the last constructor property; any new property needs a matching check
        // here, a term in hashCode and an entry in toString.
        if (scrollConfig != other.scrollConfig) return false

        // Reached only when all the properties matched.
        return true
    }

    // Folds the same properties in the same order as equals into a base-31 polynomial, so equal
    // configs always produce equal hashes. Null fields contribute 0. Int overflow wraps silently,
    // which is harmless for a hash.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // Example: a null id gives 0. dontPropagateFilters = true then adds Boolean's hash 1231,
        // giving 1231. A null indicatorColor next makes it 31 * 1231 + 0 = 38161.
        result = 31 * result + (dontPropagateFilters?.hashCode() ?: 0)
        result = 31 * result + (indicatorColor?.hashCode() ?: 0)
        result = 31 * result + (tabMode?.hashCode() ?: 0)
        // A nullable Int adds its own value, so null and 0 contribute the same amount; equals
        // still tells them apart, so this only costs a possible collision.
        result = 31 * result + (maxWidth ?: 0)
        result = 31 * result + (cornerRadius ?: 0)
        result = 31 * result + (activePrimaryColor?.hashCode() ?: 0)
        result = 31 * result + (activeSecondaryColor?.hashCode() ?: 0)
        result = 31 * result + (selectedBorderColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedBorderColor?.hashCode() ?: 0)
        result = 31 * result + (selectedTextColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedTextColor?.hashCode() ?: 0)
        result = 31 * result + (selectedTextFont?.hashCode() ?: 0)
        result = 31 * result + (unselectedTextFont?.hashCode() ?: 0)
        result = 31 * result + (selectedSubtitleTextColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedSubtitleTextColor?.hashCode() ?: 0)
        result = 31 * result + (indicatorHeight ?: 0)
        result = 31 * result + (topPadding ?: 0)
        // A Boolean contributes 1231 for true, 1237 for false and 0 for null, so all three states
        // hash differently.
        result = 31 * result + (wrapHeight?.hashCode() ?: 0)
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (selectedBorderWidth ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (borderWidth ?: 0)
        result = 31 * result + (shouldStickToTopOnScroll?.hashCode() ?: 0)
        result = 31 * result + (shouldStickOn?.hashCode() ?: 0)
        // Fields set in code are included, so assigning one changes the hash of a config that may
        // already sit in a hashed collection.
        result = 31 * result + (marginStart ?: 0)
        result = 31 * result + (defaultMarginEnd ?: 0)
        result = 31 * result + (marginTop ?: 0)
        result = 31 * result + (marginBottom ?: 0)
        result = 31 * result + (defaultPadding ?: 0)
        result = 31 * result + (selectedTextColorID ?: 0)
        result = 31 * result + (unSelectedTextColorID ?: 0)
        result = 31 * result + (selectedBgColorData?.hashCode() ?: 0)
        result = 31 * result + (unselectedBgColorData?.hashCode() ?: 0)
        result = 31 * result + (tabHeight ?: 0)
        result = 31 * result + (selectedTitleFontType ?: 0)
        result = 31 * result + (unselectedTitleFontType ?: 0)
        result = 31 * result + (isFullWidth?.hashCode() ?: 0)
        result = 31 * result + (shouldNotShowTabRippleColor?.hashCode() ?: 0)
        result = 31 * result + (shouldPreCurateChildren?.hashCode() ?: 0)
        result = 31 * result + (maxItems ?: 0)
        result = 31 * result + (sectionCount ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (selectedTextColorAttrID ?: 0)
        result = 31 * result + (unselectedTextColorAttrID ?: 0)
        result = 31 * result + (reloadDataBelowTabRail?.hashCode() ?: 0)
        result = 31 * result + (selectionAnimationConfig?.hashCode() ?: 0)
        result = 31 * result + (scrollConfig?.hashCode() ?: 0)
        // Every property has been folded in by this point.
        return result
    }

    // Renders every property as name=value in declaration order for logs and debugging; nested
    // objects print through their own toString and null values print as null.
    override fun toString(): String {
        // The string is built by concatenating constant pieces, so a renamed or added property
        // must also be edited here by hand.
        return "TabConfig(id=$id, dontPropagateFilters=$dontPropagateFilters, " +
            "indicatorColor=$indicatorColor, tabMode=$tabMode, maxWidth=$maxWidth, " +
            "cornerRadius=$cornerRadius, activePrimaryColor=$activePrimaryColor, " +
            "activeSecondaryColor=$activeSecondaryColor, selectedBorderColor=$selectedBorderColor, " +
            "unselectedBorderColor=$unselectedBorderColor, selectedTextColor=$selectedTextColor, " +
            "unselectedTextColor=$unselectedTextColor, selectedTextFont=$selectedTextFont, " +
            "unselectedTextFont=$unselectedTextFont, selectedSubtitleTextColor=$selectedSubtitleTextColor, " +
            "unselectedSubtitleTextColor=$unselectedSubtitleTextColor, indicatorHeight=$indicatorHeight, " +
            "topPadding=$topPadding, wrapHeight=$wrapHeight, alignment=$alignment, bgColor=$bgColor, " +
            "selectedBorderWidth=$selectedBorderWidth, borderColor=$borderColor, " +
            "borderWidth=$borderWidth, shouldStickToTopOnScroll=$shouldStickToTopOnScroll, shouldStickOn=$shouldStickOn, " +
            "marginStart=$marginStart, defaultMarginEnd=$defaultMarginEnd, marginTop=$marginTop, " +
            "marginBottom=$marginBottom, defaultPadding=$defaultPadding, selectedTextColorID=$selectedTextColorID, " +
            "unSelectedTextColorID=$unSelectedTextColorID, selectedBgColorData=$selectedBgColorData, " +
            "unselectedBgColorData=$unselectedBgColorData, tabHeight=$tabHeight, " +
            "selectedTitleFontType=$selectedTitleFontType, unselectedTitleFontType=$unselectedTitleFontType, " +
            "isFullWidth=$isFullWidth, shouldNotShowTabRippleColor=$shouldNotShowTabRippleColor, " +
            "shouldPreCurateChildren=$shouldPreCurateChildren, maxItems=$maxItems, " +
            "sectionCount=$sectionCount, border=$border, selectedTextColorAttrID=$selectedTextColorAttrID, " +
            "unselectedTextColorAttrID=$unselectedTextColorAttrID, reloadDataBelowTabRail=$reloadDataBelowTabRail, " +
            "selectionAnimationConfig=$selectionAnimationConfig, scrollConfig=$scrollConfig)"
    }
}
