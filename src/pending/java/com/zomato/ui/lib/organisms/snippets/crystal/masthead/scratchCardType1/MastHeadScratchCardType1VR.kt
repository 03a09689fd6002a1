/*
 * Renders scratch-card masthead items: it builds a full-width MastHeadScratchCardView with the
 * listener and, on partial rebinds, applies each payload by its type before handing off to the
 * base renderer.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.TransitionImageData

class MastHeadScratchCardType1VR(
    private val config: MastHeadScratchCardView.Listener? = null
) : BaseViewRenderer<MastHeadScratchCardDataType1>(MastHeadScratchCardDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<MastHeadScratchCardDataType1> {
        val view = MastHeadScratchCardView(parent.context, config = config)
        // Width fills the parent and height wraps content, using ConstraintLayout params.
        view.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view, view)
    }

    override fun rebindView(
        item: MastHeadScratchCardDataType1,
        holder: ViewHolder<MastHeadScratchCardDataType1>?,
        payloads: List<Any>
    ) {
        // If the item view is not a MastHeadScratchCardView, view calls are skipped but item
        // fields are still overwritten.
        val view = holder?.itemView as? MastHeadScratchCardView
        payloads.forEach { payload ->
            if(payload is MastHeadScratchCardDataType1){
                // Copies the payload's fields into the bound item so it matches what is drawn;
                // fields other than these five keep their old values.
                item.titleData = payload.titleData
                item.subtitleData = payload.subtitleData
                item.bottomButton = payload.bottomButton
                item.clickAction = payload.clickAction
                item.scratchCardData = payload.scratchCardData

                view?.bindData(payload)
            }
            else if (payload is ToggleButtonPayload) {
                view?.updateToggleButton(payload)
            }
            else if (payload is TransitionImageData) {
                view?.setTransitionImageData(payload)
            }
        }
        // Runs after all payloads are applied, so the base class receives the updated item.
        super.rebindView(item, holder, payloads)
    }

}
