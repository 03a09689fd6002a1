/*
 * Renders ImageTextSnippetDataType38 items by creating an ImageTextSnippetType38View with the
 * optional interaction and returning an inner child from getClickView; no layout params or margins
 * are set when the view is created.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetType38View

class ImageTextViewRendererType38(
    private val interaction: ImageTextSnippetType38View.ImageTextSnippetType38Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<ImageTextSnippetDataType38>(ImageTextSnippetDataType38::class.java, viewType) {

    override fun getClickView(view: View?): View? {
        // Looks up the child with id ViewIds.type38ClickView; the result is null when view is null
        // or holds no such child.
        return view?.findViewById<View>(ViewIds.type38ClickView)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType38> {
        val view = ImageTextSnippetType38View(parent.context, interactionListener = interaction)
        return ViewHolder(view ,view)
    }
}
