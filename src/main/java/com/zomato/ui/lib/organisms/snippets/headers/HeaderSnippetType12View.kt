package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.TitleSubtitleSnippetView

/**
 * The type 12 header: its title and subtitle.
 */
class HeaderSnippetType12View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitleSubtitleSnippetView<HeaderSnippetDataType12>(context, attrs, defStyleAttr, { it.titleData }, { it.subtitleData })
