package com.zomato.ui.lib.organisms.snippets.imagetext.v4type20

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setItemWidth
import com.zomato.ui.lib.DimenRes

/**
 * Renders V4ImageTextSnippetDataType20 items through V4ImageTextView20. It overrides only view
 * creation, so rebinding is left to BaseViewRenderer.
 */
class V4ImageTextViewRendererType20(
    private val interactionListener: V4ImageTextView20.InteractionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V4ImageTextSnippetDataType20>(V4ImageTextSnippetDataType20::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetDataType20> {
        // The same nullable listener is handed to every view this renderer creates.
        val view = V4ImageTextView20(
            context = parent.context,
            interactionListener = interactionListener
        )
        // Size the snippet from the dimension resource and the renderer's view width
        view.setItemWidth(
            DimenRes.itemWidthType20,
            getViewWidth()
        )

        // The same view is passed as both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}
