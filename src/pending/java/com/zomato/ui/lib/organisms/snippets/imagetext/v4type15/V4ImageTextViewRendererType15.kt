/*
 * Ties V4ImageTextSnippetDataType15 to the recycler renderer base and builds a
 * V4ImageTextSnippetView for each new holder, handing it the optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V4ImageTextViewRendererType15(
    private val interactionListener: V4ImageTextInteractionListener? = null,
    viewType: Int = 1
) :
    BaseViewRenderer<V4ImageTextSnippetDataType15>(V4ImageTextSnippetDataType15::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetDataType15> {
        val context = parent.context
        // Passes a null attribute set and a default style of 0, as for a view built in code.
        val view = V4ImageTextSnippetView(context, null, 0, interactionListener)
        // Passes the same view as both ViewHolder arguments.
        return ViewHolder<V4ImageTextSnippetDataType15>(view, view)
    }
}
