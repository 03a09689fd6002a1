/*
 * Serializable quantity bounds with actions for reaching them, all nullable, so missing JSON keys
 * give null.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Note that clickAction holds the "max_limit_action" key and pairs with minLimitAction, while
 * nthClickAction comes from "nth_click_action".
 */
class BaseLimitConfigData(
    @Expose
    @SerializedName("min_quantity")
    val minQuantity: Int? = null,

    @Expose
    @SerializedName("max_quantity")
    val maxQuantity: Int? = null,

    @Expose
    @SerializedName("max_limit_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("min_limit_action")
    val minLimitAction: ActionItemData? = null,

    @Expose
    @SerializedName("nth_click_action")
    val nthClickAction: NthClickAction? = null
) : Serializable
