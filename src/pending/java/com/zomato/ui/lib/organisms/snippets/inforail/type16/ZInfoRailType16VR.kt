/*
 * Recycler renderer that builds an AeroBarClickListener view for each InfoRailType16Data item. On
 * partial rebinds it forwards InfoRailType16Payload updates straight to that view instead of doing
 * a full bind.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * viewType defaults to 1 and is handed to the base renderer. The listener and extraViewRenderers
 * are passed into every view this renderer creates.
 */
class ZInfoRailType16VR(
    private val listener: AeroBarClickListener.ClickListener? = null,
    viewType: Int = 1,
    private val extraViewRenderers: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>? = null
) : BaseViewRenderer<InfoRailType16Data>(InfoRailType16Data::class.java, viewType) {

    /**
     * The base rebind runs first. Each payload is then checked on its own, so any payload that is
     * not an InfoRailType16Payload is ignored here.
     */
    override fun rebindView(item: InfoRailType16Data, viewHolder: ViewHolder<InfoRailType16Data>?, payloads: List<Any>) {
        super.rebindView(item, viewHolder, payloads)
        payloads.forEach {
            if (it is InfoRailType16Payload) {
                // A null viewHolder gives a null view, which fails the type check below, so
                // nothing is updated.
                val view = viewHolder?.itemView
                if (view is AeroBarClickListener) {
                    // The payload's first and second values are passed through unchanged.
                    view.updateData(it.first, it.second)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<InfoRailType16Data> {
        // The view fills the parent's width and wraps its content's height.
        val view = AeroBarClickListener(parent.context, clickListener = listener, extraViewRenderers = extraViewRenderers).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The same view is passed as both the item view and the bound target.
        return ViewHolder(view, view)
    }
}
