package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One section of a filter container's "filter_sections": a titled group of filter pills drawn on
 * one background.
 */
data class FilterItemGroup(
    @Expose @SerializedName("id")
    val id: String? = null,

    @Expose @SerializedName("title")
    val title: TextData? = null,

    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose @SerializedName("filters")
    val items: List<FilterObject.FilterItem>? = null
) : Serializable
