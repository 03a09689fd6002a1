package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The parsed form of a "radio_button_type_5" input field's content.
 */
class ChatRadioButton5Data : Serializable
