/*
 * Renders ImageTextSnippetDataType20 items by creating an ImageTextSnippetType20View bound to the
 * optional listener; no layout params are set here, and the renderer opts in to the base class's
 * state-list override hook.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetType20View

class ImageTextViewRendererType20(
    private val listener: ImageTextSnippetType20View.ImageTextSnippetType20Listener? = null,
    viewType: Int = 1
) : BaseViewRenderer<ImageTextSnippetDataType20>(ImageTextSnippetDataType20::class.java, viewType) {

    override fun shouldOverrideStateListProtocol(): Boolean {
        // Fixed true for every item; what this flag changes is decided by BaseViewRenderer.
        return true
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType20> {
        val view = ImageTextSnippetType20View(parent.context, interactionListener = listener)
        return ViewHolder(view, view)
    }
}
