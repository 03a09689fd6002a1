package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type open_action_sheet, read by ChatActionJsonDeserializer.
 */
class ChatPopupMenuData : Serializable
