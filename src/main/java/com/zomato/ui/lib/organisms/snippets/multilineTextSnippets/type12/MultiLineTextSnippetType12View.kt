/*
 * A vertical layout holding a single title, filled by setData. The click listener is set in init
 * and reads the data field only at click time, so it reports the data last bound, or null if none
 * or null was bound.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 12 multiline text snippet: its title on the data's background colour; a tap goes to the
 * listener with the snippet's data.
 */
class MultiLineTextSnippetType12View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val actionListener: ActionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<ZMultilineTextSnippetDataType12> {

    interface ActionListener {
        fun onMultiLineTextSnippetType12Clicked(type: ZMultilineTextSnippetDataType12?)
    }

    private val title = ZTextView(context)
    private var data: ZMultilineTextSnippetDataType12? = null

    init {
        orientation = VERTICAL
        addView(title)
        setOnClickListener { actionListener?.onMultiLineTextSnippetType12Clicked(data) }
    }

    override fun setData(data: ZMultilineTextSnippetDataType12?) {
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.zTitleData)
        // A missing or unresolved colour becomes 0, which is fully transparent, so a row bound
        // again does not keep an earlier colour.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
