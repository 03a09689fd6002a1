package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.ChatMessageContent
import com.zomato.chatsdk.chatuikit.snippets.QuickPillView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/** The quick reply row's pills, each on a QuickPillView that reports its taps to the interaction. */
class QuickPillRenderer(
    private val interaction: QuickPillView.Interaction?
) : BaseViewRenderer<ChatMessageContent>(ChatMessageContent::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ChatMessageContent> {
        val view = QuickPillView(parent.context, interaction)
        return ViewHolder(view, view)
    }
}
