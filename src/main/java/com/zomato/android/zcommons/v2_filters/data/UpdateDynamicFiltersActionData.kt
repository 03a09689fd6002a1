/*
 * Gson-mapped, serializable payload that names a parent modal by key and carries one FilterInfo
 * and an update type string. Equality, hashing and printing are written out by hand over those
 * same three fields.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import java.io.Serializable

data class UpdateDynamicFiltersActionData(
    @Expose
    @SerializedName("parent_v2_modal_key")
    val parentV2ModalKey:String? = null,
    @Expose
    @SerializedName("filter_info")
    val filterInfo: SearchData.FilterInfo? = null,
    @Expose
    @SerializedName("update_type")
    val updateType:String? = null
) :Serializable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UpdateDynamicFiltersActionData) return false

        if (parentV2ModalKey != other.parentV2ModalKey) return false
        if (filterInfo != other.filterInfo) return false
        if (updateType != other.updateType) return false

        return true
    }

    /**
     * Each null field adds 0, so an instance with all three fields null hashes to 0. The fields
     * are folded with the 31 multiplier in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = parentV2ModalKey?.hashCode() ?: 0
        result = 31 * result + (filterInfo?.hashCode() ?: 0)
        result = 31 * result + (updateType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateDynamicFiltersActionData(parentV2ModalID=$parentV2ModalKey, filterInfo=$filterInfo, updateType=$updateType)"
    }


}
