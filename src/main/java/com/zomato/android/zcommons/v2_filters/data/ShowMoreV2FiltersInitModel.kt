/*
 * Bundles an id, a header, a background colour, a filter item list, section content as SectionData
 * and layout as SectionConfig, all parsed by Gson. Filter items can arrive in two places, directly
 * in filterItemList and inside showMoreFilterSectionData, and both take part in equality. Because
 * the model is Serializable, the nested SectionData and SectionConfig trees must stay Serializable
 * for it to be written out.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

class ShowMoreV2FiltersInitModel(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("header")
    @Expose
    val header: Header? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("filters")
    @Expose
    val filterItemList: List<FilterObject.FilterItem>? = null,

    @SerializedName("section_data")
    @Expose
    val showMoreFilterSectionData: SectionData? = null,

    @SerializedName("config")
    @Expose
    val config: SectionConfig? = null
) : Serializable, Identifiable {

    /**
     * Equality descends into SectionData and SectionConfig, so two models match only when every
     * nested field matches, including both filter lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMoreV2FiltersInitModel) return false

        if (id != other.id) return false
        if (header != other.header) return false
        if (bgColor != other.bgColor) return false
        if (filterItemList != other.filterItemList) return false
        if (showMoreFilterSectionData != other.showMoreFilterSectionData) return false
        if (config != other.config) return false

        return true
    }

    /**
     * Uses the same six properties as equals, with 0 for null. Reassigning a mutable nested field,
     * such as cornerRadius in config or bgColor in the section data, shifts this hash, so such a
     * model should not be mutated while it is used as a key.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (filterItemList?.hashCode() ?: 0)
        result = 31 * result + (showMoreFilterSectionData?.hashCode() ?: 0)
        result = 31 * result + (config?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested values print through their own toString, so the output can be long when the section
     * data and config are filled in.
     */
    override fun toString(): String {
        return "ShowMoreV2FiltersInitModel(id=$id, header=$header, bgColor=$bgColor, filterItemList=$filterItemList, showMoreFilterSectionData=$showMoreFilterSectionData, config=$config)"
    }
}
