package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One row of a card's vertical subtitles: VerticalSubtitleView shows the first of its texts, and
 * the payment curators measure all of them joined.
 */
data class VerticalSubtitleListingData(
    @SerializedName("texts")
    @Expose
    val texts: List<TextData?>? = null
) : Serializable
