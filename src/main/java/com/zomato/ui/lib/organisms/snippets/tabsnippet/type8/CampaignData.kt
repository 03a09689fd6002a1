/*
 * Holds campaign animation settings that Gson reads from JSON: a start delay, session limits, halt
 * duration, expansion factor and nested expanded and collapsed states.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so absent JSON keys stay null; states also accepts
 * the singular key animation_state.
 */
data class CampaignData(
    @SerializedName("delay")
    @Expose
    val startDelay: Long? = null,
    @SerializedName("total_sessions")
    @Expose
    val maxSessionCount: Int? = null,
    @SerializedName("animation_per_session")
    @Expose
    val animationPerSession: Int? = null,
    @SerializedName("halt_duration")
    @Expose
    val haltDuration: Long? = null,
    @SerializedName("expansion_factor")
    @Expose
    val expansionFactor: Float? = null,
    @SerializedName("animation_states", alternate = ["animation_state"])
    @Expose
    val states: CampaignStateInfo? = null
) : Serializable
