package com.zomato.ui.lib.organisms.snippets.emptySnippet

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ColouredGapView

/** The type 2 empty snippet: a gap of the data's height (in dp) in the data's background colour. */
class EmptySnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ColouredGapView<EmptySnippetType2Data>(context, attrs, defStyleAttr, { it.height }, { it.bgColor })
