/*
 * Describes the boxed middle section of a type-10 snippet, read from JSON by Gson: its background,
 * corner radius, border and a list of text-and-tag rows.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import java.io.Serializable

/**
 * cornerRadius is a var, so it can be changed after parsing.
 */
data class MiddleContainer(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    @Expose
    @SerializedName("items")
    val items: List<MiddleContainerItem>? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("border_width")
    val borderWidth: Int? = null
) : Serializable, CountProvider
