/*
 * Describes how one filter section is laid out and styled: filter, header and layout kinds,
 * visible cards, section count, item limit, tab setup, radii, elevation, gradient and selection
 * state. Gson reads it from JSON, and it is Serializable. It also serves the RvInteractiveItem,
 * Identifiable, CountProvider and SpanSizeProvider interfaces that it implements. Equality,
 * hashing and toString are written by hand over all twenty properties, so the three must be edited
 * together whenever a property is added or removed.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

class SectionConfig(
    @SerializedName("id")
    @Expose
    override var id: String? = null,

    @SerializedName("filter_type")
    @Expose
    val filterType: String? = null,

    @SerializedName("header_type")
    @Expose
    val headerType: String? = null,

    @SerializedName("layout_type")
    @Expose
    val layoutType: String? = null,

    @SerializedName("visible_cards")
    @Expose
    val visibleCards: Float? = null,

    @SerializedName("section_count")
    @Expose
    val sectionCount: Int? = null,

    @SerializedName("max_items")
    @Expose
    val maxItems: Int? = null,

    @SerializedName("tab_config")
    @Expose
    val tabConfig: TabConfig? = null,

    @SerializedName("top_radius")
    @Expose
    override var topRadius: Float? = null,

    @SerializedName("bottom_radius")
    @Expose
    override var bottomRadius: Float? = null,

    @SerializedName("header_items")
    @Expose
    val headerItems: List<HeaderItem>? = null,

    @SerializedName("is_expanded")
    @Expose
    val isExpanded: Boolean? = null,

    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName("should_show_gradient")
    @Expose
    val shouldShowGradient: Boolean? = null,

    @SerializedName("should_ignore_decoration")
    @Expose
    val shouldIgnoreDecoration: Boolean? = null,

    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,

    var shouldPreCurateChildren: Boolean? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    var totalNumberOfRows: Int? = null
    ) : Serializable, RvInteractiveItem, Identifiable, CountProvider, SpanSizeProvider {
    // count is read directly from cornerRadius. Whatever consumes CountProvider therefore sees
    // that value, it moves whenever cornerRadius is reassigned, and a null cornerRadius gives a
    // null count.
    override val count: Int?
        get() = cornerRadius
    // Compares all twenty properties in declaration order and returns at the first mismatch.
    // Nested tabConfig, headerItems and spanLayoutConfig are compared through their own equals.
    // id, both radii, cornerRadius, isSelected and the three unannotated fields are var, so
    // changing one after the object is put in a hash set or used as a map key leaves it stored
    // under a stale hash.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionConfig) return false

        if (id != other.id) return false
        if (filterType != other.filterType) return false
        if (headerType != other.headerType) return false
        if (layoutType != other.layoutType) return false
        if (visibleCards != other.visibleCards) return false
        if (sectionCount != other.sectionCount) return false
        if (maxItems != other.maxItems) return false
        if (tabConfig != other.tabConfig) return false
        if (topRadius != other.topRadius) return false
        if (bottomRadius != other.bottomRadius) return false
        if (headerItems != other.headerItems) return false
        if (isExpanded != other.isExpanded) return false
        if (elevation != other.elevation) return false
        if (cornerRadius != other.cornerRadius) return false
        if (shouldShowGradient != other.shouldShowGradient) return false
        if (shouldIgnoreDecoration != other.shouldIgnoreDecoration) return false
        if (isSelected != other.isSelected) return false
        if (shouldPreCurateChildren != other.shouldPreCurateChildren) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (totalNumberOfRows != other.totalNumberOfRows) return false

        return true
    }

    // Folds the same twenty properties as equals with a multiply-by-31 chain, using 0 for null, so
    // equal objects hash equally. For example, if only id is set and it hashes to h, each of the
    // nineteen later steps multiplies by 31 and adds 0, giving h times 31 to the 19th power,
    // wrapped to Int.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (filterType?.hashCode() ?: 0)
        result = 31 * result + (headerType?.hashCode() ?: 0)
        result = 31 * result + (layoutType?.hashCode() ?: 0)
        result = 31 * result + (visibleCards?.hashCode() ?: 0)
        result = 31 * result + (sectionCount?.hashCode() ?: 0)
        result = 31 * result + (maxItems?.hashCode() ?: 0)
        result = 31 * result + (tabConfig?.hashCode() ?: 0)
        result = 31 * result + (topRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomRadius?.hashCode() ?: 0)
        result = 31 * result + (headerItems?.hashCode() ?: 0)
        result = 31 * result + (isExpanded?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (shouldShowGradient?.hashCode() ?: 0)
        result = 31 * result + (shouldIgnoreDecoration?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (shouldPreCurateChildren?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (totalNumberOfRows?.hashCode() ?: 0)
        return result
    }

    // Prints every property by name, so a newly added property must also be added here to show up
    // in the output.
    override fun toString(): String {
        return "SectionConfig(id=$id, filterType=$filterType, headerType=$headerType, layoutType=$layoutType, visibleCards=$visibleCards, sectionCount=$sectionCount, maxItems=$maxItems, tabConfig=$tabConfig, topRadius=$topRadius, bottomRadius=$bottomRadius, headerItems=$headerItems, isExpanded=$isExpanded, elevation=$elevation, cornerRadius=$cornerRadius, shouldShowGradient=$shouldShowGradient, shouldIgnoreDecoration=$shouldIgnoreDecoration, isSelected=$isSelected, shouldPreCurateChildren=$shouldPreCurateChildren, spanLayoutConfig=$spanLayoutConfig, totalNumberOfRows=$totalNumberOfRows)"
    }
}
