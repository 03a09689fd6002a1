/*
 * Carries a unit price as a nullable Double and an optional prefix string read from "prefix".
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdatePriceActionData(
    @Expose
    @SerializedName("unit_price")
    val unitPrice: Double? = null,
    @Expose
    @SerializedName("prefix")
    val prefixText: String? = null) : Serializable
