/*
 * Gson-mapped shimmer settings: count, duration and colour, all nullable and settable after
 * parsing. As a Serializable data class, it gets value-based equals and copy.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShimmerData(
    @SerializedName("count")
    @Expose
    var count: Int? = null,
    @SerializedName("duration")
    @Expose
    var duration: Long? = null,
    @SerializedName("color")
    @Expose
    var color: ColorData? = null
) : Serializable
