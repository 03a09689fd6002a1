package com.zomato.chatsdk.activities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A text input the chat asks for: the texts shown above the box, its buttons, and the text the user gave. */
class ChatEvent(
    @Expose @SerializedName("texts") private val texts: List<TextData>? = null,
    @Expose @SerializedName("buttons") private val buttons: List<ButtonData>? = null
) : Serializable {

    @Expose @SerializedName("input_value")
    private var inputValue: String? = null

    fun getTexts(): List<TextData> = texts.orEmpty()

    fun getButtons(): List<ButtonData>? = buttons

    fun getInputValue(): String? = inputValue

    fun setInputValue(value: String?) {
        inputValue = value
    }
}
