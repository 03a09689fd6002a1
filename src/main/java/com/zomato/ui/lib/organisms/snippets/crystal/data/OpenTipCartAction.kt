/*
 * Carries the tip state passed along when a tip cart is opened, with some properties read from
 * JSON and the rest set by callers.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The last four properties have no serialized name. mostTippedAmount and isMostTippedAmount start
 * at 0.0 and false instead of null, so a fresh instance reads as "not the most-tipped amount".
 */
data class OpenTipCartAction(
    @SerializedName("amount") @Expose val amount: Double? = null,
    @SerializedName("default_tip_flag") @Expose val defaultTipFlag: Boolean? = null,
    @SerializedName("is_custom_tip") @Expose val isCustomTip: Boolean? = null,
    @SerializedName("source") @Expose var source: String? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("v18_flow") @Expose var isV18Flow: Boolean? = null,
    @SerializedName("order_id") @Expose var orderID: String? = null,
    var resId:Int? = null,
    var orderStatus:String? = null,
    var mostTippedAmount: Double? = 0.0,
    var isMostTippedAmount: Boolean? = false,
) : Serializable
