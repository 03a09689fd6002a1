/*
 * Links TextButtonSnippetType6Data to a renderer that creates TextButtonSnippetType6 views for it
 * and passes along an optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextButtonSnippetType6VR(
    private val listener: TextButtonSnippetType6Listener? = null
) : BaseViewRenderer<TextButtonSnippetType6Data> (TextButtonSnippetType6Data::class.java) {

    /**
     * Each call creates a new view from the parent's context. The one listener instance, possibly
     * null, is shared by every view this renderer makes.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextButtonSnippetType6Data> {
        val context = parent.context
        return ViewHolder(
            TextButtonSnippetType6(
                context
                , listener = listener
            )
        )
    }

}
