/*
 * Links type 74/75 style data to the recycler: this renderer is keyed on
 * V3ImageTextSnippetDataType75, and each holder it creates wraps a new V3ImageTextView built from
 * the parent's context.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType75 : BaseViewRenderer<V3ImageTextSnippetDataType75>(
    V3ImageTextSnippetDataType75::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType75> =
        ViewHolder(V3ImageTextView(parent.context))
}
