/*
 * Rebuilds the whole table on every bind. Each item becomes a horizontal row: a left column stacks
 * its title, subtitle and second subtitle, and its right title sits at the end. No views are
 * reused between binds.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * A table of transaction details: one row a item, its title, subtitles and right title.
 */
class ZTransactionDetailTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<ZTransactionDetailTableViewData> {

    init {
        orientation = VERTICAL
    }

    override fun setData(data: ZTransactionDetailTableViewData?) {
        // Clearing first means a null bind leaves an empty table, and a rebind never adds rows
        // under the old ones.
        removeAllViews()
        data ?: return
        // A missing colour sets 0 (transparent) rather than keeping the last table's colour. A
        // null item list still gets its background but no rows.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.getBgColor()) ?: 0)
        data.getItems()?.forEach { item ->
            val texts = LinearLayout(context).apply {
                orientation = VERTICAL
                // All three texts get a view even when one is null. How a null text shows is left
                // to setTextData.
                listOf(item.titleData, item.subtitleData, item.getSubtitle2Data()).forEach { text ->
                    addView(ZTextView(context).also { ViewUtils2.setTextData(it, text) })
                }
            }
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                // Width 0 with weight 1 lets the text column take whatever space the right title
                // leaves, so the right title keeps its own width at the row's end.
                addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(ZTextView(context).also { ViewUtils2.setTextData(it, item.getRightTitleData()) })
            }
            addView(row)
        }
    }
}
