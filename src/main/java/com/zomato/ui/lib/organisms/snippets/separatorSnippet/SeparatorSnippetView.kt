package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ColouredGapView

/** The type 2 separator: a line of the data's height (in dp) in the data's background colour. */
class SeparatorSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ColouredGapView<SeparatorSnippetDataType2>(context, attrs, defStyleAttr, { it.height }, { it.bgColor })
