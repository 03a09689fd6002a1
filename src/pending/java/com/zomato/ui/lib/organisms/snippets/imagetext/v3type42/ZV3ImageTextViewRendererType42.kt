/*
 * Creates recycler view holders for ZV3ImageTextSnippetDataType42 items, each wrapping a new
 * ZV3ImageTextView.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setLayoutParamsForWidth
import com.zomato.ui.lib.DimenRes

/**
 * The optional rendererConfig is handed to every view this renderer creates; viewType defaults to
 * 1.
 */
class ZV3ImageTextViewRendererType42(
    private val rendererConfig: ZV3ImageTextRendererConfig? = null,
    viewType: Int = 1
) : BaseViewRenderer<ZV3ImageTextSnippetDataType42>(ZV3ImageTextSnippetDataType42::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV3ImageTextSnippetDataType42> {
        val view = ZV3ImageTextView(parent.context, null, 0, rendererConfig).apply {
            // The width comes from the v3Type42SnippetWidth dimension together with viewWidth.
            setLayoutParamsForWidth(DimenRes.v3Type42SnippetWidth, viewWidth)
        }
        // The same view object fills both arguments of ViewHolder.
        return ViewHolder(view, view)
    }
}
