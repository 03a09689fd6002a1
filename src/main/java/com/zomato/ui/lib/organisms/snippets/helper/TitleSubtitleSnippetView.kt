package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * A snippet's title over its subtitle, the layout that the type 9 and type 11 text snippets, the
 * type 11 and type 12 headers, the type 4 section header and the onboarding snippet share; each
 * names where its data keeps the two texts.
 */
abstract class TitleSubtitleSnippetView<T>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val titleOf: (T) -> TextData?,
    private val subtitleOf: (T) -> TextData?
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<T> {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
    }

    override fun setData(data: T?) {
        data ?: return
        ViewUtils2.setTextData(title, titleOf(data))
        ViewUtils2.setTextData(subtitle, subtitleOf(data))
    }
}
