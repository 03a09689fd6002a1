package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A chat screen's footer: its left and right buttons. */
class FooterResponse(
    @SerializedName("left_button") val leftButton: ButtonData? = null,
    @SerializedName("right_button") val rightButton: ButtonData? = null
) : Serializable
