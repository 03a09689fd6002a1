/*
 * Holds the data for a rate-now snippet as parsed by Gson. Each @SerializedName key maps to one
 * field, and a key missing from the input leaves that field null.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * The fields are private, so outside this class they are reachable only through the generated
 * equals, hashCode and toString.
 */
data class RateNowSnippetData(
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
    @SerializedName("title") @Expose private val title: TextData? = null,
    @SerializedName("button") @Expose private val button: ButtonData? = null,
    @SerializedName("rating_label") @Expose private val ratingLabel: TextData? = null,
    @SerializedName("rating_snippets") @Expose private val ratingSnippetItemDataList: List<RatingSnippetItemData>? = null
) : Serializable
