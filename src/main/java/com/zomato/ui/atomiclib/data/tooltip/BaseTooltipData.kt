/*
 * Shared base for tooltip payloads that Gson fills from JSON. Each exposed field maps one key and
 * is read through a getter; direction, colours, border, icon, shadow and actions stay null when
 * their key is absent. Subclasses inherit tracking data and the id and bgColor properties required
 * by Identifiable and BackgroundColorable. Two spacing configs sit beside the parsed fields:
 * callers may replace the active one through setLayoutConfig, while the default copy stays fixed.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

abstract class BaseTooltipData : BaseTrackingData(), BackgroundColorable, Identifiable {
    @Expose
    @SerializedName("direction")
    private var direction: ZTooltipDataContainer.Position? = null

    @Expose
    @SerializedName("click_action")
    private var clickAction: ActionItemData? = null

    @Expose
    @SerializedName("impression_action")
    private var impressionAction: ActionItemData? = null

    @Expose
    @SerializedName("auto_dismiss_delay")
    private var autoDismissDelay: Long? = null

    /**
     * Either "radius" or "corner_radius" in the JSON fills this field.
     */
    @Expose
    @SerializedName("radius", alternate = ["corner_radius"])
    private var cornerRadius: Float? = null

    @Expose
    @SerializedName("show_anchor")
    private var showAnchor: Boolean? = null

    @Expose
    @SerializedName("id")
    override var id: String? = null

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    @Expose
    @SerializedName("shadow_color")
    private var shadowColor: ColorData? = null

    @Expose
    @SerializedName("shadow_offset_y")
    private var shadowOffsetY: Float? = null

    @Expose
    @SerializedName("border_color")
    private var borderColor: ColorData? = null

    @Expose
    @SerializedName("right_icon")
    private var rightIcon: IconData? = null

    @Expose
    @SerializedName("border")
    private var border: Border? = null

    /**
     * Unlike the other private parsed fields, show_anchor can be overwritten after parsing.
     */
    fun setShowAnchor(showAnchor: Boolean?) {
        this.showAnchor = showAnchor
    }

    private var layoutConfig = LayoutConfigData (
        0, 0, 0, 0,
        AtomicConstants.baseSpacing,
        AtomicConstants.baseSpacing,
        AtomicConstants.tooltipVerticalSpacing,
        AtomicConstants.tooltipVerticalSpacing,
        0, 0
    )

    private var defaultLayoutConfig = LayoutConfigData (
        0, 0, 0, 0,
        AtomicConstants.baseSpacing,
        AtomicConstants.baseSpacing,
        AtomicConstants.baseSpacing,
        AtomicConstants.baseSpacing,
        0, 0
    )

    /**
     * Replaces only the active config, so getDefaultLayoutConfig still returns the all-baseSpacing
     * copy that callers can fall back to.
     */
    fun setLayoutConfig(data: LayoutConfigData) {
        layoutConfig = data
    }

    /**
     * Open so that subclasses can supply a click action other than the parsed click_action.
     */
    open fun getClickAction() = clickAction

    fun getDirection() = direction

    fun getLayoutConfig() = layoutConfig

    fun getCornerRadius() = cornerRadius

    fun getRightIcon() = rightIcon

    fun getShadowColor() = shadowColor

    fun getShadowOffsetY() = shadowOffsetY

    fun getShowAnchor() = showAnchor

    fun getBorder() = border

    fun getBorderColor() = borderColor

    fun getDefaultLayoutConfig() = defaultLayoutConfig
}
