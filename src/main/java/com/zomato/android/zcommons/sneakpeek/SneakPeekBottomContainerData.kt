/*
 * Describes the strip along the bottom of a sneak peek card: a gradient background and up to two
 * CustomTagData tags, each null when its key is missing.
 */
package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

data class SneakPeekBottomContainerData(
    @Expose @SerializedName("bg_gradient") val bgGradientColorData: GradientColorData? = null,
    @Expose @SerializedName("tag1") val tag1Data: CustomTagData? = null,
    @Expose @SerializedName("tag2") val tag2Data: CustomTagData? = null
) : Serializable
