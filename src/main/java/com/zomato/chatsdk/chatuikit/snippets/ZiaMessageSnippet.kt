package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import com.zomato.chatsdk.chatuikit.data.ZiaMessage
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A bot's message bubble (ZiaMessage): the message's text above the time. */
class ZiaMessageSnippet(context: Context) : Snippet(context) {

    private val messageText = ZTextView(context)

    init {
        addView(messageText, 0)
    }

    fun setData(data: ZiaMessage?) {
        ViewUtils2.setTextData(messageText, data?.messageText)
    }
}
