/*
 * Dismiss payload pairing an optional success action with an integer delay from "delay", and
 * inheriting the tracking fields of BaseTrackingData alongside its own.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class DismissActionData(

    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,

    @SerializedName("delay")
    @Expose
    val delay: Int? = null

) : BaseTrackingData(), Serializable
