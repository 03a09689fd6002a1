/*
 * Supplies the list adapter with view holders for V4ImageTextSnippetDataType3Data items,
 * registered under viewType, which defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZV4ImageTextViewRendererType3(
    viewType: Int = 1,
    private val clickListener: AeroBarClickListener? = null
) : BaseViewRenderer<V4ImageTextSnippetDataType3Data>(V4ImageTextSnippetDataType3Data::class.java, viewType) {

    /**
     * Builds the snippet view from the parent's context, handing it the optional clickListener,
     * and passes that one view as both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetDataType3Data> {
        val view =
            V4ImageTextSnippetType3View(parent.context, clickListener = clickListener)
        return ViewHolder(view, view)
    }
}
