/*
 * Creates holders for ZV2ResCardData12 cards through the V2 base renderer, whose
 * AttachAwareViewHolder type exposes window attach and detach hooks. Each holder wraps a
 * full-width, content-height ZV2ResCardView built with the optional config.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardView

class ZV2ResCardViewRendererType12(
    private val config: ZV2ResCardView.Config? = null
) : BaseViewRendererV2<ZV2ResCardData12>(ZV2ResCardData12::class.java) {

    override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<ZV2ResCardData12> {
        val view = ZV2ResCardView(parent.context, config = config)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Forwards window attach/detach events to the card view
        return object : AttachAwareViewHolder<ZV2ResCardData12>(view, view) {
            // Each hook only delegates to the card instance captured when this holder was created,
            // so the events reach the view that this holder displays.
            override fun onAttachToWindow() {
                view.onAttachToWindow()
            }

            override fun onDetachFromWindow() {
                view.onDetachFromWindow()
            }
        }
    }

}
