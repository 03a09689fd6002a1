package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/**
 * The header that a form field or a listing page carries under "header_data". It travels in
 * intents and in Serializable snippet data, so it is Serializable itself. A listing page's
 * toolbar shows its title, first button, toggle buttons and right icon on its colour.
 */
class HeaderData(
    @SerializedName("title") @Expose private val title: TextData? = null,
    @SerializedName("buttons") @Expose private val buttons: List<ButtonData>? = null,
    @SerializedName("right_toggle_buttons") @Expose private val rightToggleButtons: List<ToggleButtonData>? = null,
    @SerializedName("right_icon") @Expose private val rightActions: IconData? = null,
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null
) : Serializable {
    fun getTitle() = title
    fun getButtons() = buttons
    fun getRightToggleButtons() = rightToggleButtons
    fun getRightActions() = rightActions
    fun getBgColor() = bgColor
}
