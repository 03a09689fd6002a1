/*
 * Renders a tabular snippet as a vertical stack: the title, then one horizontal row per entry of
 * data.rows, with every row rebuilt on each setData call.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The type 1 tabular snippet: its title over its rows, each row's cells side by side. */
class TabularSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DataConsumer<TabularSnippetData> {

    private val title = ZTextView(context)
    /**
     * Holds only the row layouts as children, so it can be cleared without touching the title.
     */
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(title)
        addView(rows)
    }

    override fun setData(data: TabularSnippetData?) {
        // Null data leaves the previous title and rows on screen.
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        // Without this clear, rebinding a recycled view would append the new rows after the old
        // ones.
        rows.removeAllViews()
        data.rows?.forEach { cells ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            // A null row still adds an empty row layout, so it takes a place in the table.
            cells?.forEach { cell ->
                val cellView = ZTextView(context)
                ViewUtils2.setTextData(cellView, cell)
                // Width 0 with weight 1 splits the row evenly; for example, three cells each take
                // a third of the width.
                row.addView(cellView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            rows.addView(row)
        }
    }
}
