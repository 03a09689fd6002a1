/*
 * Renderer that inflates the offline order item layout into an OfflineOrderViewHolder and binds
 * each OfflineOrderItem to it. When built for a two-column grid, it sizes each inflated view to
 * one span's width.
 */
package com.zomato.android.zcommons.aerobar.offline

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.android.zcommons.LayoutRes
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.setWidthForSpan

class OfflineOrderItemVR(private val spanCount: Int = 1) : BindingViewRenderer<OfflineOrderItem, OfflineOrderViewHolder>(OfflineOrderItem::class.java) {
    override fun bindView(item: OfflineOrderItem, holder: OfflineOrderViewHolder?) {
        super.bindView(item, holder)
        holder?.bindItem(item)
    }

    override fun createViewHolder(parent: ViewGroup): OfflineOrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.layout_offline_order_item, parent, false)
        // Only a span count of exactly 2 resizes the view. The default of 1, or any other count,
        // keeps the layout's own width.
        if(spanCount == 2) {
            view.setWidthForSpan(1.0f, spanCount)
        }
        return OfflineOrderViewHolder(view)
    }
}
