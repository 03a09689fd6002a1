/*
 * Holds a duration and a list of TextDataWithPadding read from content_array; the list itself and
 * each item in it may be null.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextContainerData(
    @SerializedName("duration")
    @Expose
    val duration: Double? = null,
    @SerializedName("content_array")
    @Expose
    val content: List<TextDataWithPadding?>? = null
) : Serializable
