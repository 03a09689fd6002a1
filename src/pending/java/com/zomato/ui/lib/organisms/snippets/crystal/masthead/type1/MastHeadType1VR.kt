/*
 * Renders plain masthead items as full-width MastHeadType1View instances and, on partial rebinds,
 * forwards toggle and transition payloads to the view after the base renderer runs.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.TransitionImageData

class MastHeadType1VR(
    private val config: MastHeadType1View.Listener? = null
) : BaseViewRenderer<MastHeadSnippetDataType1>(MastHeadSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<MastHeadSnippetDataType1> {
        val view = MastHeadType1View(parent.context, config = config)
        // Match parent width, wrap content height.
        view.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view, view)
    }

    override fun rebindView(
        item: MastHeadSnippetDataType1,
        holder: ViewHolder<MastHeadSnippetDataType1>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first here, unlike in the scratch-card renderer, so the view
        // updates below come after it.
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? MastHeadType1View)?.let {
            // Payloads of other types, including whole data objects, are skipped; the item itself
            // is never changed here.
            payloads.forEach { payload ->
                if (payload is ToggleButtonPayload) {
                    it.updateToggleButton(payload)
                }
                else if (payload is TransitionImageData) {
                    it.setTransitionImageData(payload)
                }
            }
        }
    }
}
