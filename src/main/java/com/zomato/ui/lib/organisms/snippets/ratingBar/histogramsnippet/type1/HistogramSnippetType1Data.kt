/*
 * Describes one histogram row: a title, a subtitle and a progress bar, which Gson reads from the
 * keys "title", "subtitle" and "progress_bar". The nested ProgressData holds the bar's fill value
 * and colors.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON leaves that part absent rather
 * than failing the parse.
 */
data class HistogramSnippetType1Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("progress_bar")
    @Expose
    val progressBarData: ProgressData? = null) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, Serializable {
    /**
     * bgColor is private, so it can be set only by the constructor or by Gson and read only inside
     * ProgressData; progressColors may be null or empty.
     */
    data class ProgressData(
        @SerializedName("progress")
        @Expose
        val progress: Int? = null,

        @SerializedName("bg_color")
        @Expose
        private val bgColor: ColorData? = null,

        @SerializedName("progress_colors")
        @Expose
        val progressColors: List<ColorData>? = null
    ): Serializable
}
