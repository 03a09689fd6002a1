/*
 * Renders ImageTextSnippetDataType35 items with an ImageTextSnippetType35View and supports partial
 * rebinds carrying UpdateTimerAndVisibilityPayload. Margins are set once at creation from
 * DimenRes.type35Margin and viewWidth. Later updates go through rebindView, which runs the base
 * rebind first and then forwards each matching payload to updateTimerAndVisibility.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewMarginUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetType35Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetType35View

class ImageTextViewRendererType35(
    private val interaction: ImageTextSnippetType35Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<ImageTextSnippetDataType35>(ImageTextSnippetDataType35::class.java, viewType) {

    override fun rebindView(
        item: ImageTextSnippetDataType35,
        holder: ViewHolder<ImageTextSnippetDataType35>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? ImageTextSnippetType35View)?.let { view ->
            payloads.forEach {
                if(it is UpdateTimerAndVisibilityPayload) {
                    view.updateTimerAndVisibility(it)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType35> {
        val view = ImageTextSnippetType35View(parent.context, interactionListener = interaction).apply {
            ViewMarginUtils.setMargins(this, DimenRes.type35Margin, viewWidth)
        }
        return ViewHolder(view, view)
    }
}
