package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ConnectingLink
import java.io.Serializable

/**
 * A page's timeline stepper: its steps and the links between them, the step size and spacing (in
 * pixels; null or 0 leaves them to the view), and the step count reached, whose link animates.
 */
open class TimelineStepperData(
    @Expose
    @SerializedName("steps")
    var steps: List<TimelineStepData>? = null,
    @Expose
    @SerializedName("connecting_links")
    var connectingLinks: List<ConnectingLink>? = null,
    @Expose
    @SerializedName("progress_step_count")
    var progressStepCount: Int? = null,
    @Expose
    @SerializedName("item_size")
    var itemSize: Int? = null,
    @Expose
    @SerializedName("fixed_spacing")
    var fixedSpacing: Int? = null,
    @Expose
    @SerializedName("is_left_margin_enabled")
    var isLeftMarginEnabled: Boolean = false,
    @Expose
    @SerializedName("left_margin")
    var leftMargin: Int? = null,
    @Expose
    @SerializedName("animation_duration")
    var animationDuration: Long? = null,
    @Expose
    @SerializedName("animation_delay")
    var animationDelay: Long? = null,
) : Serializable
