/*
 * Serializable holder for an animation's delay and duration. Both are nullable Long values read
 * from JSON keys.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AnimationConfig (
    @Expose
    @SerializedName("delay")
    private var delay: Long? = null,
    @Expose
    @SerializedName("duration")
    private var duration: Long? = null
) : Serializable
