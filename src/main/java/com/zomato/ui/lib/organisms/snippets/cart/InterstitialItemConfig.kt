/*
 * Gson model for an item's interstitial setup: its id, a preselected quantity and an optional
 * LimitConfig cap.
 */
package com.zomato.ui.lib.organisms.snippets.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class InterstitialItemConfig(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("preselection_quantity") val preselectionQuantity: Int? = null,
    @Expose @SerializedName("limit_config") var limitConfig: LimitConfig? = null,
    private var price: String? = null,
    private var discountPrice: String? = null
) : BaseTrackingData(), Serializable
