/*
 * Holds the look and content of one tooltip box as Gson reads it from JSON, with each field
 * optional and null by default. TooltipSnippetType3 uses it to color, round and fill the box and
 * to place its pointer triangle.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * centerPoint is read in dp from the container's left edge; a null centerPoint falls back to 24
 * dp, and a null cornerRadius falls back to a dimension resource.
 */
data class TooltipContainerData(

    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColorData: ColorData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName("center_point")
    val centerPoint: Double? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null

) : BaseTrackingData(), Serializable
