/*
 * Splits a batch of picked local media into one send call per item. Images and videos go to
 * onSendMedia, PDFs go to onSendPdf, and other attachment types are dropped. The shared message
 * text rides only on the last item's common data.
 */
package com.zomato.chatsdk.viewmodels.helpers

import com.zomato.chatsdk.chatuikit.data.AttachmentType
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.chatsdk.repositories.data.MediaSendData
import com.zomato.chatsdk.repositories.data.PdfMessageData
import com.zomato.chatsdk.repositories.data.PdfSendData
import com.zomato.chatsdk.repositories.data.SendMessageCommonData
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.chatsdk.viewmodels.ChatMainCallbacks

class SendMessageHelper(private val viewModel: ChatMainCallbacks? = null) {
    fun sendMedia(
        localMediaList: MutableList<LocalMediaData>,
        sendMessageCommonData: SendMessageCommonData
    ) {
        // Takes a snapshot, so the loop runs over a fixed copy of the list.
        val mediaList = localMediaList.toList()
        mediaList.forEachIndexed { i, media ->
            when (media.attachmentType) {
                AttachmentType.IMAGE, AttachmentType.VIDEO -> {
                    // With three items, indexes 0 and 1 get empty text and index 2, the last, gets
                    // the original text, so the text is sent once.
                    viewModel?.onSendMedia(
                        MediaSendData(
                            listOf(media),
                            sendMessageCommonData.copy(text = if(i == mediaList.lastIndex) sendMessageCommonData.text else "")
                        )
                    )
                }

                AttachmentType.PDF -> {
                    // The metadata read from the URI may be null; its type, caption and text are
                    // set only when it exists.
                    val metaData = ChatUtils2.getMetaData(media.uri)?.also {
                        it.type = AttachmentType.PDF
                    }?.also {
                        it.caption = media.caption
                    }?.also {
                        it.text = media.textData?.text
                    }

                    // The file name prefers name, then displayName, then an empty string.
                    viewModel?.onSendPdf(
                        PdfSendData(
                            PdfMessageData(metaData?.name ?: metaData?.displayName ?: "", metaData, media.textData, media.icon),
                            sendMessageCommonData.copy(text = if(i == mediaList.lastIndex) sendMessageCommonData.text else ""),
                        )
                    )
                }

                else -> {
                    //do nothing
                }
            }
        }
    }
}
