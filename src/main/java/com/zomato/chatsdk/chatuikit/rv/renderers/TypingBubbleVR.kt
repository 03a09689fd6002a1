/*
 * Supplies the view for a TypingBubble item: a TypingBubbleSnippet built in code with no layout
 * file and no interaction, passed as both ViewHolder arguments. Binding is left entirely to
 * BaseViewRenderer, since no bind method is overridden.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.TypingBubble
import com.zomato.chatsdk.chatuikit.snippets.TypingBubbleSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TypingBubbleVR : BaseViewRenderer<TypingBubble>(TypingBubble::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TypingBubble> {
        val typingBubbleSnippet = TypingBubbleSnippet(parent.context)
        return ViewHolder(typingBubbleSnippet, typingBubbleSnippet)
    }
}
