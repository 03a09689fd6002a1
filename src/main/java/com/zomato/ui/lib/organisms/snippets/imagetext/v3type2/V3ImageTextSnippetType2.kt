package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.ImageTextRowView

/**
 * The v3 type 2 image-text snippet: its left image, its title and subtitle, and its right title and
 * subtitle, in a row. A tap on it goes to the interaction with the shown data.
 */
class V3ImageTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val clickListener: Interaction? = null
) : ImageTextRowView<V3ImageTextSnippetDataType2>(context, attrs, 0, { it.titleData }, { it.subtitleData }, { it.leftImage }) {

    interface Interaction {
        fun onItemClicked(data: V3ImageTextSnippetDataType2?)
    }

    private val rightTitle = ZTextView(context)
    private val rightSubtitle = ZTextView(context)
    private var currentData: V3ImageTextSnippetDataType2? = null

    init {
        val rightTexts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(rightTitle)
            addView(rightSubtitle)
        }
        addView(rightTexts)
        setOnClickListener { clickListener?.onItemClicked(currentData) }
    }

    override fun setData(data: V3ImageTextSnippetDataType2?) {
        currentData = data
        super.setData(data)
        data ?: return
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        ViewUtils2.setTextData(rightSubtitle, data.rightSubtitle)
    }
}
