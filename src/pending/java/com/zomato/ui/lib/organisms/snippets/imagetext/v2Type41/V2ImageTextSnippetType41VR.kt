/*
 * Builds list views for V2ImageTextSnippetDataType41 items under the given viewType, which
 * defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V2ImageTextSnippetType41VR(
    private val listener: ImageTextSnippetView.ImageTextSnippetListener? = null,
    viewType: Int = 1) :
    BaseViewRenderer<V2ImageTextSnippetDataType41>(V2ImageTextSnippetDataType41::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType41> {
        // Each holder gets a new view built from the parent's context, with null attributes, style
        // 0 and the optional listener. The same view is passed as both ViewHolder arguments.
        val imageTextSnippetView = ImageTextSnippetView(parent.context, null, 0, listener)
        return ViewHolder(imageTextSnippetView, imageTextSnippetView)
    }
}
