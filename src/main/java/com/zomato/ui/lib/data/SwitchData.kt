package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The two texts of a two-way switch, left then right, and the side selected first (1 is the right). */
data class SwitchData(
    @Expose @SerializedName("data") val data: List<TextData>? = null,
    @Expose @SerializedName("default_selection") val defaultSelection: Int? = null
) : Serializable
