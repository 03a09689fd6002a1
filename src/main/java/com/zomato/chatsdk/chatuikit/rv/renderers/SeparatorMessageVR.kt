/*
 * Renders SeparatorMessageData rows by inflating the separator layout into a
 * SeparatorMessageViewHolder, which takes no interaction. It defines no payloads of its own, and
 * bindView runs the base bind first and then bindData with the item.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.data.SeparatorMessageData
import com.zomato.chatsdk.chatuikit.rv.viewholders.SeparatorMessageViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class SeparatorMessageVR : BindingViewRenderer<SeparatorMessageData, SeparatorMessageViewHolder>(
    SeparatorMessageData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): SeparatorMessageViewHolder {
        // The view is inflated without attaching it to the parent, because RecyclerView adds the
        // returned holder's view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(
                LayoutRes.separatorMessageItem,
                parent,
                false
            )
        return SeparatorMessageViewHolder(view)
    }

    override fun bindView(
        item: SeparatorMessageData,
        viewHolder: SeparatorMessageViewHolder?
    ) {
        super.bindView(item, viewHolder)
        viewHolder?.bindData(item)
    }
}
