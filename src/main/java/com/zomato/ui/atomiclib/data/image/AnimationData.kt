/*
 * Holds the JSON settings for one animation and tracks how often it has played. remainingRepeats
 * and getIsPlayable both compare the play counter repeatsDone with repeat and repeatCount.
 * resolveAnimation prefers a themed variant.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ThemedConfigHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * heightRatio reads either height_ratio or aspect_ratio and falls back to 1f. repeatsDone has no
 * JSON annotation and serves as the play counter.
 */
open class AnimationData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("height") @Expose var height: String? = null,
    @SerializedName("width") @Expose val width: String? = null,
    @SerializedName("image_name") @Expose val imageName: String? = null,
    @SerializedName("animate") @Expose var animate: Boolean? = true,
    @SerializedName("repeat") @Expose val repeat: Boolean? = null,
    @SerializedName("repeat_count") @Expose val repeatCount: Int? = null,
    @SerializedName(value = "height_ratio", alternate = ["aspect_ratio"]) @Expose val heightRatio: Float = 1f,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("duration_per_step") @Expose val durationPerStep: Long? = null,
    @SerializedName("fallback_image") @Expose var fallbackImage: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    var repeatsDone: Int = 0,
    @SerializedName("should_not_repeat") @Expose val shouldNotRepeat: Boolean? = null,
    @SerializedName("delay") @Expose val delay: Long? = null,
    @SerializedName("progress") @Expose var progress: Float? = null,
    @SerializedName("theme_config") @Expose override val themeConfig: List<ThemedConfigData>? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseTrackingData(), ThemedConfigHolder {

    var frameIndex = 0

    companion object {}
    /**
     * Returns the plays left when repeatCount is set, -1 for unbounded repeating and 1 when repeat
     * is false. A null repeat counts as repeating, so a repeatCount of 3 with repeatsDone 1 gives
     * 2.
     */
    val remainingRepeats: Int
        get() = when {
            repeat != false && repeatCount != null -> repeatCount.minus(repeatsDone)
            repeat != false -> -1
            else -> 1
        }

    /**
     * Needs a non-empty url. Unbounded repeating always passes. Otherwise repeatsDone must not
     * exceed repeatCount, or 1 when there is no count, so with repeat false and no count it stops
     * being playable once repeatsDone reaches 2.
     */
    fun getIsPlayable(): Boolean {
        return !url.isNullOrEmpty() &&
                (repeatCount == null && remainingRepeats == -1 || repeatsDone <= (repeatCount ?: 1))
    }

    /**
     * Falls back to this instance when there is no themed data, the data is not an AnimationData,
     * or its url is blank.
     */
    fun resolveAnimation() =
        (getThemedConfig()?.themedData as? AnimationData)
            ?.takeUnless { it.url.isNullOrBlank() }
            ?: this
}
