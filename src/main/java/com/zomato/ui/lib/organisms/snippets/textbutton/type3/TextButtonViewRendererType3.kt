/*
 * Creates list item views for TextButtonSnippetDataType3. Each new view is a
 * TextButtonSnippetViewType3 built with the renderer's single optional interaction listener, sized
 * to the parent's full width and wrapped in a ViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TextButtonViewRendererType3(
    private val interactionListener: TextButtonSnippetViewType3.InteractionListener? = null
) : BaseViewRenderer<TextButtonSnippetDataType3>(TextButtonSnippetDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextButtonSnippetDataType3> {
        val snippet = TextButtonSnippetViewType3(
            parent.context,
            interactionListener = interactionListener
        ).apply {
            // Width follows the parent and height follows the snippet's content; this is set
            // before the view is handed to the holder.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return ViewHolder(
            snippet,
            snippet
        )
    }

}
