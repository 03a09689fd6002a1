/*
 * Connects the type-12 snippet to recycler rendering. The renderer registers the data class with
 * its base and builds one view for each holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZV4ImageTextViewRendererType12(
    builderType: Int = 1,
    private val listener: V4ImageTextType12Listener? = null
) : BaseViewRenderer<V4ImageTextSnippetType12Data>(
    V4ImageTextSnippetType12Data::class.java, builderType
) {
    /**
     * Builds the view from the parent's context, a null attribute set, style 0 and the optional
     * listener, then passes that same view as both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetType12Data> {
        val v = V4ImageTextType12View(parent.context, null, 0, listener)
        return ViewHolder(v, v)
    }
}
