/*
 * Holds the Gson-mapped bottom section of an order history type 2 snippet: up to four subtitles,
 * buttons, a rating container, a separator, a gradient and an icon for the fourth subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasTitleAndSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The JSON key subtitle1 fills subtitleData, which together with titleData meets
 * HasTitleAndSubtitleData; every field defaults to null, so a key absent from the JSON leaves its
 * field null.
 */
data class OrderHistorySnippetType2BottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("buttons") val buttons: List<ButtonData>? = null,
    @Expose @SerializedName("rating_container") val ratingContainer: OrderHistoryType2RatingContainer? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("subtitle4") val subTitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle4_icon") val subtitle4IconData: IconData? = null,
) : HasTitleAndSubtitleData,
    Serializable
