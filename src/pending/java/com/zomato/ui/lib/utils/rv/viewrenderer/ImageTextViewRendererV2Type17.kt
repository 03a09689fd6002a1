/*
 * Renders V2ImageTextSnippetDataType17 items as ImageTextSnippetViewType17 views, passing the
 * interaction into the view's constructor and applying the type-17 dimension to each new view. On
 * partial rebinds it scans the payloads for whole data objects of the same type and pushes each
 * one into the view through setData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ImageTextSnippetViewType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ImageTextSnippetViewType17.ImageTextSnippetViewType17Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

class ImageTextViewRendererV2Type17(
    private val interaction: ImageTextSnippetViewType17Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType17>(
    V2ImageTextSnippetDataType17::class.java,
    viewType
) {

    override fun rebindView(
        item: V2ImageTextSnippetDataType17, holder: ViewHolder<V2ImageTextSnippetDataType17>?,
        payloads: List<Any?>
    ) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            if (payload is V2ImageTextSnippetDataType17) {
                // continue skips only this payload, so later payloads are still checked, and every
                // matching payload is applied in order.
                val view = (holder?.itemView as? ImageTextSnippetViewType17) ?: continue
                view.setData(payload)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType17> {
        val view = ImageTextSnippetViewType17(parent.context, interaction = interaction)
        ViewLayoutUtils.applyLayout(view, DimenRes.snippetDimenV2Type17, viewWidth)
        // The same view fills both ViewHolder arguments, the item view and the second slot that
        // Type19's holder fills with a DataBindable.
        return ViewHolder(view, view)
    }
}
