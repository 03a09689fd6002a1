package com.zomato.ui.lib.organisms.snippets.emptySnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The type 2 empty snippet: a gap of the data's height (in dp) in the data's background colour. */
class EmptySnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), DataConsumer<EmptySnippetType2Data> {

    override fun setData(data: EmptySnippetType2Data?) {
        data ?: return
        val height = ViewUtils2.dpToPx(data.height ?: 0)
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)).also { it.height = height }
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
