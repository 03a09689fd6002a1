package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * The attachment grid's cells: each AttachmentItem on an AttachmentIconView that reports its taps
 * to the listener.
 */
class AttachmentIconRenderer(
    private val listener: AttachmentIconView.AttachmentIconListener?
) : BaseViewRenderer<AttachmentItem>(AttachmentItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<AttachmentItem> {
        val view = AttachmentIconView(parent.context, listener = listener)
        return ViewHolder(view, view)
    }
}
