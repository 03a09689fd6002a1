/*
 * Renders ImageTextSnippetDataType21 items by creating an ImageTextSnippetType21View with the
 * optional interaction and setting margins once at creation; binding is left to the base class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewMarginUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetType21View

class ImageTextViewRendererType21 (
    private val interaction: ImageTextSnippetType21View.ImageTextSnippetType21Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<ImageTextSnippetDataType21>(ImageTextSnippetDataType21::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType21> {
        val view = ImageTextSnippetType21View(parent.context, interactionListener = interaction).apply {
            // Margins are computed from DimenRes.type21Margin and the current viewWidth; since
            // this runs only in createViewHolder, a recycled view keeps the margins it was created
            // with.
            ViewMarginUtils.setMargins(this, DimenRes.type21Margin, viewWidth)
        }
        return ViewHolder(view, view)
    }
}
