/*
 * On every setData call, rebuilds a horizontal row of equal-width columns, one per item of
 * TextSnippetType19Data, each a title over a subtitle, and paints the row with the data's
 * background colour.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The type 19 text snippet: a row of its items, each a title over a subtitle, on its background colour. */
class TextSnippetType19View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextSnippetType19Data> {

    init {
        orientation = HORIZONTAL
    }

    override fun setData(data: TextSnippetType19Data?) {
        // Old columns are removed before the null check, so null data leaves the row empty instead
        // of showing the previous items.
        removeAllViews()
        data ?: return
        data.horizontalItemsList?.forEach { item ->
            val column = LinearLayout(context).apply { orientation = VERTICAL }
            column.addView(ZTextView(context).also { ViewUtils2.setTextData(it, item.titleData) })
            column.addView(ZTextView(context).also { ViewUtils2.setTextData(it, item.subtitleData) })
            // Width 0 and weight 1 give each column an equal share; three items each get a third
            // of the width.
            addView(column, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // An unresolved colour becomes 0, transparent; for null data this line is never reached,
        // so the old colour stays.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
