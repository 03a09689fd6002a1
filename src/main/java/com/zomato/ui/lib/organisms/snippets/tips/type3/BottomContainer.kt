/*
 * Holds the colour and container animation for the bottom section of a type-3 tips snippet, read
 * from JSON keys bg_color and ui_animation, both nullable.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import java.io.Serializable

data class BottomContainer(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("ui_animation") val animationData: ContainerAnimationData? = null
) : Serializable
