package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.data.BaseMessage
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A bubble shown on its own, outside the chat window's list: it shows the message's time text,
 * the part of the message that these bubble kinds hold.
 */
abstract class Snippet(context: Context) : FrameLayout(context) {

    private val timeText = ZTextView(context)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(timeText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    open fun setData(data: BaseMessage?) {
        ViewUtils2.setTextData(timeText, data?.timeData)
    }
}
