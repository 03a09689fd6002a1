/*
 * Renders ImageTextSnippetDataType222 items as ImageTextSnippetViewType22 views and returns them
 * in a ViewRendererHolder. The view is sized with a dimension from CommonsDimens rather than
 * DimenRes. On partial rebinds, after the base rebind, it applies toggle-button payloads to the
 * view and ignores every other payload type.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextSnippetDataType222
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextSnippetViewType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextSnippetViewType22.ImageTextSnippetViewType22Interaction
import com.zomato.ui.snippet.commons.CommonsDimens

class ImageTextViewRendererV2Type22(
    private val interaction: ImageTextSnippetViewType22Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<ImageTextSnippetDataType222>(
    ImageTextSnippetDataType222::class.java, viewType
) {

    override fun rebindView(
        item: ImageTextSnippetDataType222,
        holder: ViewHolder<ImageTextSnippetDataType222>?,
        payloads: List<Any?>
    ) {
        super.rebindView(item, holder, payloads)
        // The view is resolved once, before the loop. A null holder or an item view of another
        // type ends rebindView without applying any payload.
        val view = (holder?.itemView as? ImageTextSnippetViewType22) ?: return
        payloads.forEach { payload ->
            when (payload) {
                is ToggleButtonPayload -> {
                    view.bindToggle(payload)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType222> {
        val view = ImageTextSnippetViewType22(parent.context, interaction = interaction)
        ViewLayoutUtils.applyLayout(view, CommonsDimens.snippetDimenV2Type22, viewWidth)
        // Unlike the other renderers in this package it returns a ViewRendererHolder, again
        // passing the same view in both argument positions.
        return ViewRendererHolder(view, view)
    }
}
