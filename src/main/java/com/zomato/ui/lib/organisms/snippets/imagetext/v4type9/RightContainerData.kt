/*
 * Wraps the optional right-side stepper. The parent's getStepperData reads it from here and yields
 * null if this container or its stepper is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.stepper.StepperData
import java.io.Serializable

data class RightContainerData(
        @SerializedName("stepper") @Expose val stepper: StepperData? = null,
) : Serializable
