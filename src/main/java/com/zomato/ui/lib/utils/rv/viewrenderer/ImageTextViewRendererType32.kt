/*
 * Renders ImageTextSnippetType32Data items by building an ImageTextSnippetType32View that carries
 * the optional interaction listener and is sized once when created. Binding is left to
 * BaseViewRenderer, since only createViewHolder is overridden.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32View

class ImageTextViewRendererType32(
    private val interaction: ImageTextSnippetType32Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<ImageTextSnippetType32Data>(ImageTextSnippetType32Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetType32Data> {
        // The interaction is handed to the view's constructor, so every holder this renderer makes
        // shares the same listener instance, or none when it is null.
        val view = ImageTextSnippetType32View(parent.context, interactionListener = interaction).apply {
            // The width comes from type32Margin and viewWidth. It is set only at creation, so
            // recycled views keep it across binds.
            setSnippetWidth(DimenRes.type32Margin, getViewWidth())
        }
        return ViewHolder(view, view)
    }
}
