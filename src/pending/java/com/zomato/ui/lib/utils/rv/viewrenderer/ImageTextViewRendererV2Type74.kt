/*
 * Builds the list rows for V2ImageTextSnippetDataType74. createViewHolder makes a
 * V2ImageTextSnippetType74 wired to the optional click listener, sizes it through setSnippetWidth
 * from the base spacing dimension and the renderer's viewWidth, and wraps it in a ViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ImageTextType74ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetType74

class ImageTextViewRendererV2Type74(
    private val interaction: ImageTextType74ClickListener? = null,
    layoutType: Int = 1,
) : BaseViewRenderer<V2ImageTextSnippetDataType74>(V2ImageTextSnippetDataType74::class.java, layoutType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType74> {
        val it = V2ImageTextSnippetType74(parent.context, interaction = interaction)
        // No layout params are set before this call. viewWidth is read when each holder is
        // created, so holders made later pick up any change to it.
        it.setSnippetWidth(R.dimen.sushi_spacing_base, viewWidth)
        return ViewHolder(it, it)
    }
}
