/*
 * Holds timing and toggle settings for a curtain, read by Gson. These are the entry and exit
 * animation durations, an auto-dismiss time, and flags that pause a banner animation, disable
 * animation or disable auto-dismiss.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the payload means unset.
 */
data class CurtainConfig (
    @SerializedName("entry_animation_duration") @Expose private val entryAnimationDuration: Long? = null,
    @SerializedName("exit_animation_duration") @Expose private val exitAnimationDuration: Long? = null,
    @SerializedName("should_pause_banner_v2_animation") @Expose private val shouldPauseBannerAnimation: Boolean? = null,
    @SerializedName("disable_animation") @Expose private val disableAnimation: Boolean? = null,
    @SerializedName("disable_auto_dismiss") @Expose private val disableAutoDismiss: Boolean? = null,
    @SerializedName("auto_dismiss_time") @Expose private val autoDismissTime: Long? = null,
): Serializable
