/*
 * Renders ResSeperatorData rows. The renderer is keyed by that class, and each createViewHolder
 * call pairs a new ResSeparatorView, built from the parent's context, with a fresh ResSeparatorVM.
 */
package com.zomato.ui.lib.organisms.separator.resseparator

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.ItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSingleViewRenderer

class SeperatorItemVR :
    BaseSingleViewRenderer<ResSeperatorData, ItemViewHolder<ResSeperatorData, ResSeparatorVM>>(
        ResSeperatorData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<ResSeperatorData, ResSeparatorVM> {
        return ItemViewHolder(
            ResSeparatorView(parent.context),
            ResSeparatorVM()
        )
    }
}
