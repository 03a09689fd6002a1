/*
 * Recycler view renderer that builds a V3ImageTextSnippetType46View for
 * V3ImageTextSnippetDataType46 items under the given view type. It hands the optional action
 * listener to every view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type46

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.RecyclerUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes

class V3mageTextSnippetType46VR(
    private val viewType: Int = 1,
    private val actionListener: V3ImageTextSnippetType46View.ActionListener? = null) :
    BaseViewRenderer<V3ImageTextSnippetDataType46>(V3ImageTextSnippetDataType46::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType46> {
        val context = parent.context
        // The view is built in code, so it gets no attribute set and a zero default style, and the
        // listener is passed in at construction.
        val view = V3ImageTextSnippetType46View(context, null, 0, actionListener)
        ViewUtils.e(view, DimenRes.S0, viewWidth)

        RecyclerUtils.setup(view)
        return ViewHolder(view)
    }
}
