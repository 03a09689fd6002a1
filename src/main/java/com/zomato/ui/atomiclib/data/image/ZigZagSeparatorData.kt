/*
 * Gson model for a zigzag separator: a float radius plus an integer width and height, all null
 * when missing from the JSON.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZigZagSeparatorData(
    @Expose @SerializedName("radius") val radius: Float? = null,
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("height") val height: Int? = null,
) : Serializable
