package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type formBottomSheet and input_selection_sheet, read by ChatActionJsonDeserializer.
 */
class ChatAction : Serializable
