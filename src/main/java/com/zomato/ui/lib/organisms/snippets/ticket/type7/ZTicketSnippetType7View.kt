/*
 * Stacks four text views in a fixed order and fills them from the bound ticket data. The click
 * listener is set once in init and reads the data field when the tap happens, so each setData
 * changes what a tap sends without registering a new listener. A tap before any data is bound, or
 * after null is bound, hands the config a null action.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 7 ticket: its top title, title and two subtitles on the data's background colour; a tap
 * hands its click action to the config.
 */
class ZTicketSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val config: ZTicketSnippetType7ViewConfig? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<ZTicketSnippetType7Data> {

    private val topTitle = ZTextView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private var data: ZTicketSnippetType7Data? = null

    init {
        orientation = VERTICAL
        addView(topTitle)
        addView(title)
        addView(subtitle)
        addView(subtitle2)
        setOnClickListener { config?.onTicketSnippetType7Click(data?.clickAction) }
    }

    override fun setData(data: ZTicketSnippetType7Data?) {
        // This is stored before the null check, so binding null also clears the action that a
        // later tap passes on. On null, the previous texts and background stay on screen.
        this.data = data
        data ?: return
        ViewUtils2.setTextData(topTitle, data.topTitleData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        // When no colour comes back, 0 (transparent) replaces the previous ticket's colour on a
        // reused view.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
