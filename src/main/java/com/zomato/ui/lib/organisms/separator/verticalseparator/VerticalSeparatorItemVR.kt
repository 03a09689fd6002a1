/*
 * Renders VerticalSeparatorItemData rows. Each createViewHolder call builds one
 * VerticalSeparatorItemView and passes that same view as both ViewHolder arguments, without a
 * separate view model.
 */
package com.zomato.ui.lib.organisms.separator.verticalseparator

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class VerticalSeparatorItemVR : BaseViewRenderer<VerticalSeparatorItemData>(VerticalSeparatorItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<VerticalSeparatorItemData> {
        val view = VerticalSeparatorItemView(parent.context)
        return ViewHolder(view, view)
    }
}
