/*
 * Holds nullable settings that Gson reads from JSON; every field defaults to null, so a missing
 * key leaves that setting null for callers to handle.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdjacentCardConfig(
    @Expose @SerializedName("tilt_angle") val tiltAngle: Float? = null,
    @Expose @SerializedName("blur_radius") val blurRadius: Float? = null,
    @Expose @SerializedName("transparency") val transparency: Float? = null,
    @Expose @SerializedName("flow") val flow: String? = null
) : Serializable
