/*
 * Describes the lower block of the type-27 snippet: a title, a subtitle and a list of rating
 * snippets, each filled from the JSON key in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * titleData and subtitleData implement the BackgroundStyled members directly as constructor
 * properties, so no getter bodies are needed.
 */
data class BottomContainer(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("rating_snippets") @Expose val ratingData: List<RatingSnippetItemData>? = null,
) : Serializable, BackgroundStyled {


}
