/*
 * Renders ImageTextSnippetDataType12 items with an ImageTextSnippetType12View whose width depends
 * on the renderer's viewWidth and whose listener is attached after construction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View

class ImageTextViewRendererType12 (
    private val interaction: ImageTextSnippetType12View.ImageTextSnippetType12Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<ImageTextSnippetDataType12>(ImageTextSnippetDataType12::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType12> {
        val view = ImageTextSnippetType12View(parent.context)
        // Width rule: a viewWidth of exactly 1 gives MATCH_PARENT, and any other value, such as 2,
        // gives WRAP_CONTENT; height always wraps content. MarginLayoutParams carry margin fields,
        // which plain LayoutParams lack.
        view.layoutParams =
            ViewGroup.MarginLayoutParams(if (viewWidth == 1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setInteraction(interaction)
        return ViewHolder(view, view)
    }
}
