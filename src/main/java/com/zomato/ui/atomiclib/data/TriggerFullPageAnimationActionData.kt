/*
 * Describes a full-page animation by its animation data, a maximum duration and a page id read
 * from the key "id", plus tracking fields, with all three defaulting to null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class TriggerFullPageAnimationActionData(
    @SerializedName("animation")
    @Expose
    val animationData: AnimationData? = null,
    @SerializedName("max_duration")
    @Expose
    val maxDuration: Long? = null,
    @SerializedName("id")
    @Expose
    val pageId: String? = null
) : BaseTrackingData(), Serializable
