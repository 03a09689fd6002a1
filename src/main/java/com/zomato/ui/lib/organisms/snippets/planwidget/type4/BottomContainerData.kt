/*
 * Describes a bottom container with a title, right button, gradient, left image and tooltip,
 * parsed by Gson. Every field is private and defaults to null, so an absent JSON key leaves that
 * field null.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.io.Serializable

data class BottomContainerData(
    @SerializedName("title")
    @Expose
    private val title: TextData? = null,
    @SerializedName("right_button")
    @Expose
    private val rightButton: ButtonData? = null,
    @SerializedName("gradient")
    @Expose
    private val gradient: GradientColorData? = null,
    @SerializedName("left_image")
    @Expose
    private val leftImage: ImageData? = null,
    @SerializedName("tooltip")
    @Expose
    private val toolTipDataContainer: ZTooltipDataContainer? = null
) : Serializable
