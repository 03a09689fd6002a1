package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The message that a new message answers; the message input shows it above the field, in the
 * background of its writer's side, with its writer's title, an icon and an image.
 */
data class ReplyData(
    val messageId: String?,
    val text: String? = null,
    val originalMessage: ReplyOriginalMessage? = null,
    val bgColor: ColorData? = null,
    val icon: IconData? = null,
    val image: ImageData? = null
) : Serializable

/** Who wrote the message answered, and the title shown for them. */
data class ReplyOriginalMessage(
    val senderType: SenderType?,
    val title: TextData? = null
) : Serializable
