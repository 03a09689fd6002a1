package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type bottomSheet, read by ChatActionJsonDeserializer.
 */
class BottomSheetData2 : Serializable
