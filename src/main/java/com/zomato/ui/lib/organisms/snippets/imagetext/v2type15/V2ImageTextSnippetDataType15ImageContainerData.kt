/*
 * Describes a group of images with animation settings read from JSON, alongside two counters kept
 * only in memory.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The two vars have no Expose annotation. The play count starts at 0, and the position starts at
 * Int.MIN_VALUE, a value no list index can take.
 */
data class V2ImageTextSnippetDataType15ImageContainerData(
    @Expose
    @SerializedName("images")
    val images: List<ImageData>? = null,
    @Expose
    @SerializedName("animation_duration")
    val animationDuration: Long? = 0L,
    @Expose
    @SerializedName("repeat_count")
    val repeatCount: Int? = null,
    @Expose
    @SerializedName("should_animate")
    val shouldAnimate: Boolean? = false,
    var animationPlayedCurrentCount: Int = 0,
    var animationCurrentImagePosition: Int = Int.MIN_VALUE,
) : Serializable
