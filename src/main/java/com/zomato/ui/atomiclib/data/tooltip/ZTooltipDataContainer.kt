/*
 * A Gson data model for one tooltip entry, holding an id, a typed payload, display config and a
 * view id. fromTooltip builds this container from a ToolTipData. It first calls setters on the
 * payload returned by getData() so the anchor shows and padding is set. It then wraps that payload
 * in a ZTooltipGenericData with a fixed type string.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

data class ZTooltipDataContainer(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("data")
    @Expose
    val tooltipData: ZTooltipGenericData? = null,
    @SerializedName("config")
    @Expose
    val config: ToolTipConfigData? = null,
    @SerializedName("view_id")
    @Expose
    private val viewId: String? = null
) : Serializable {
    enum class Position(private val value: String) {
        @SerializedName("north")
        @Expose
        NORTH("north"),

        @SerializedName("south")
        @Expose
        SOUTH("south");
    }

    companion object {
        fun fromTooltip(tooltip: ToolTipData): ZTooltipDataContainer {
            val id = tooltip.getId()
            // Shows the anchor and pads the tooltip content on all sides
            val data: BaseTooltipData? = (tooltip.getData())?.apply {
                setShowAnchor(true)
                setLayoutConfig(LayoutConfigData(
                    paddingStart = AtomicConstants.tooltipHorizontalPadding,
                    paddingEnd = AtomicConstants.tooltipHorizontalPadding,
                    paddingTop = AtomicConstants.tooltipVerticalPadding,
                    paddingBottom = AtomicConstants.tooltipVerticalPadding
                ))
            }
            // If getData() returns null, apply is skipped and the wrapper holds a null payload.
            // The type is always "tooltip_type_2", and viewId stays null.
            return ZTooltipDataContainer(id, ZTooltipGenericData("tooltip_type_2", data), tooltip.getConfig())
        }
    }
}
