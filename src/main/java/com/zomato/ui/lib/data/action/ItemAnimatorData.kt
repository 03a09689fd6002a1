/*
 * Holds Gson-mapped, Serializable settings for an item animation: a duration, an AnimatorType and
 * a scroll offset. scrollOffset defaults to 0.9F when the constructor is called without it.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.AnimatorType
import java.io.Serializable

data class ItemAnimatorData(
    @SerializedName("duration")
    @Expose
    val duration: Long? = null,
    @SerializedName("type")
    @Expose
    val type: AnimatorType? = null,
    @SerializedName("scroll_offset")
    @Expose
    val scrollOffset: Float? = 0.9F) : Serializable
