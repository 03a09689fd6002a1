/*
 * Links TextButtonSnippetType5Data to the recycler renderer base, so items of that class are drawn
 * by a TextButtonSnippetType5 view.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextButtonSnippetType5VR( private val listener: TextButtonSnippetType5.Listener? = null)
    : BaseViewRenderer<TextButtonSnippetType5Data>(
    TextButtonSnippetType5Data::class.java
) {

    /**
     * Builds a new view from the parent's context on each call and hands it the renderer's
     * listener, which may be null.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextButtonSnippetType5Data> {
        val context = parent.context
        val view = TextButtonSnippetType5(context, listener = listener)
        return ViewHolder(view)
    }

}
