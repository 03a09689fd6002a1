/*
 * Builds the recycler view holder for V3ImageTextSnippetDataType66 items, with a V3ImageTextView
 * per holder; viewType defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.RvUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType66(
    private val interaction: V3ImageTextInteraction? = null,
    viewType: Int = 1
): BaseViewRenderer<V3ImageTextSnippetDataType66>(V3ImageTextSnippetDataType66::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType66> {
        // Each created view receives the same interaction instance given to the renderer, which
        // may be null.
        return ViewHolder(V3ImageTextView(parent.context, interaction = interaction).also {
            // Views fill the parent's width and take their height from their content.
            it.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            RvUtils.applyDefaults(it)
        })
    }

  }
