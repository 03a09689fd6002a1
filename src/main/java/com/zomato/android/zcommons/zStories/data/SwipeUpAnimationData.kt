/*
 * Gson model that pairs a container animation and a play_percentage value with the swipe-up
 * container they apply to; each field is optional.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import java.io.Serializable

/**
 * The Kotlin name playPercentageDuration maps to the JSON key play_percentage, so the property can
 * be renamed without changing the JSON.
 */
data class SwipeUpAnimationData(
    @SerializedName("animation")
    @Expose
    val animationData: ContainerAnimationData? = null,
    @SerializedName("play_percentage")
    @Expose
    val playPercentageDuration: Int? = null,
    @SerializedName("swipe_up_container")
    @Expose
    val swipeUpContainer: SwipeUpContainerData? = null
) : Serializable
