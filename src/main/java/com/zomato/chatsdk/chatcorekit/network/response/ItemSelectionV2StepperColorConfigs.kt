package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/* Stepper Color configs object based on stepper state. */
data class ItemSelectionV2StepperColorConfigs(
        @Expose @SerializedName("enabled_zero_color_config") val enabledZeroColorConfig: ItemSelectionV2SnippetStepperColorConfig? = null,
        @Expose @SerializedName("enabled_non_zero_color_config") val enabledNonZeroColorConfig: ItemSelectionV2SnippetStepperColorConfig? = null,
        @Expose @SerializedName("disabled_color_config") val disabledColorConfig: ItemSelectionV2SnippetStepperColorConfig? = null,
) : Serializable
