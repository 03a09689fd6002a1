/*
 * Provides holders for V2ImageTextSnippetType64Data, each a new V2ImageTextSnippetType64View. Its
 * config parameter is a V2ImageTextSnippetType64ClickListener that is passed as the view's
 * clickListener, so one listener instance, or null, is shared by every view this renderer creates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64View

class V2ImageTextSnippetType64VR(
    private val config: V2ImageTextSnippetType64ClickListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetType64Data>(V2ImageTextSnippetType64Data::class.java, viewType) {
    /**
     * The view is used as both ViewHolder arguments; viewType, which defaults to 1, was given to
     * BaseViewRenderer at construction.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetType64Data> {
        val context = parent.context
        val view = V2ImageTextSnippetType64View(context, clickListener = config)
        return ViewHolder(view, view)
    }
}
