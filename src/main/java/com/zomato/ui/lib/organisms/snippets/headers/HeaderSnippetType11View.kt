/*
 * Binds a type 11 header: the shared title-and-subtitle layout fills the texts, then the view
 * paints the data's background colour over its whole area.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.TitleSubtitleSnippetView

/**
 * The type 11 header: its title and subtitle on the data's background colour.
 */
class HeaderSnippetType11View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitleSubtitleSnippetView<HeaderSnippetDataType11>(context, attrs, defStyleAttr, { it.titleData }, { it.subtitleData }) {

    override fun setData(data: HeaderSnippetDataType11?) {
        super.setData(data)
        data ?: return
        // A colour that cannot be resolved falls back to 0, which is fully transparent, so a
        // rebind without a colour drops the earlier one.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
