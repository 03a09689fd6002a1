package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** A list snippet of a message, kept with the message it came in, to collapse and expand it. */
data class SnippetCacheEntry(
    val ownerData: ReplyData,
    val responseData: SnippetResponseData
)
