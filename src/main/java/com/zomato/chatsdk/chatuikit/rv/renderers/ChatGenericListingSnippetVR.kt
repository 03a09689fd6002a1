/*
 * Supplies ChatGenericListingSnippetData rows by wrapping a ChatGenericListingSnippet view in a
 * plain ViewHolder. The base renderer binds the data and registers it under viewType, which
 * defaults to 1.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.snippets.ChatGenericListingSnippet
import com.zomato.chatsdk.chatuikit.snippets.data.ChatGenericListingSnippetData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ChatGenericListingSnippetVR(
    private val listener: ChatGenericListingSnippet.Listener? = null,
    viewType: Int = 1
) : BaseViewRenderer<ChatGenericListingSnippetData>(ChatGenericListingSnippetData::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ChatGenericListingSnippetData> {
        // The same listener instance is shared by every snippet this renderer creates.
        return ViewHolder(ChatGenericListingSnippet(parent.context, listener = listener))
    }
}
