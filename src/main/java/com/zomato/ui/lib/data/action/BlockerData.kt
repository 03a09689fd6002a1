/*
 * Groups a blocker's BlockerType with an optional alert, tooltip and dine bottom sheet payload, a
 * click action, a delay and a nested BlockerConfigData. Each field is mapped from a snake_case
 * JSON key, and the dine_bottom_sheet key fills the field named bottomSheet.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TooltipViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.DineBottomSheetBlockerData
import java.io.Serializable

data class BlockerData(@SerializedName("type")
                       @Expose
                       val type: BlockerType? = null,
                       @SerializedName("alert")
                       @Expose
                       val alert: AlertActionData? = null,
                       @SerializedName("tooltip")
                       @Expose
                       val tooltip: TooltipViewData? = null,
                       @SerializedName("dine_bottom_sheet")
                       @Expose
                       val bottomSheet: DineBottomSheetBlockerData? = null,
                       @SerializedName("delay")
                       @Expose
                       val delay: Float? = 0f,
                       @SerializedName("click_action")
                       @Expose
                       val clickAction: ActionItemData? = null,
                       @SerializedName("blocker_config")
                       @Expose
                       val blockerConfig: BlockerConfigData? = null): Serializable
