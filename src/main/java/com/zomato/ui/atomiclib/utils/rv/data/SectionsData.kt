package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SectionsData(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("height") val height: Int? = null
) : Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var index: Int = 0

    /** The span count of the layout that holds this section, set by the page that lays it out. */
    var spanCount: Int = 1

    fun getId(): String? {
        return id
    }
}
