/*
 * Stacks three text views, filled by setData. The title and the first subtitle each prefer their
 * own field and fall back to the shared one; the view has no click handling.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The fields snippet: its title and two subtitles on the data's background colour.
 */
class TextSnippetTypeFieldsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextSnippetTypeFieldsData> {

    private val title = ZTextView(context)
    private val subtitle1 = ZTextView(context)
    private val subtitle2 = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle1)
        addView(subtitle2)
    }

    override fun setData(data: TextSnippetTypeFieldsData?) {
        data ?: return
        // With title null and titleData set, titleData is shown. subtitle2 has no fallback.
        ViewUtils2.setTextData(title, data.title ?: data.titleData)
        ViewUtils2.setTextData(subtitle1, data.subtitle1 ?: data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2)
        // Null data returns before this point, so the old texts and colour stay. A missing colour
        // paints 0, which is transparent.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
