/*
 * Gson model capping how many of an item may be chosen.
 */
package com.zomato.ui.lib.organisms.snippets.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Both fields stay null when their keys are missing from the JSON.
 */
data class LimitConfig(
    @Expose @SerializedName("max_quantity") var maxQuantity: Int? = null,
    @Expose @SerializedName("max_limit_action") private val maxLimitAction: ActionItemData? = null,
) : Serializable
