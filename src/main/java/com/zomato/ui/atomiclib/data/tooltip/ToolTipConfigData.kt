package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Holds the configuration settings for a tooltip
 */
class ToolTipConfigData(

    @Expose
    @SerializedName("session_count")
    private val sessionCount: Int? = null,

    @Expose
    @SerializedName("ttl")
    private val ttl: Long? = null,

    /**
     * Time by which tooltip display should be delayed
     */
    @Expose
    @SerializedName("delay")
    private val delay: Long? = null,

    @Expose
    @SerializedName("impression_per_session")
    private val impressionPerSession: Long? = null,

    @Expose
    @SerializedName("animation_data")
    private val animationData: TooltipAnimationData? = null,

    @Expose
    @SerializedName("alignment")
    private var alignment: Alignment? = null,

    @Expose
    @SerializedName("is_full_width")
    private var isFullWidth: Boolean? = null,

    @Expose
    @SerializedName("dismiss_on_outside_touch")
    private var dismissOnOutsideTouch: Boolean? = null,

    @Expose
    @SerializedName("show_dimming_background")
    private val showDimmingBackground: Boolean? = null,

    @Expose
    @SerializedName("anchor_view_id")
    private val anchorViewId: String? = null,
    
    @Expose
    @SerializedName("should_show_always")
    private val shouldShowAlways: Boolean? = false,

    private var displayCount: Int = 0

): Serializable{

    fun getAlignment(): ToolTipConfigData.Alignment? = alignment

    fun getAnchorViewId(): String? = anchorViewId

    /**
     * displayCount has no serialized name and starts at 0. It changes only through
     * setDisplayCount.
     */
    fun getDisplayCount(): Int = displayCount

    /**
     * Null means the payload gave no delay. The unit is whatever the caller scheduling the tooltip
     * assumes.
     */
    fun getDelay(): Long? = delay

    /**
     * Null differs from false here and in the next two getters, so callers pick the default.
     */
    fun getShowDimmingBackground(): Boolean? = showDimmingBackground

    fun getDismissOnOutsideTouch(): Boolean? = dismissOnOutsideTouch

    fun getFullWidth(): Boolean? = isFullWidth

    /**
     * Overwrites the count rather than adding to it, so callers must pass the incremented value.
     */
    fun setDisplayCount(count: Int) {
        displayCount = count
    }

    /**
     * Enum to define alignment for the tooltip popup
     */
    enum class Alignment(value: String) {
        /**
         * To show the popup on top of the view
         */
        @Expose
        @SerializedName("top")
        TOP("top"),

        /**
         * To show the popup below the view
         */
        @Expose
        @SerializedName("bottom")
        BOTTOM("bottom"),
    }

    /**
     * Data models for manipulating tooltip animation
     */
    data class TooltipAnimationData(

        /**
         * Animation duration
         */
        @Expose
        @SerializedName("duration")
        private val duration: Long? = null,

        /**
         * Total times to repeat the animation
         */
        @Expose
        @SerializedName("count")
        private val repeatCount: Long? = null
    ): Serializable
}
