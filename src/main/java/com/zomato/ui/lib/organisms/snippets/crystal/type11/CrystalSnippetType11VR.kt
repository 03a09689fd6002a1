/*
 * Renderer that builds type-11 crystal snippet views and, on payload rebinds, passes selection
 * payloads to the view's updateSelection.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type11

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class CrystalSnippetType11VR(
    interactionListener: CrystalSnippetType11.InteractionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<CrystalSnippetType11Data>(
    CrystalSnippetType11Data::class.java,
    viewType
) {
    private val interactionListener: CrystalSnippetType11.InteractionListener? = interactionListener

    override fun createViewHolder(parent: ViewGroup): ViewHolder<CrystalSnippetType11Data> {
        return ViewHolder(
            CrystalSnippetType11(
                context = parent.context,
                interaction = interactionListener
            )
        )
    }

    override fun rebindView(
        item: CrystalSnippetType11Data,
        holder: ViewHolder<CrystalSnippetType11Data>?,
        payloads: List<Any>
    ) {
        // Base handling runs first, so the selection update below is applied after it.
        super.rebindView(item,holder,payloads)
        payloads.forEach{
            // Payloads of any other type are ignored here; if there are several selection
            // payloads, they are applied in list order, so the last one wins.
            when(it){
                is CrystalSnippetType11SelectionPayload -> {
                    // A null holder fails this check and is skipped; the explicit cast is still
                    // needed because itemView is not smart-cast.
                    if(holder?.itemView is CrystalSnippetType11) {
                        (holder.itemView as CrystalSnippetType11).updateSelection(it.isSelected)
                    }
                }
            }
        }
    }
}
