/*
 * Holds the stepper settings of an item selection row: starting count, bounds, step interval,
 * size, colours for each state, current state and a message for going past the maximum.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Nothing here checks that minValue ≤ count ≤ maxValue or that interval is positive; every number
 * may arrive null and size is free text.
 */
data class ItemSelectionV2SnippetStepperData(
    @Expose
    @SerializedName("initial_text")
    val initialTextData: TextData? = null,
    @Expose
    @SerializedName("count")
    val count: Int? = null,
    @Expose
    @SerializedName("min_value")
    val minValue: Int? = null,
    @Expose
    @SerializedName("max_value")
    val maxValue: Int? = null,
    @Expose
    @SerializedName("size")
    val stepperSize: String? = null,
    @Expose
    @SerializedName("color_configs")
    val colorConfigs: ItemSelectionV2StepperColorConfigs? = null,
    @Expose
    @SerializedName("state")
    val stepperStateData: ItemSelectionV2StepperStateData? = null,
    @Expose
    @SerializedName("max_quantity_breach_string")
    val maxQuantityBreachString: String? = null,
    @Expose
    @SerializedName("interval")
    val interval: Int? = null,
) : Serializable
