/*
 * Renders V2ImageTextSnippetDataType24 items, which are imported under the alias
 * V2ImageTextSnippetType24Data. Each holder gets a new V2ImageTextSnippetType24View built from the
 * parent's context.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24 as V2ImageTextSnippetType24Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetType24View

class V2ImageTextSnippetType24VR : BaseViewRenderer<V2ImageTextSnippetType24Data>(
    V2ImageTextSnippetType24Data::class.java
) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetType24Data> {
        val context = parent.context
        val snippetView = V2ImageTextSnippetType24View(
            context
        )
        // The snippet view is passed as both ViewHolder arguments, and no interaction handler is
        // involved.
        return ViewHolder(
            snippetView,
            snippetView
        )
    }
}
