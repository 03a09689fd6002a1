/*
 * Holds a stepper's display state and builds it from a nullable StepperData through create. create
 * fills defaults for missing fields, maps the countType string to an int, wraps the title with
 * TextData2.create and copies tracking data onto the result. count is the only var, so it can
 * change after construction while every other field stays fixed.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class ZStepperData(
    val title: TextData2? = null,
    val size: String = "normal",
    val clickAction: ActionItemData? = null,
    var count: Int = 0,
    // 0 for binary steppers, 1 otherwise
    val countType: Int = 1,
    val activeState: StepperState = StepperState.EnabledState,
    val disabledMessageTextViewType: Int? = null,
    val limitConfigData: BaseLimitConfigData? = null,
    val colorConfig: StepperColorConfig? = null,
    val secondaryClickActions: List<ActionItemData>? = null
) : BaseTrackingData(), Serializable {

    companion object {
        /**
         * Returns null when data is null. Otherwise each null field falls back to a default: size
         * to "normal", count to 0 and activeState to EnabledState.
         */
        fun create(data: StepperData?, disabledMessageTextViewType: Int? = null): ZStepperData? {
            data ?: return null

            val size = data.size ?: "normal"
            val count = data.count ?: 0
            // Only the exact string "binary" gives 0; null or any other value, such as "numeric",
            // gives 1.
            val type = if (data.countType == "binary") {
                0
            } else {
                1
            }
            val activeState = data.activeState ?: StepperState.EnabledState

            return ZStepperData(
                title = TextData2.create(23, data.title),
                size = size,
                clickAction = data.clickAction,
                count = count,
                countType = type,
                activeState = activeState,
                disabledMessageTextViewType = disabledMessageTextViewType,
                limitConfigData = data.limitConfigData,
                colorConfig = data.colorConfig,
                secondaryClickActions = data.secondaryClickActions
            ).apply {
                // Runs inside apply on the newly built instance, so the source's tracking fields
                // are stored before the object is returned.
                extractAndSaveBaseTrackingData(data)
            }
        }
    }
}
