/*
 * Supplies ChatTextSnippetType3Data rows by building a ChatTextSnippetType3 in code and wrapping
 * it in a generic ViewHolder. Binding the data is left to BaseViewRenderer, and the viewType is
 * the base class default.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.snippets.ChatTextSnippetType3
import com.zomato.chatsdk.chatuikit.snippets.ChatTextSnippetType3Listener
import com.zomato.chatsdk.chatuikit.snippets.data.ChatTextSnippetType3Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ChatTextSnippetType3VR (
    private val listener: ChatTextSnippetType3Listener? = null
) : BaseViewRenderer<ChatTextSnippetType3Data>(ChatTextSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ChatTextSnippetType3Data> {

        // The listener is optional, and the trailing commas in these argument lists have no
        // effect.
        val snippet = ChatTextSnippetType3(
            context = parent.context,
            listener = listener,
        )
        // The same snippet is passed twice, whereas ChatGenericListingSnippetVR passes a single
        // view.
        return ViewHolder<ChatTextSnippetType3Data>(
            snippet,
            snippet,
        )
    }
}
