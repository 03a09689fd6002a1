/*
 * Describes the right container of the v2type79 snippet: title and subtitle texts, a button,
 * image, icon, stepper and timer. Each is read from its own JSON key and stays null when that key
 * is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.TimerData

import java.io.Serializable

/**
 * isTimerFinished has no Gson annotations and defaults to false, so it is runtime state rather
 * than payload data. As a constructor var it takes part in equals, hashCode and copy, so flipping
 * it makes otherwise equal instances differ.
 */
data class RightContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("stepper")
    @Expose
    val stepper: StepperData? = null,
    @SerializedName("timer_data")
    @Expose
    val timerData: TimerData? = null,
    var isTimerFinished: Boolean? = false
) : Serializable,
    BackgroundStyled
