package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTextRowView

/** The type 24 image-text snippet: its title and subtitle beside the right image. */
class V2ImageTextSnippetType24View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageTextRowView<V2ImageTextSnippetDataType24>(context, attrs, 0, { it.titleData }, { it.subtitleData }, { it.imageData }, imageAtEnd = true)
