/*
 * Holds Gson-mapped settings for the right side of a search bar: a mic-hide flag, an image, a
 * tooltip and a click action. The @SerializedName keys, such as should_hide_mic, name the JSON
 * fields. Every field is nullable and defaults to null. The tooltip and click action fulfil the
 * ZTooltipProvider and ClickActionProvider contracts.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipProvider
import java.io.Serializable

data class SearchBarRightContainerData(
    @Expose @SerializedName("should_hide_mic") val shouldHideMic: Boolean? = null,
    @Expose @SerializedName("image") val rightImage: ZImageData? = null,
    @Expose @SerializedName("tooltip") override val toolTipDataContainer: ZTooltipDataContainer? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null
) : ZTooltipProvider, ClickActionProvider, Serializable
