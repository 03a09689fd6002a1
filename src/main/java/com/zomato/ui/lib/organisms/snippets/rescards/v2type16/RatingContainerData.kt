/*
 * Gson model for a rating block on a v2 type 16 restaurant card, holding a rating item, a button,
 * a tooltip and a click action, each read from the JSON key named in its SerializedName. All
 * fields are optional and stay null when their key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.Trackable

data class RatingContainerData(
    @Expose
    @SerializedName("rating")
    val ratingData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("tooltip")
    val tooltipData: ZTooltipDataContainer? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : BaseSnippetData(), Trackable
