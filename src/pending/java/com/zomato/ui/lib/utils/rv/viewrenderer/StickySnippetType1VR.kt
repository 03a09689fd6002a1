/*
 * Renders StickySnippetType1Data items with a StickySnippetType1View built from the parent's
 * context and the renderer's optional config, which every view it creates shares. The view is used
 * for both ViewHolder arguments, and binding is left to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.headers.StickySnippetType1View

class StickySnippetType1VR(
    private val config: StickySnippetType1Config? = null
) : BaseViewRenderer<StickySnippetType1Data>(StickySnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<StickySnippetType1Data> = StickySnippetType1View(
        context = parent.context,
        config = config
    ).let {
        ViewHolder(it, it)
    }
}
