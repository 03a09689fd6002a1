/*
 * Creates and updates RadioButtonSnippet5View rows. Each view is built with the renderer's
 * interaction, a full bind hands it the data, and a payload bind only flips its checked state.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonSnippet5Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonSnippet5View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSingleViewRenderer

/** Shows a RadioButtonSnippet5Data; a SelectionPayload only checks or unchecks the row. */
class RadioButtonSnippet5Renderer(
    private val interaction: RadioButtonSnippet5View.RadioButtonSnippet5Interaction?
) : BaseSingleViewRenderer<RadioButtonSnippet5Data, RadioButtonSnippet5Renderer.Holder>(RadioButtonSnippet5Data::class.java) {

    class SelectionPayload(val isSelected: Boolean)

    class Holder(val view: RadioButtonSnippet5View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): Holder =
        Holder(RadioButtonSnippet5View(parent.context, interaction).apply {
            /**
             * The row spans the list's width and takes the height its content needs.
             */
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: RadioButtonSnippet5Data, holder: Holder) {
        holder.view.setData(item)
    }

    override fun rebindView(item: RadioButtonSnippet5Data, holder: Holder?, payloads: List<Any>) {
        // Payloads of other types are skipped, and an empty payload list leaves the row as it was,
        // unlike the base class's full rebind. With several SelectionPayloads, the last one wins.
        payloads.forEach { if (it is SelectionPayload) holder?.view?.isChecked = it.isSelected }
    }
}
