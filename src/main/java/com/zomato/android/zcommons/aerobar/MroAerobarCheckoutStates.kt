/*
 * Describes one checkout state for the aerobar. It pairs a state name with an optional button and
 * tooltip, all read from JSON and compared by value.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import java.io.Serializable

class MroAerobarCheckoutStates(
    @SerializedName("state") @Expose private val state: String? = null,
    @SerializedName("button") @Expose private val buttonData: ButtonData? = null,
    @SerializedName("tooltip") @Expose private val tooltip: TooltipSnippetType3Data? = null,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MroAerobarCheckoutStates) return false

        if (state != other.state) return false
        if (buttonData != other.buttonData) return false
        if (tooltip != other.tooltip) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds state, buttonData and tooltip in that order with a multiplier of 31, counting null
        // as 0. This keeps the hash consistent with equals over the same three fields.
        var result = state?.hashCode() ?: 0
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (tooltip?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MroAerobarCheckoutStates(state=$state, buttonData=$buttonData, tooltip=$tooltip)"
    }
}
