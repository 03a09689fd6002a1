/*
 * Builds V2ImageTextSnippetViewType44 holders that react to the view being attached to or detached
 * from the window. createViewHolder wraps the view in an anonymous AttachAwareViewHolder whose
 * callbacks call onViewAttached and onViewDetached on that same view. rebindView hands off to the
 * base rebind before it looks at the payloads.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetViewType44

/**
 * View renderer for [V2ImageTextSnippetViewType44]
 */
class ImageTextViewRendererV2Type44(
    private val interaction: V2ImageTextSnippetViewType44.Interaction,
    spanCount: Int = 1
) : BaseViewRendererV2<V2ImageTextSnippetDataType44>(
    V2ImageTextSnippetDataType44::class.java, spanCount
) {

    override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<V2ImageTextSnippetDataType44> {
        // The interaction is a required, non-null constructor argument here, so every view this
        // renderer creates gets a callback.
        val view = V2ImageTextSnippetViewType44(parent.context, interaction = interaction)
        // Forwards window attach and detach events to the snippet view
        return object : AttachAwareViewHolder<V2ImageTextSnippetDataType44>(view, view) {
            override fun onAttachToWindow() {
                view.onViewAttached()
            }

            override fun onDetachFromWindow() {
                view.onViewDetached()
            }
        }
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType44,
        holder: AttachAwareViewHolder<V2ImageTextSnippetDataType44>?,
        payloads: List<Any?>
    ) {
        // The base rebind runs first on every call, whatever the payloads contain.
        super.rebindView(item, holder, payloads)

        when (val view = holder?.itemView) {
            is V2ImageTextSnippetViewType44 -> view
            else -> null
        }

        payloads.forEach {
            when(it) {
                is Payload -> {

                }

                else -> {}
            }
        }
    }

    /**
     * This marker class has no fields, and rebindView matches it among the payloads.
     */
    class Payload
}
