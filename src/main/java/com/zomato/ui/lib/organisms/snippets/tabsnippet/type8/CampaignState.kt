/*
 * Describes one campaign animation state, pairing a duration with a Lottie image read by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Either field stays null when its JSON key is missing.
 */
data class CampaignState(
    @SerializedName("duration")
    @Expose
    val duration: Long? = null,
    @SerializedName("lottie")
    @Expose
    val lottie: ImageData? = null
) : Serializable
