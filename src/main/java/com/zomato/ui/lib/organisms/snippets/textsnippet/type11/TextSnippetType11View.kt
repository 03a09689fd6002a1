package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.TitleSubtitleSnippetView

/** The type 11 text snippet: its title over its subtitle. */
class TextSnippetType11View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: Interaction? = null
) : TitleSubtitleSnippetView<TextSnippetType11Data>(context, attrs, 0, { it.titleData }, { it.subtitleData }) {

    /** The host of the snippet. */
    interface Interaction
}
