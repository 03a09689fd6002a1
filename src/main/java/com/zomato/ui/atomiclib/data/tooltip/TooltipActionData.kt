/*
 * Gson-mapped payload for an action tooltip. Title, subtitle, image and the right button are
 * public. Timing, placement and styling values are private constructor properties: delay,
 * auto-dismiss, anchor view id, background colour, icon, count, direction, corner radius and
 * anchor visibility. Because it is a data class, equals, hashCode and copy cover every constructor
 * property, the private ones included.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Direction is parsed into the Position enum of ZTooltipDataContainer. iconData, direction and
 * showAnchor are declared var, so they can be reassigned after parsing while the other properties
 * stay fixed.
 */
data class TooltipActionData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("right_button")
    @Expose
    val btn: ButtonData? = null,

    @SerializedName("delay")
    @Expose
    private val delayInSec: Int? = null,

    @SerializedName("auto_dismiss_after")
    @Expose
    private val autoDismissAfter: Int? = null,

    @SerializedName("view_id")
    @Expose
    private val viewId: String? = null,

    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,

    @SerializedName("icon")
    @Expose
    private var iconData: IconData? = null,

    @SerializedName("tooltip_count")
    @Expose
    private val tooltipCount: Int? = null,

    @SerializedName("direction")
    @Expose
    private var direction: ZTooltipDataContainer.Position? = null,

    @SerializedName("corner_radius")
    @Expose
    private val cornerRadius: Float? = null,

    @SerializedName("show_anchor")
    @Expose
    private var showAnchor: Boolean? = null
) : Serializable
