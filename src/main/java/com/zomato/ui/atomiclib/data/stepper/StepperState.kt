/*
 * Models the stepper state as a Serializable sealed type with two cases: a DisabledState with an
 * optional title and a singleton EnabledState.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson sends parsing of this type through StepperStateDeserializer.
 */
@JsonAdapter(StepperStateDeserializer::class)
sealed class StepperState : Serializable {
    @Expose
    @SerializedName("type")
    private var type: String? = null

    class DisabledState(@Expose @SerializedName("title") val title: TextData? = null) : StepperState()

    object EnabledState : StepperState()
}
