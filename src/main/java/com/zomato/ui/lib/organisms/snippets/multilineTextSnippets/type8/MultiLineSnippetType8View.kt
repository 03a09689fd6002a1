package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 8 multiline snippet's row: its data carries only spacing and layout settings, which
 * the list applies, so the row shows no content of its own.
 */
class MultiLineSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<MultilineTextSnippetDataType8> {

    override fun setData(data: MultilineTextSnippetDataType8?) {}
}
