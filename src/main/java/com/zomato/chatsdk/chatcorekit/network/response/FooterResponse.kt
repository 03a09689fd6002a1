package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * A chat screen's footer: its left and right buttons; the call-back screen's footer is one button
 * and the action a tap on it runs.
 */
class FooterResponse(
    @SerializedName("left_button") val leftButton: ButtonData? = null,
    @SerializedName("right_button") val rightButton: ButtonData? = null,
    @SerializedName("button") val button: ButtonData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
