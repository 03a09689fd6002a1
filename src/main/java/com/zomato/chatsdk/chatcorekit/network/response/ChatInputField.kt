package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One input field of a chat form; content is parsed for the field's type.
 */
data class ChatInputField(
    val type: String? = null,
    val question_id: String? = null,
    val title: TextData? = null,
    val error_text: TextData? = null,
    val mandatory_error_text: TextData? = null,
    val help_text: TextData? = null,
    val is_optional: Boolean? = null,
    val content: Any? = null
) : Serializable
