/*
 * Holds two optional follow-up actions, keyed positive_action and negative_action; either may be
 * absent, and the caller decides which one runs.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ResultActionData(
    @Expose
    @SerializedName("positive_action")
    val positiveAction: ActionItemData? = null,

    @Expose
    @SerializedName("negative_action")
    val negativeAction: ActionItemData? = null
) : Serializable
