/*
 * Renders radio button type 7 items in a recycler list on an AeroBarDao view and applies partial
 * updates to it. createViewHolder builds that view with the renderer's optional stepper listener,
 * and rebindView passes each selection or stepper payload to the view.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.SelectionPayload
import com.zomato.ui.atomiclib.utils.StepperPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7

class RadioButtonVRType7(
    private val interactionListener: AeroBarDao.StepperListener? = null
) : BaseViewRenderer<RadioButtonDataType7>(RadioButtonDataType7::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<RadioButtonDataType7> {
        val v = AeroBarDao(parent.context, stepperListener = interactionListener)
        return ViewHolder(v)
    }

    override fun rebindView(
        item: RadioButtonDataType7,
        holder: ViewHolder<RadioButtonDataType7>?,
        payloads: List<Any>
    ) {
        // Payloads are applied in list order; if the holder is null or its view is not an
        // AeroBarDao, the safe cast gives null and that payload is skipped, and payloads of any
        // other type are ignored.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            when (payload) {
                is SelectionPayload -> {
                    (holder?.itemView as? AeroBarDao)?.updateSelectedState(payload.isSelected)
                }

                is StepperPayload -> {
                    (holder?.itemView as? AeroBarDao)?.updateStepper(payload.stepperType, payload.position)
                }

                else -> Unit
            }
        }
    }
}
