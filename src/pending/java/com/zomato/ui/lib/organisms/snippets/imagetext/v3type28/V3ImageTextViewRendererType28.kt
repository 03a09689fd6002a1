/*
 * Registers the type 28 snippet with the recycler framework. BaseViewRenderer matches
 * V3ImageTextSnippetDataType28 items, and createViewHolder builds their view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.lib.DimenRes

/**
 * The listener may be null and goes straight to each new view, and viewType defaults to 1.
 */
class V3ImageTextViewRendererType28(private val listener: V3ImageTextSnippetType28View.Interaction? = null, viewType: Int = 1) :
        BaseViewRenderer<V3ImageTextSnippetDataType28>(V3ImageTextSnippetDataType28::class.java,
                viewType) {
  override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType28> {
    val view = V3ImageTextSnippetType28View(parent.context, listener = listener).apply {
      // Sizes the view from the type 28 width dimension and viewWidth before it is returned.
      setSnippetWidth(this, DimenRes.v3ImageTextType28Width, viewWidth)
    }
    // The view is passed as both arguments to ViewHolder.
    return ViewHolder(view, view)
  }
}
