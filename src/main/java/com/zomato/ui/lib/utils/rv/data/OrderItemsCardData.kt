package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Serializable Gson model that holds only an optional click action, read from the "click_action"
 * key.
 */
data class OrderItemsCardData(
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null
) : Serializable
