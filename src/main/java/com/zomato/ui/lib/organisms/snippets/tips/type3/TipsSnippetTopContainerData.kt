/*
 * Holds the top_container block of TipsSnippetDataType3: title, image, two subtitles and a right
 * icon, all nullable and read from their JSON keys.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * shouldSkipTextWrap is a nullable Boolean that defaults to false, so an absent key gives false
 * while an explicit null in the JSON leaves null.
 */
data class TipsSnippetTopContainerData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
        @Expose @SerializedName("should_skip_text_wrap") val shouldSkipTextWrap: Boolean? = false,
        @Expose @SerializedName("right_icon") val rightIconData: IconData? = null
) : Serializable
