/*
 * Describes a type 6 timer snippet whose annotated fields Gson fills from JSON, while
 * countDownTimer, endTime, isCompleteActionFinished and layoutConfigData are mutable vars with no
 * JSON key. The class extends TimerType6BottomContainer and also nests one as
 * timerType6BottomContainer. It holds a Type6TimerConfigData for the digit boxes and exposes
 * snippetId as the list id. Equality and hashing span all fourteen constructor fields, so the
 * runtime timer state counts toward whether two items are equal.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.os.CountDownTimer

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.lib.data.DataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimerSnippetType6Data(
    @Expose @SerializedName("timer")
    val timerData: Type6TimerConfigData? = null,
    @Expose @SerializedName("bg_animation")
    val bgAnimation: AnimationData? = null,
    @Expose @SerializedName("bottom_container")
    val timerType6BottomContainer: TimerType6BottomContainer? = null,
    @Expose @SerializedName("should_scale_font")
    val shouldScaleFont: Boolean? = null,
    var countDownTimer: CountDownTimer? = null,
    var endTime: Long? = null,
    var isCompleteActionFinished: Boolean? = false,
    @Expose @SerializedName("should_use_own_timer")
    var shouldUseOwnTimer: Boolean? = null,
    @Expose @SerializedName("id")
    val snippetId: String? = null,
    @Expose @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("use_custom_padding")
    val useCustomPadding: Boolean? = null,
    @Expose @SerializedName("timer_type")
    val timerType: String? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : TimerType6BottomContainer(), SerializableDataMarker, RecyclerItemData, Identifiable, DataProvider, BackgroundColorable {
    /**
     * The Identifiable id is read from snippetId, the JSON "id" key, on each access, so it stays
     * null when the payload has no id.
     */
    override val id: String? get() = snippetId

    /**
     * Checks identity, then type, then each constructor field with ==. countDownTimer is an
     * Android CountDownTimer, which does not override equals, so two items match only if they
     * share the same timer instance or both have none.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerSnippetType6Data) return false

        if (timerData != other.timerData) return false
        if (bgAnimation != other.bgAnimation) return false
        if (timerType6BottomContainer != other.timerType6BottomContainer) return false
        if (shouldScaleFont != other.shouldScaleFont) return false
        if (countDownTimer != other.countDownTimer) return false
        if (endTime != other.endTime) return false
        if (isCompleteActionFinished != other.isCompleteActionFinished) return false
        if (shouldUseOwnTimer != other.shouldUseOwnTimer) return false
        if (snippetId != other.snippetId) return false
        if (gradientColorData != other.gradientColorData) return false
        if (bgColor != other.bgColor) return false
        if (useCustomPadding != other.useCustomPadding) return false
        if (timerType != other.timerType) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    /**
     * Mixes the fields in the same order as equals, using factor 31 and 0 for null, so equal items
     * hash alike. With only timerData set (hash t) and layoutConfigData of hash L, the result is
     * t*31^13 + L with Int wrap-around. Because endTime and the other vars take part, changing
     * them changes the hash.
     */
    override fun hashCode(): Int {
        var result = timerData?.hashCode() ?: 0
        result = 31 * result + (bgAnimation?.hashCode() ?: 0)
        result = 31 * result + (timerType6BottomContainer?.hashCode() ?: 0)
        result = 31 * result + (shouldScaleFont?.hashCode() ?: 0)
        result = 31 * result + (countDownTimer?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (isCompleteActionFinished?.hashCode() ?: 0)
        result = 31 * result + (shouldUseOwnTimer?.hashCode() ?: 0)
        result = 31 * result + (snippetId?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (useCustomPadding?.hashCode() ?: 0)
        result = 31 * result + (timerType?.hashCode() ?: 0)
        result = 31 * result + layoutConfigData.hashCode()
        return result
    }

    /**
     * Prints snippetId under the label id, matching the Identifiable property rather than the
     * Kotlin field name.
     */
    override fun toString(): String {
        return "TimerSnippetType6Data(" +
                "timerData=$timerData, " +
                "bgAnimation=$bgAnimation, " +
                "timerType6BottomContainer=$timerType6BottomContainer, " +
                "shouldScaleFont=$shouldScaleFont, " +
                "countDownTimer=$countDownTimer, " +
                "endTime=$endTime, " +
                "isCompleteActionFinished=$isCompleteActionFinished, " +
                "shouldUseOwnTimer=$shouldUseOwnTimer, " +
                "id=$snippetId, " +
                "gradientColorData=$gradientColorData, " +
                "bgColor=$bgColor, " +
                "useCustomPadding=$useCustomPadding, " +
                "timerType=$timerType, " +
                "layoutConfigData=$layoutConfigData" +
                ")"
    }

    /** The list payload that asks a shown type 6 timer to read its end time again. */
    object RefreshTimer
}
