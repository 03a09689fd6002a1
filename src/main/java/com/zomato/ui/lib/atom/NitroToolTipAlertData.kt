/*
 * Extends alert data with dismiss-icon, position, animation, shimmer and border settings, and can
 * also act as an interactive recycler list item. Gson fills the private fields from the snake_case
 * keys named on each annotation. Every field starts null, so a key missing from the JSON stays
 * null instead of taking a default.
 */
package com.zomato.ui.lib.atom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

class NitroToolTipAlertData: AlertData(), RecyclerItemData, RvInteractiveItem {
    /**
     * These override inherited radius properties and stay null until something assigns them.
     */
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null

    @SerializedName("should_show_dismiss_icon")
    @Expose
    private var showDismissIcon: Boolean? = null

    @SerializedName("tooltip_position")
    @Expose
    private var tooltipPosition: String? = null

    @SerializedName("should_show_animation")
    @Expose
    private var showAnimation: Boolean? = null

    @SerializedName("animation_repeat_count")
    @Expose
    private var animationRepeatCount: Int? = null

    @SerializedName("shimmer_color")
    @Expose
    private var shimmerColor: GradientColorData? = null

    @SerializedName("border_color")
    @Expose
    private var borderColor: ColorData? = null

    @SerializedName("border_width")
    @Expose
    private var borderWidth: Float? = null

}
