/*
 * Holds two optional buttons read from the add_button and instruction_button keys, both null when
 * absent, and is Serializable so it can sit inside TimelineData.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

class InstructionData(
    @SerializedName("add_button")
    @Expose
    val addButton : ButtonData? = null,
    @SerializedName("instruction_button")
    @Expose
    val instructionButton : ButtonData? = null,
): Serializable
