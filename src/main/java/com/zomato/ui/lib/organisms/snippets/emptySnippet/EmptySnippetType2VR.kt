/*
 * Renders EmptySnippetType2Data items in a recycler list by building a fresh EmptySnippetView for
 * each view holder.
 */
package com.zomato.ui.lib.organisms.snippets.emptySnippet

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class EmptySnippetType2VR : BaseViewRenderer<EmptySnippetType2Data>(EmptySnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<EmptySnippetType2Data> {
        // The view is built from the parent's context only. No layout params are set here.
        val emptySnippetView = EmptySnippetView(parent.context)
        return ViewHolder(emptySnippetView, emptySnippetView)
    }

}
