/*
 * Holds the optional title text and background gradient of a top section, read from the JSON keys
 * title and bg_gradient; either may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_gradient") @Expose val gradientColorData: GradientColorData? = null
) : Serializable
