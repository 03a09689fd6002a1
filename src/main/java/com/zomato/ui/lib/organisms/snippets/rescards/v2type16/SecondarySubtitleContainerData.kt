/*
 * Gson model for a secondary subtitle row made of an optional prefix image, an optional suffix
 * icon and a list of horizontal subtitle entries. The list may be null or empty, so readers must
 * handle both cases.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class SecondarySubtitleContainerData(
    @Expose
    @SerializedName("prefix_image")
    val prefixImageData: ImageData? = null,

    @Expose
    @SerializedName("suffix_icon")
    val suffixIconData: IconData? = null,

    @Expose
    @SerializedName("horizontal_subtitles")
    val horizontalSubtitles: List<SecondarySubtitleContainerTextData>? = null
) : BaseTrackingData()
