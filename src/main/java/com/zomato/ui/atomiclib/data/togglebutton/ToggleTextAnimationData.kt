/*
 * Gson-mapped, serializable pair of a colour and a text message for a toggle's text animation.
 * Both are optional, are read-only after construction and are exposed only through the two
 * getters.
 */
package com.zomato.ui.atomiclib.data.togglebutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Colour and message for the toggle text animation
 */
data class ToggleTextAnimationData(

    @Expose
    @SerializedName("color")
    private val colorData: ColorData? = null,

    @Expose
    @SerializedName("message")
    private val message: TextData? = null


): Serializable {

    fun getColor(): ColorData? {
        return colorData
    }

    fun getMessage(): TextData? {
        return message
    }
}
