/*
 * Creates the view holder for type-8 snippet data by building a MultiLineSnippetType8View in code.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * The layout config id defaults to 1 and is passed straight to the base renderer along with the
 * data class.
 */
class MultiLineSnippetType8VR(layoutCofigId:Int = 1) :BaseViewRenderer<MultilineTextSnippetDataType8>(MultilineTextSnippetDataType8::class.java,layoutCofigId) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<MultilineTextSnippetDataType8> {
        val context    = parent.context
        val snippet    = MultiLineSnippetType8View( context)
        // The view takes the full parent width, and its height is sized to its content.
        snippet.layoutParams =
            ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(snippet, snippet)
    }
}
