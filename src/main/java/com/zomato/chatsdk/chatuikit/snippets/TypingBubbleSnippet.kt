package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.atoms.LoadingDots
import com.zomato.chatsdk.chatuikit.data.TypingBubble
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The bubble that shows the other side is typing: bouncing dots. */
class TypingBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<TypingBubble> {

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(LoadingDots(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(data: TypingBubble?) = Unit
}
