package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 5 accordion (an FAQ row): the question (the accordion's title, else subtitle1) and,
 * while open, the answer (subtitle2) under it, on the data's background colour. A tap on the row
 * opens or closes it; it starts as the accordion config's is_expanded says.
 */
class AccordionSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<AccordionSnippetDataType5> {

    /** What the screen showing these snippets hands to them; it declares no calls yet. */
    interface Listener

    private val title = ZTextView(context)
    private val answer = ZTextView(context)
    private var data: AccordionSnippetDataType5? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(answer)
        setOnClickListener {
            data?.accordionConfig?.let { it.isExpanded = it.isExpanded != true }
            showAnswer()
        }
    }

    override fun setData(data: AccordionSnippetDataType5?) {
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.accordionConfig?.title ?: data.subtitle1)
        ViewUtils2.setTextData(answer, data.subtitle2)
        showAnswer()
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.snippetBgColor) ?: 0)
    }

    private fun showAnswer() {
        answer.visibility = if (data?.accordionConfig?.isExpanded == true && data?.subtitle2 != null) VISIBLE else GONE
    }
}
