package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/** The type 4 section header: its title above its subtitle. */
class ZSnippetHeaderType4V2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DataConsumer<SnippetHeaderType4DataV2> {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
    }

    override fun setData(data: SnippetHeaderType4DataV2?) {
        data ?: return
        ViewUtils2.setTextData(title, data.title)
        ViewUtils2.setTextData(subtitle, data.subtitle)
    }
}
