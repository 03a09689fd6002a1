/*
 * Supplies ImageTextView as the view for ZV3ImageTextSnippetDataType60 items, under the given view
 * type, which defaults to 2.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setDimens
import com.zomato.ui.lib.DimenRes

class V3ImageTextViewRendererType60(
    private val config: ImageTextView.Listener? = null,
    viewType: Int = 2
) : BaseViewRenderer<ZV3ImageTextSnippetDataType60>(ZV3ImageTextSnippetDataType60::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV3ImageTextSnippetDataType60> {
        // Each created view gets the same optional listener and is sized from snippetDimen and the
        // renderer's viewWidth.
        val view = ImageTextView(parent.context, config = config)
        view.setDimens(
            DimenRes.snippetDimen,
            viewWidth
        )

        // The view is passed for both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}
