package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction

/**
 * Renders ImageTextSnippetDataType3 items; every view it creates shares the interaction. A view
 * width above 1 fits that many snippets across the screen (as in a horizontal list).
 */
class ImageTextViewRendererType3(
    private val interaction: ImageTextType3Interaction? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<ImageTextSnippetDataType3>(ImageTextSnippetDataType3::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType3> {
        val view = ImageTextSnippetType3(parent.context, interaction = interaction)
        view.setSnippetWidth(DimenRes.snippet_side_spacing, viewWidth)
        return ViewHolder(view, view)
    }
}
