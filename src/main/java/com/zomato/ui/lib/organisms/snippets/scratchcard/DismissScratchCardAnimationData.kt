/*
 * Carries the dismiss animation settings for a scratch card, filled by Gson from the JSON keys
 * named in each SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only finalYCoordinate and shouldAnimate are public; finalAlpha defaults to 0f and shouldAnimate
 * to false rather than null.
 */
data class DismissScratchCardAnimationData(

    @SerializedName("duration")
    @Expose
    private var duration: Long? = null,

    @SerializedName("final_x")
    @Expose
    private val finalXCoordinate: Float? = null,

    @SerializedName("final_y")
    @Expose
    val finalYCoordinate: Float? = null,

    @SerializedName("final_alpha")
    @Expose
    private val finalAlpha: Float? = 0f,

    @SerializedName("should_animate")
    @Expose
    val shouldAnimate: Boolean? = false

) : Serializable {

}
