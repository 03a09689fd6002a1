/*
 * Open, Serializable holder for up to two footer buttons, read from the JSON keys "button1" and
 * "button2". Either button may be null.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

open class KeyboardFooterData(
    @SerializedName(value = "button1")
    @Expose
    val button1: ButtonData? = null,
    @SerializedName(value = "button2")
    @Expose
    val button2: ButtonData? = null
) : Serializable
