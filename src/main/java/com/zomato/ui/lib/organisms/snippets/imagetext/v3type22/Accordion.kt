/*
 * Holds one accordion's data as Gson parses it: a title, a suffix icon, an expansion flag and
 * SubtitleList rows, each read from the JSON key named in its @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * isExpanded is the only var, so the open or closed state can be changed after parsing; null means
 * the JSON did not set it.
 */
data class Accordion(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,

    @SerializedName("subtitles_list")
    @Expose
    val subtitlesList: List<SubtitleList>? = null,

    @SerializedName("suffix_icon")
    @Expose
    val suffixIcon: IconData? = null


) : BaseTrackingData(), Serializable
