package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.SeparatorMessageData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewHolder

/** The row of a separator: its text between two lines; without a text only the lines show. */
class SeparatorMessageViewHolder(itemView: View) : BindingViewHolder(itemView) {
    private val text: ZTextView = itemView.findViewById(IdRes.separatorText)

    fun bindData(data: SeparatorMessageData) {
        text.setTextData(data.text)
    }
}
