/*
 * Supplies rows for V2ImageTextSnippetType81Data by wrapping a new V2ImageTextSnippetType81View,
 * built with this renderer's interaction, in a plain ViewHolder. The view is full-width with a
 * content-driven height. Payload rebinding is not overridden, so the base renderer's behaviour
 * applies.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.V2ImageTextSnippetType81Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.V2ImageTextSnippetType81View

class V2ImageTextSnippetType81VR(
    private val interaction: V2ImageTextSnippetType81View.V2ImageTextSnippetType81Interaction? = null
) : BaseViewRenderer<V2ImageTextSnippetType81Data>(V2ImageTextSnippetType81Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetType81Data> {
        val view = V2ImageTextSnippetType81View(parent.context, interaction = interaction).apply {
            // Width matches the parent, while the height wraps the content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(view, view)
    }
}
