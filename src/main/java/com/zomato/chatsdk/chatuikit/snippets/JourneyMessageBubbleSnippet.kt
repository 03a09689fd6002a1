package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.data.BaseMessage
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData

/** The bubble of a bot journey's step (JourneyMessageBubbleData): its title above the time. */
class JourneyMessageBubbleSnippet(context: Context) : Snippet(context) {

    private val titleText = TextView(context)

    init {
        addView(titleText, 0)
    }

    override fun setData(data: BaseMessage?) {
        super.setData(data)
        titleText.text = (data as? JourneyMessageBubbleData)?.title
    }
}
