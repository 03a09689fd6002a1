/*
 * Renders RadioButtonSnippetData rows as ZRadioButtonSnippet views that share the renderer's
 * interaction, which may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonSnippetData
import com.zomato.ui.atomiclib.molecules.ZRadioButtonSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/** Shows a form's radio button rows. */
class RadioButtonSnippetVR(
    private val interaction: ZRadioButtonSnippet.Interaction? = null
) : BaseViewRenderer<RadioButtonSnippetData>(RadioButtonSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<RadioButtonSnippetData> {
        val view = ZRadioButtonSnippet(parent.context, interaction = interaction)
        // The view is also the holder's data consumer, so BaseViewRenderer's bind passes each item
        // straight to it.
        return ViewHolder(view, view)
    }
}
