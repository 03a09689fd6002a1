package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.SectionHeaderData2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewHolder

/** The row of a day's title in the chat; a header without a title shows nothing. */
class SectionHeaderViewHolder(itemView: View) : BindingViewHolder(itemView) {
    private val title: ZTextView = itemView.findViewById(IdRes.sectionHeaderTitle)

    fun bind(data: SectionHeaderData2) {
        title.setTextData(data.title)
    }
}
