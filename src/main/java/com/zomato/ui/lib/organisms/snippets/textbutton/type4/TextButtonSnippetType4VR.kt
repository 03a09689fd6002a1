/*
 * Creates the view holders for TextButtonSnippetDataType4 items, each wrapping a new
 * TextButtonSnippetType4View that receives this renderer's listener.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextButtonSnippetType4VR(
    private val listener: TextButtonSnippetType4Listener? = null
) : BaseViewRenderer<TextButtonSnippetDataType4>(TextButtonSnippetDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextButtonSnippetDataType4> {
        val view = TextButtonSnippetType4View(parent.context, listener = listener)
        // The one view is passed as both arguments, filling both of the holder's roles.
        return ViewHolder(view, view)
    }
}
