/*
 * Creates recycler view holders for ZV4ImageTextSnippetDataType8 items, each backed by a new
 * ZV4ImageTextViewType8 that reports to the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.configureItemWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.Dimens

class ZV4ImageTextViewRendererType8(
    private val listener: ImageTextListener? = null,
    type: Int = 1
) : BaseViewRenderer<ZV4ImageTextSnippetDataType8>(
    ZV4ImageTextSnippetDataType8::class.java,
    type
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV4ImageTextSnippetDataType8> {
        val view = ZV4ImageTextViewType8(
            context = parent.context,
            listener = listener
        )
        // Width is fixed once, when the holder is created, from Dimens.v4ImageTextType8Size and
        // the renderer's viewWidth, so a recycled holder keeps that width.
        view.configureItemWidth(Dimens.v4ImageTextType8Size, viewWidth)
        return ViewRendererHolder(view, view)
    }
}
