/*
 * Pairs a title with a subtitle from the "title" and "subtitle" keys; the type-42 snippet data
 * holds a list of these as its vertical subtitles.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class VerticalSubtitles(

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null

) : Serializable
