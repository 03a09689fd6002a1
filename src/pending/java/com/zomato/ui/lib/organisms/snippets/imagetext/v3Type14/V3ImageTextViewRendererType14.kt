/*
 * Builds list view holders for V3ImageTextSnippetDataType14 items by creating a
 * V3ImageTextViewType14 from the parent's context.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType14 : BaseViewRenderer<V3ImageTextSnippetDataType14>(
    V3ImageTextSnippetDataType14::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType14> {
        val v3ImageTextViewType14: V3ImageTextViewType14 =
            V3ImageTextViewType14(parent.context)
        // The same view object is passed as both ViewHolder arguments.
        return ViewHolder(v3ImageTextViewType14, v3ImageTextViewType14)
    }
}
