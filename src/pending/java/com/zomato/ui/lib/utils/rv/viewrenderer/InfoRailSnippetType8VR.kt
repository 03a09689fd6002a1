/*
 * Renders InfoRailType8Data rows as full-width InfoRailType8Snippet views and updates the button
 * of an already bound view from payloads, without a full rebind. createViewHolder builds the view
 * with the optional interaction. rebindView runs the base rebind first and then walks the payload
 * list.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.data.button.ButtonPayloads
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Snippet

class InfoRailSnippetType8VR(
    private val interaction: InfoRailType8Snippet.InfoRailType8Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<InfoRailType8Data>(InfoRailType8Data::class.java, viewType) {

    override fun rebindView(
        item: InfoRailType8Data,
        holder: ViewHolder<InfoRailType8Data>?,
        payloads: List<Any>
    ) {
        // The base rebind runs before the button updates, so its handling of the same payloads
        // happens first.
        super.rebindView(item, holder, payloads)

        // ButtonPayloads are applied in list order, so with two of them the later one's data ends
        // up on the button. Any other payload type is ignored here.
        payloads.forEach { payload ->
            when (payload) {
                is ButtonPayloads.ButtonPayload -> {
                    (holder?.itemView as? InfoRailType8Snippet)?.setButtonData(payload.data)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<InfoRailType8Data> {
        val context = parent.context
        val view = InfoRailType8Snippet(context = context, interaction = interaction)
        // The view fills the parent's width, and its height wraps its content.
        view.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view, view)
    }
}
