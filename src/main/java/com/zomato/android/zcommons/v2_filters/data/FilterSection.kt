/*
 * Holds one filter section parsed by Gson from section_id, config and data, and reports section_id
 * as its Identifiable id.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

class FilterSection(
    @Expose
    @SerializedName("section_id")
    private val sectionId: String? = null,
    @Expose
    @SerializedName("config")
    val config: SectionConfig? = null,
    @Expose
    @SerializedName("data")
    val data: SectionData? = null
) : Serializable, Identifiable {
    override val id: String?
        get() = sectionId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSection) return false

        // Two sections are equal only when id, config and data all match, so sections sharing an
        // id but differing in data are distinct.
        if (sectionId != other.sectionId) return false
        if (config != other.config) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Null fields count as 0, so a section with all three fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = sectionId?.hashCode() ?: 0
        result = 31 * result + (config?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints section_id under the label id and data under sectionData.
     */
    override fun toString(): String {
        return "FilterSection(id=$sectionId, config=$config, sectionData=$data)"
    }

}
