/*
 * Creates views for V3ImageTextSnippetDataType26 items in the recycler renderer framework. The
 * base renderer is keyed by that data class, and each new holder wraps a fresh
 * V3ImageTextSnippetView that gets this renderer's interaction callback and width.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.lib.DimenRes

/**
 * viewWidth defaults to 1 and is passed to both the base renderer and each new view.
 */
class V3ImageTextViewRendererType26(
    private val interaction: V3ImageTextInteraction? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType26>(
    V3ImageTextSnippetDataType26::class.java, viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType26> {
        val snippet = V3ImageTextSnippetView(parent.context, viewWidth = viewWidth, interaction = interaction)
        // Sizes the snippet from the side spacing and its own view width
        snippet.setSnippetWidth(DimenRes.snippet_side_spacing, snippet.viewWidth, defaultWidth = -1)
        return ViewHolder(snippet, snippet)
    }
}
