/*
 * Holds a cart button confirmation: an optional title, button and time value, each read from its
 * JSON key; title is the only property that can be reassigned.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CartButtonConfirmationData(
    @SerializedName("title")
    @Expose
    private var title: TextData? = null,
    @SerializedName("button")
    @Expose
    private val button: ButtonData? = null,
    @SerializedName("time")
    @Expose
    private val time: Long? = null
) : Serializable
