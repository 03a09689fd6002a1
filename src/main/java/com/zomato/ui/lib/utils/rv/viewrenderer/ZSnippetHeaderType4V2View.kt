package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.TitleSubtitleSnippetView
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/** The type 4 section header: its title above its subtitle. */
class ZSnippetHeaderType4V2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitleSubtitleSnippetView<SnippetHeaderType4DataV2>(context, attrs, defStyleAttr, { it.title }, { it.subtitle })
