/*
 * Renders ShareSnippetType1Data items with a ShareSnippetType1 view built from the parent's
 * context. The optional config given to the renderer is passed to every view it creates, and the
 * view itself serves as both ViewHolder arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1Data

class ShareViewRendererType1(
    private val config: ShareSnippetType1.Config? = null
): BaseViewRenderer<ShareSnippetType1Data>(ShareSnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ShareSnippetType1Data> = ShareSnippetType1(
        context = parent.context,
        config = config
    ).let { ViewHolder(it, it) }
}
