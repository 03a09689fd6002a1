/*
 * Creates the view holders for AccordionSnippetDataType1 items, passing the same interaction,
 * possibly null, to every view it builds.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/** Renders AccordionSnippetDataType1 items; every view it creates shares the interaction. */
class AccordionSnippetType1VR(
    private val interaction: AccordionSnippetType1.Interaction? = null
) : BaseViewRenderer<AccordionSnippetDataType1>(AccordionSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<AccordionSnippetDataType1> {
        // Only the interaction is named, so attrs keeps its null default.
        val view = AccordionSnippetType1(parent.context, interaction = interaction)
        return ViewHolder(view, view)
    }
}
