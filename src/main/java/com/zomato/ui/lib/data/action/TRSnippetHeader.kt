/*
 * Gson model for a snippet header with title and subtitle text, a background color and a corner
 * radius, all optional and private to the class.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * cornerRadius is a nullable Int with no unit fixed here; null means the JSON had no
 * "corner_radius" key, which differs from zero.
 */
data class TRSnippetHeader(
    @Expose
    @SerializedName("title")
    private val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    private val subtitleData : TextData? = null,
    @Expose
    @SerializedName("bg_color")
    private val bgColor : ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    private val cornerRadius: Int? = null) : Serializable
