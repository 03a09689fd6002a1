package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 20 text snippet: its title and, beside it, its right title, on the data's background
 * colour. A tap on the row goes to the listener with the row's data.
 */
class TextSnippetType20View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: TextSnippetType20Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextSnippetType20Data> {

    private val title = ZTextView(context)
    private val rightTitle = ZTextView(context)
    private var data: TextSnippetType20Data? = null

    init {
        orientation = HORIZONTAL
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTitle)
        setOnClickListener { listener?.onTextSnippetType20Clicked(data) }
    }

    override fun setData(data: TextSnippetType20Data?) {
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.title)
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
