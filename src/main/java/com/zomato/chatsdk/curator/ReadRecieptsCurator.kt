/*
 * Turns read-receipt responses into participant rows for display. Entries missing any field are
 * dropped. toReadReceipts walks the response list and hands each complete entry to buildItem.
 * buildItem picks the sender or receiver side and builds a last-seen label through
 * formatTimestamp.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptResponse
import com.zomato.chatsdk.chatuikit.data.ChatMessageData
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.helpers.DurationFormatter
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class ReadRecieptsCurator {

    fun toReadReceipts(receipted: List<ReadReceiptResponse>?): List<ParticipantInfoData> {
        val participantInfos = mutableListOf<ParticipantInfoData>()

        // A null list gives an empty result. An entry with a null sender id, type, text, image URL
        // or timestamp is skipped, so the output can be shorter than the input, though it keeps
        // the input order.
        receipted?.forEach { item ->
            val senderId = item.senderId ?: return@forEach
            val rawType = item.type ?: return@forEach
            val text = item.text ?: return@forEach
            val image = item.imageUrl ?: return@forEach
            val timestamp = item.timestamp ?: return@forEach

            participantInfos.add(buildItem(senderId, rawType, text, image, timestamp))
        }

        return participantInfos
    }

    private fun buildItem(
        senderId: String,
        rawType: Int,
        text: String,
        imageUrl: String,
        timestamp: Long
    ): ParticipantInfoData {
        // ChatUtils2.isCurrentUser picks the side from both the id and the raw type, and the raw
        // type is also kept as userType.
        val type = if (ChatUtils2.isCurrentUser(senderId, rawType)) SenderType.SENDER else SenderType.RECEIVER

        return ParticipantInfoData(
            chatMessageData = ChatMessageData(
                type = type,
                userType = rawType,
                senderId = senderId,
                image = ImageData(url = imageUrl),
                displayName = TextData(text = text)
            ),
            lastSeenText = TextData(text = formatTimestamp(timestamp)),
            date = null,
            time = null
        )
    }

    private fun formatTimestamp(timestamp: Long): String {
        val relativeDay = DurationFormatter.formatDay(timestamp)
        val timeText = DurationFormatter.formatTime(timestamp)

        // Day and time are joined with a spaced bullet, giving "<day> • <time>".
        return "$relativeDay • $timeText"
    }

}
