/*
 * Carries Gson-mapped settings for a triangle shape: direction, colour, left offset and position.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class TriangleData(
    @Expose @SerializedName("direction") private val direction: String? = null,
    @Expose @SerializedName("color") val colorData: ColorData? = null,
    @Expose @SerializedName("left_offset") val leftOffset: Int? = null,
    @Expose @SerializedName("position") val position: String? = null
) : Serializable {
    /**
     * This companion object is empty. It lets companion extensions be declared as TriangleData
     * members elsewhere.
     */
    companion object
}
