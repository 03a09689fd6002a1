/*
 * Renders SectionHeaderData2 rows by inflating the chat section header layout into a
 * SectionHeaderViewHolder. On bind, the base renderer runs first, then the holder's own bind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.data.SectionHeaderData2
import com.zomato.chatsdk.chatuikit.rv.viewholders.SectionHeaderViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class ChatSectionHeaderVR : BindingViewRenderer<SectionHeaderData2, SectionHeaderViewHolder>(SectionHeaderData2::class.java){
    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder {
        // Passing the parent with attachToRoot set to false gives the view the parent's layout
        // params without adding it, so the RecyclerView can attach it later.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.chatSectionHeader, parent, false)
        return SectionHeaderViewHolder(view)
    }

    override fun bindView(
        item: SectionHeaderData2,
        holder: SectionHeaderViewHolder?
    ) {
        super.bindView(item, holder)
        // A null holder skips the header-specific binding.
        holder?.bind(item)
    }

}
