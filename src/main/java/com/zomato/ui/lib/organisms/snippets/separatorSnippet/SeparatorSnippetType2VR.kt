/*
 * Renders SeparatorSnippetDataType2 items in a list by giving each new holder its own
 * SeparatorSnippetView.
 */
package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class SeparatorSnippetType2VR : BaseViewRenderer<SeparatorSnippetDataType2>(
    SeparatorSnippetDataType2::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<SeparatorSnippetDataType2> =
        with(
            SeparatorSnippetView(parent.context),
        ) {
            // The same SeparatorSnippetView fills both ViewHolder constructor arguments.
            ViewHolder(this, this)
        }
}
