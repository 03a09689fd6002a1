/*
 * Holds three optional integers for a size reduction config: an initial deduction value, a final
 * deduction value and a value to reduce. Each stays null when its JSON key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SizeReductionConfigData(
    @Expose @SerializedName("initial_deduction_value") val initialDeductionValue: Int? = null,
    @Expose @SerializedName("final_deduction_value") val finalDeductionValue: Int? = null,
    @Expose @SerializedName("value_to_reduce") val valueToReduce: Int? = null,
): Serializable
