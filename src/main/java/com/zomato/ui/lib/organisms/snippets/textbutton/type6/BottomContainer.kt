/*
 * Carries the optional left and right buttons of a snippet's bottom row, read from "left_button"
 * and "right_button".
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class BottomContainer(
    @SerializedName("left_button")
    @Expose
    val leftButton: ButtonData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null
) : Serializable {
    /**
     * Replaces the generated toString to print the labels leftButtonData and rightButtonData
     * instead of the property names. equals and hashCode stay generated over both buttons.
     */
    override fun toString(): String {
        return "BottomContainer(leftButtonData=$leftButton, rightButtonData=$rightButton)"
    }
}
