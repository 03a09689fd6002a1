package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.TitleSubtitleSnippetView

/** The type 9 text snippet: its title over its subtitle. */
class TextSnippetType9View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: Interaction? = null
) : TitleSubtitleSnippetView<TextSnippetType9Data>(context, attrs, 0, { it.titleData }, { it.subtitleData }) {

    /** The host of the snippet. */
    interface Interaction
}
