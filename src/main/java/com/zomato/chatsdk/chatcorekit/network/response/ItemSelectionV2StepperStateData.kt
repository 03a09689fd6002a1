/*
 * Carries whether a stepper is enabled or disabled.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemSelectionV2StepperStateData(
        @Expose @SerializedName("type") val type: StateType? = null
) : Serializable {
    /**
     * Gson matches constants by name, so the JSON must send lowercase enabled or disabled; any
     * other value gives null.
     */
    enum class StateType {
        enabled, disabled
    }
}
