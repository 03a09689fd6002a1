/*
 * Renders SeparatorItemData rows. The renderer is keyed by that class, and each createViewHolder
 * call pairs a new SeparatorItemView, built from the parent's context, with a new SeparatorItemVM.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.ItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSingleViewRenderer

class SeparatorVR :
    BaseSingleViewRenderer<SeparatorItemData, ItemViewHolder<SeparatorItemData, SeparatorItemVM>>(
        SeparatorItemData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<SeparatorItemData, SeparatorItemVM> {
        return ItemViewHolder(
            SeparatorItemView(parent.context),
            SeparatorItemVM()
        )
    }
}
