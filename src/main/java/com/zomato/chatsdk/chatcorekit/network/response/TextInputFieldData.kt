package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The parsed form of a "text" input field's content.
 */
class TextInputFieldData : Serializable
