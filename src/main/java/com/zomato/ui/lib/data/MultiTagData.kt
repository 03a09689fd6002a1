/*
 * Gson-mapped group of tags read from items, with an optional delimiter icon and an orientation
 * string, usable as a RecyclerItemData. The orientation is free text and is compared exactly as
 * given.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class MultiTagData(
    @Expose
    @SerializedName("delimiter")
    val delimiter: IconData? = null,
    @Expose
    @SerializedName("items")
    val tagDataList: List<TagData>? = null,
    @Expose
    @SerializedName("orientation")
    val orientation: String? = null
) : RecyclerItemData {
    /**
     * tagDataList uses List equality. The same tags in another order are unequal, and so are a
     * null list and an empty one. Each element match depends on TagData's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiTagData) return false

        if (delimiter != other.delimiter) return false
        if (tagDataList != other.tagDataList) return false
        if (orientation != other.orientation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = delimiter?.hashCode() ?: 0
        result = 31 * result + (tagDataList?.hashCode() ?: 0)
        result = 31 * result + (orientation?.hashCode() ?: 0)
        return result
    }

    /**
     * The delimiter is printed under the label iconData.
     */
    override fun toString(): String {
        return "MultiTagData(iconData=$delimiter, tagDataList=$tagDataList, orientation=$orientation)"
    }
}
