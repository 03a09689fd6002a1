/*
 * Shows an AccordionSnippetDataType17 as a vertical stack of title, subtitle and right title. A
 * tap anywhere on the row goes to an optional listener, which receives the data from the most
 * recent bind.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 17 accordion row: its title, subtitle and right title.
 * A tap on the row goes to the listener with the row's data.
 */
class AccordionSnippetType17View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val actionListener: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<AccordionSnippetDataType17> {

    interface InteractionListener {
        fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?)
    }

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val rightTitle = ZTextView(context)
    /**
     * The click handler is set once in init, and this field lets it send whatever data was bound
     * last.
     */
    private var data: AccordionSnippetDataType17? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(rightTitle)
        setOnClickListener { actionListener?.onZAccordionSnippetType17ContainerClicked(data) }
    }

    override fun setData(data: AccordionSnippetDataType17?) {
        // The data is stored before the null check, so after a null bind a tap sends null while
        // the texts still show the previous data.
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(rightTitle, data.getRightTitle())
    }
}
