package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/** The rows of text messages; a change of a message's state or body binds the bubble again. */
class ChatItemVR(
    private val listener: ChatItemSnippet.Listener? = null
) : BaseViewRenderer<ChatItemData>(ChatItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ChatItemData> {
        val snippet = ChatItemSnippet(parent.context, listener = listener)
        return ViewHolder(snippet, snippet)
    }
}
