/*
 * Renderer that builds a V3ImageTextView38 for each V3ImageTextSnippetDataType38 item, handing the
 * optional listener to every view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType38 @JvmOverloads constructor(
    private val listener: V3ImageTextView38.Listener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType38>(V3ImageTextSnippetDataType38::class.java, viewType) {

    /**
     * Passes the same listener instance, which may be null, to each view. The new view is used for
     * both ViewHolder arguments and gets no explicit layout params.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType38> {
        val context = parent.context
        val v = V3ImageTextView38(context, listener = listener)
        return ViewHolder(v, v)
    }
}
