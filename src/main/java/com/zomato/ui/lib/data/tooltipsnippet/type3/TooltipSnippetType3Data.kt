/*
 * Wraps one tooltip box with the actions and impression limits of the snippet that shows it, as a
 * Gson-parsed RecyclerItemData item. TooltipSnippetType3.setData shows or hides the box depending
 * on tooltipContainerData and hands this whole object back on clicks.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Every field is nullable and defaults to null, so any key may be absent from the JSON;
 * clickAction and secondaryClickActions override members of InteractiveBaseSnippetData.
 */
data class TooltipSnippetType3Data(

    @Expose
    @SerializedName("tool_tip_container")
    val tooltipContainerData: TooltipContainerData? = null,

    @Expose
    @SerializedName("should_show_animation")
    val shouldShowAnimation: Boolean? =  null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("impression_action")
    val impressionActionData: ActionItemData? = null,

    @Expose
    @SerializedName("session_max_impression_count")
    val impressionMaxCountSession: Int? = null,

    @Expose
    @SerializedName("global_max_impression_count")
    val impressionMaxCountGlobal: Int? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), RecyclerItemData
