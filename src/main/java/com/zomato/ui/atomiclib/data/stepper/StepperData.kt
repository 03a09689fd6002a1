/*
 * Holds a stepper's JSON-mapped data: title, count, size key, enabled or disabled state, click,
 * increment and decrement actions, icons, limits and color config, with secondaryClickActions
 * exposed through MediaItemActions. The state field is parsed by StepperStateDeserializer, which
 * matches its type string against the STATE_ constants below. Most fields are var, so a parsed
 * instance can be changed in place, and updateCount sets the count.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.MediaItemActions
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class StepperData(
        @Expose
        @SerializedName("title")
        var title: TextData? = null,
        @Expose
        @SerializedName("size")
        var size: String? = SIZE_NORMAL,
        @Expose
        @SerializedName("click_action")
        var clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("count")
        var count: Int? = null,
        @Expose
        @SerializedName("suffix_text")
        val suffixText: String? = null,
        @Expose
        @SerializedName("count_type")
        val countType: String? = null,
        @Expose
        @SerializedName("state")
        var activeState: StepperState? = null,
        @Expose
        @SerializedName("should_hide")
        var shouldHide: Boolean? = false,
        @Expose
        @SerializedName("bottom_text")
        var bottomText: TextData? = null,
        @Expose
        @SerializedName("limit_config")
        var limitConfigData: BaseLimitConfigData? = null,
        @Expose
        @SerializedName("color_config")
        var colorConfig: StepperColorConfig? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        override val secondaryClickActions: List<ActionItemData>? = null,
        @Expose
        @SerializedName("left_icon") val leftIcon: IconData? = null,
        @Expose
        @SerializedName("right_icon") val rightIcon: IconData? = null,
        @Expose
        @SerializedName("increment_action")
        var incrementAction: ActionItemData? = null,
        @Expose
        @SerializedName("decrement_action")
        var decrementAction: ActionItemData? = null) : BaseTrackingData(), Serializable, MediaItemActions {

    // The STATE_ values are the type strings StepperStateDeserializer accepts, and the SIZE_
    // values are the keys getSizeValue maps to numbers.
    companion object {
        const val STATE_ACTIVE_VALUE = "enabled"
        const val STATE_INACTIVE_VALUE = "disabled"
        /**
         * Parses to DisabledState, the same class that STATE_INACTIVE_VALUE produces.
         */
        const val STATE_DISABLED_WHEN_COUNT = "disabled_with_count"
        const val SIZE_MINI = "mini"
        const val SIZE_SMALL = "small"
        const val SIZE_NORMAL = "normal"
        const val SIZE_MEDIUM = "medium"
        const val SIZE_LARGE = "large"
    }

    // Overwrites count directly; passing null clears it, and the new value is not checked against
    // limitConfigData.
    fun updateCount(count: Int?) {
        this.count = count
    }

    fun getSizeValue(): Int {
        // The codes do not follow size order: "mini" gives 3 and "small" gives 2, while null or
        // any unknown key falls through to 1, the same as "normal".
        return when (size) {
            SIZE_MINI -> 3
            SIZE_SMALL -> 2
            SIZE_MEDIUM -> 4
            SIZE_LARGE -> 5
            else -> 1 // Normal
        }
    }
}
