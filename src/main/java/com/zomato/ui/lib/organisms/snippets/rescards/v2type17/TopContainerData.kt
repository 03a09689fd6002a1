/*
 * Gson-mapped model for a card's top area: an optional title and its background colour.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Both fields default to null when the JSON omits them.
 */
data class TopContainerData(
    @Expose @SerializedName("title") val title : TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor :ColorData? = null
) : Serializable
