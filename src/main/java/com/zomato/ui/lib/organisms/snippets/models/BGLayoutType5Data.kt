/*
 * Holds a Lottie animation, read into ImageData from the lottie key, with a delay.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * shouldPlayLottie has no JSON key and is a var, so it is changed after parsing.
 */
data class BGLayoutType5Data(
    @Expose @SerializedName("lottie") val image: ImageData? = null,
    @Expose @SerializedName("delay") val delay: Long? = null,
    var shouldPlayLottie: Boolean? = null,
) : HeaderFooterUtilsData()
