package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import com.zomato.chatsdk.chatuikit.data.ChatMessageContent
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * One quick reply pill: the pill's button, at the width and line cap that QuickPillsSnippet
 * measured for it; a tap or a long press hands the pill to the interaction.
 */
class QuickPillView(
    context: Context,
    private val interaction: Interaction?
) : ZButton(context), DataConsumer<ChatMessageContent> {

    interface Interaction {
        fun onPillClick(data: ChatMessageContent)
        fun onPillLongClick(data: ChatMessageContent)
    }

    override fun setData(data: ChatMessageContent?) {
        data ?: return
        data.buttonData.type = data.buttonData.type ?: "outline"
        setButtonData(data.buttonData)
        ViewHelper.setTextSize(this, ViewUtils2.getTextSize(data.buttonData.font, 13))
        compoundDrawablePadding = ViewHelper.getPillDrawablePadding()
        data.width?.let { width = it }
        data.maxLines?.let { maxLines = it }
        setOnClickListener { interaction?.onPillClick(data) }
        setOnLongClickListener {
            interaction?.onPillLongClick(data)
            true
        }
    }
}
