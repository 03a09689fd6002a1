package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** A text that the user wrote, on its way to the server. */
data class ChatItem(
    val internalMessageId: String,
    val messageContent: ChatMessageContent,
    val replyData: ReplyData? = null
)

/**
 * A message's content: its text, or, for a quick reply pill, the pill's button (its text is what a
 * tap sends) with the width and line cap that the pill row measured for it. Only the text takes
 * part in equality.
 */
data class ChatMessageContent(val text: String?) : Serializable, RecyclerItemData {
    var buttonData: ButtonData = ButtonData()
    var width: Int? = null
    var maxLines: Int? = null
}
