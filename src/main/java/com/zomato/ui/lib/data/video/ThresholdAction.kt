/*
 * Pairs a success action with a float threshold, both private and read from JSON; VideoConfig
 * holds one as "threshold_action".
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class ThresholdAction(
    @Expose
    @SerializedName("success_action")
    private val successAction: ActionItemData? = null,

    @Expose
    @SerializedName("threshold")
    private val threshold: Float? = null
) : Serializable
