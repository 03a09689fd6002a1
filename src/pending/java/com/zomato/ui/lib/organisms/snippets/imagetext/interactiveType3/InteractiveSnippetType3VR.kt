/*
 * Renders InteractiveSnippetDataType3 items in a recycler by creating an
 * InteractiveSnippetType3View for each holder and sharing the optional interactionListener across
 * them. On a partial rebind, the base renderer's handling runs first. Then each
 * SnippetUpdatePayload is forwarded to the view with its two values, and each AeroBarItem with its
 * value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.AeroBarItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.MultiViewHolder

class InteractiveSnippetType3VR(
    private val interactionListener: InteractiveSnippetType3View.InteractionListener? = null,
    viewTypeInTheFactory: Int = 1
) : BaseViewRendererV2<InteractiveSnippetDataType3>(
    InteractiveSnippetDataType3::class.java,
    viewTypeInTheFactory
) {
    override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<InteractiveSnippetDataType3> {
        return InteractiveSnippetType3View(
            parent.context,
            interactionListener = interactionListener
        ).apply {
            // The view fills the parent's width and wraps its height.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let {
            // The same view instance is passed for all three holder arguments.
            MultiViewHolder(it, it, it)
        }
    }

    override fun rebindView(
        item: InteractiveSnippetDataType3,
        holder: AttachAwareViewHolder<InteractiveSnippetDataType3>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // A payload that is neither type is ignored here, and the safe cast skips holders
            // whose view is a different type.
            when (it) {
                is SnippetUpdatePayload -> {
                    (holder?.itemView as? InteractiveSnippetType3View)?.handleSnippetUpdatePayload(it.firstValue, it.secondValue)
                }
                is AeroBarItem -> {
                    (holder?.itemView as? InteractiveSnippetType3View)?.handleAeroBarItemPayload(it.value)
                }
            }
        }
    }
}
