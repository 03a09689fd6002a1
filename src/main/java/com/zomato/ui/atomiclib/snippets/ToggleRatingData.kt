/*
 * Holds the two visual states of a rating toggle, filled from JSON by Gson, and uses the mutable
 * state field to pick one of them. Only ON selects onStateData, so a null state or any other value
 * yields offStateData.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ToggleState
import java.io.Serializable

data class ToggleRatingData(
    @Expose @SerializedName("on_state_data") val onStateData: ToggleRatingStateData? = null,
    @Expose @SerializedName("off_state_data") val offStateData: ToggleRatingStateData? = null,
    @Expose @SerializedName("state") var state: ToggleState? = null,
    @Expose @SerializedName("size") val size: RatingSize? = null,
) : Serializable {

    // Data for the state the toggle is currently in.
    val currentStateData: ToggleRatingStateData?
        get() = if (state == ToggleState.ON) onStateData else offStateData
}
