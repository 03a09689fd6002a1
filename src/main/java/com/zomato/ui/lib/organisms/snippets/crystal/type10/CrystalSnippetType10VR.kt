/*
 * Renderer that lets a recycler list build type-10 crystal snippet views for
 * CrystalSnippetType10Data items under the given view type.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class CrystalSnippetType10VR(
    interactionListener: CrystalSnippetType10.InteractionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<CrystalSnippetType10Data>(
        CrystalSnippetType10Data::class.java,
        viewType
    ) {

    /**
     * Kept so every holder created below gets the same listener, which may be null.
     */
    private val interactionListener: CrystalSnippetType10.InteractionListener? = interactionListener

    override fun createViewHolder(parent: ViewGroup): ViewHolder<CrystalSnippetType10Data> {
        return ViewHolder(
            CrystalSnippetType10(
                context = parent.context,
                interaction = interactionListener
            )
        )
    }
}
