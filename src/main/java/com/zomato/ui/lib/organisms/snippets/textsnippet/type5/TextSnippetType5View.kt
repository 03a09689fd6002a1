/*
 * Draws nothing and measures to the full offered width and a height taken from the data's spacing
 * in dp, so it acts as a vertical gap.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The type 5 text snippet: an empty gap, as tall as the snippet's spacing in dp. */
class TextSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), DataConsumer<TextSnippetType5Data> {

    private var gapPx: Int = 0

    override fun setData(data: TextSnippetType5Data?) {
        // Null data or null spacing gives 0 px; otherwise the dp value goes through
        // ViewUtils2.dpToPx before it is used as the height.
        gapPx = ViewUtils2.dpToPx((data?.spacing ?: 0).toFloat())
        // The new height takes effect only at the next measure, so a layout pass is requested.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored: a 16 px gap measures 16 px even when the parent allows at
        // most 10.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), gapPx)
    }
}
