/*
 * Creates a plain type 4 snippet for each holder. It has no interaction and uses the base's
 * default view width, so rows hand on no taps.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/** Renders V3ImageTextSnippetDataType4 items; the snippet hands on no taps. */
class V3ImageTextViewRendererType4 :
    BaseViewRenderer<V3ImageTextSnippetDataType4>(V3ImageTextSnippetDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType4> {
        val view = V3ImageTextSnippetType4(parent.context)
        // The same view fills both holder arguments.
        return ViewHolder(view, view)
    }
}
