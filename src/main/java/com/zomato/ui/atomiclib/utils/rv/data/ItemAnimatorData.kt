/*
 * Gson-read animator settings; scrollOffset defaults to 0.9f but stays nullable, so readers still
 * need a fallback for null.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemAnimatorData(
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("type") val type: AnimatorType? = null,
    @Expose @SerializedName("scroll_offset") val scrollOffset: Float? = 0.9f
) : Serializable
