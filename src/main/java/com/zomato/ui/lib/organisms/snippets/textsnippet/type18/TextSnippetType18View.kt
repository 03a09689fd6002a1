/*
 * Shows the title of TextSnippetType18Data in a FrameLayout painted with the data's background
 * colour; the view sets no tap handling of its own.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type18

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The type 18 text snippet: its title on the data's background colour. */
class TextSnippetType18View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<TextSnippetType18Data> {

    private val title = ZTextView(context)

    init {
        addView(title)
    }

    override fun setData(data: TextSnippetType18Data?) {
        // Null data keeps the last title and colour.
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        // A colour that cannot be resolved gives 0, a transparent background.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
