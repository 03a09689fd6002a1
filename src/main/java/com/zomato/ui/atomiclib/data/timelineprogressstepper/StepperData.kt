package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A progress stepper's steps, in order, each named by its title. */
class StepperData(
    @Expose
    @SerializedName("steps")
    val steps: List<TextData>? = null
) : Serializable
