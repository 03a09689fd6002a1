/*
 * Carries an id, a header, a background colour and a section layout config, read by Gson and kept
 * Serializable so the whole object can be passed along. Equality and hashing cover all four
 * properties. config is compared through the twenty-field equals of SectionConfig.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

class ShowMoreV2FiltersActionData(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("header")
    @Expose
    val header: Header? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("config")
    @Expose
    val config: SectionConfig? = null
    ) : Identifiable, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMoreV2FiltersActionData) return false

        if (id != other.id) return false
        if (header != other.header) return false
        if (bgColor != other.bgColor) return false
        if (config != other.config) return false

        return true
    }

    /**
     * Chains the four hashes with 31, using 0 for null. Changing a var inside config, such as
     * isSelected, also changes this hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (config?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShowMoreV2FiltersActionData(id=$id, header=$header, bgColor=$bgColor, config=$config)"
    }
}
