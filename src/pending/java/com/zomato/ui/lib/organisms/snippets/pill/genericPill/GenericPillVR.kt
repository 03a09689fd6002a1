/*
 * Binds GenericPillData items to GenericPillView in a recycler list and passes the optional
 * interaction listener to each view. In a partial update, any payload that is itself a
 * GenericPillData is pushed into the view with setData, without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.pill.genericPill

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class GenericPillVR(private val interactionListener: GenericPillView.InteractionListener? = null) :
    BaseViewRenderer<GenericPillData>(GenericPillData::class.java) {
    override fun rebindView(
        item: GenericPillData,
        holder: ViewHolder<GenericPillData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? GenericPillView)?.let { pillView ->
            payloads.forEach { payload ->
                (payload as? GenericPillData)?.let {
                    pillView.setData(it)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<GenericPillData> {
        val view =
            GenericPillView(parent.context, interactionListener = interactionListener)
        return ViewHolder(view, view)
    }
}
