package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 1 accordion: its header's title and subtitle, and, unless it is collapsed, its
 * timelines' subtitles. A null state counts as expanded, as the sheet's toggle reads it. A tap on
 * the header goes to the interaction, which toggles the state.
 */
class AccordionSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: Interaction? = null
) : LinearLayout(context, attrs), DataConsumer<AccordionSnippetDataType1> {

    interface Interaction {
        fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    }

    private val header = LinearLayout(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val content = LinearLayout(context)
    private var currentData: AccordionSnippetDataType1? = null

    init {
        orientation = VERTICAL
        header.orientation = VERTICAL
        header.addView(title)
        header.addView(subtitle)
        content.orientation = VERTICAL
        addView(header)
        addView(content)
        header.setOnClickListener { currentData?.let { interaction?.onAccordionSnippetType1ExpandClicked(it) } }
    }

    override fun setData(data: AccordionSnippetDataType1?) {
        currentData = data
        data ?: return
        ViewUtils2.setTextData(title, data.header?.title)
        ViewUtils2.setTextData(subtitle, data.header?.subtitle1)
        content.removeAllViews()
        data.content?.timeline?.forEach { timeline ->
            timeline.verticalSubtitles?.forEach { text ->
                content.addView(ZTextView(context).also { ViewUtils2.setTextData(it, text) })
            }
        }
        content.visibility = if (data.isExpanded != false) VISIBLE else GONE
    }
}
