package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.utils.ButtonStateDeserializer
import java.io.Serializable

/** One state of a button: its type name and the button to show in that state. */
@JsonAdapter(ButtonStateDeserializer::class)
data class ButtonState(
    val type: String?,
    val data: ButtonData?,
) : Serializable
