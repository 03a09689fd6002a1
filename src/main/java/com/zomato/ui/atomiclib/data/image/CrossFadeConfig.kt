/*
 * Holds cross-fade settings parsed from JSON and converts them into the image loader's own
 * CrossFadeConfig.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.zomato.zimageloader.CrossFadeConfig as ZCrossFadeConfig

data class CrossFadeConfig(
    @Expose
    @SerializedName("is_enabled")
    private val isEnabled: Boolean? = null,
    @Expose
    @SerializedName("duration")
    private val duration: Int? = null,
    @Expose
    @SerializedName("is_forced")
    private val isForced: Boolean? = null,
) : Serializable {
    /**
     * Passes all three values through unchanged, nulls included, in the order enabled, duration,
     * forced.
     */
    fun toZImageLoaderConfig(): ZCrossFadeConfig {
        return ZCrossFadeConfig(isEnabled, duration, isForced)
    }
}
