/*
 * Renders FooterSnippetType2Data items by creating, for each holder, a FooterSnippetType2View that
 * takes the optional shared item config.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class FooterSnippetType2VR(private val itemConfig: FooterSnippetType2Config? = null) :
    BaseViewRenderer<FooterSnippetType2Data>(FooterSnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<FooterSnippetType2Data> =
        ViewHolder(
            FooterSnippetType2View(parent.context, config = itemConfig).apply {
                // Sets full parent width and content height so the footer stretches across the
                // list.
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
        )
}
