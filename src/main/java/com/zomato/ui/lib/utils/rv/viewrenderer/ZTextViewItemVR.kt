/*
 * Renders ZTextViewData rows in a recycler list. createViewHolder inflates a shared text layout
 * and wraps it in a ZTextViewHolder that carries the optional config. rebindView lets the base
 * renderer rebind first, then passes each ZTextViewPayload to the holder for a partial update.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSingleViewRenderer
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewHolder
import com.zomato.ui.snippet.commons.CommonsLayouts
import payload.ZTextViewPayload

class ZTextViewItemVR(
    private val viewHolderConfig: ZTextViewHolder.Config? = null
) : BaseSingleViewRenderer<ZTextViewData, ZTextViewHolder>(ZTextViewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ZTextViewHolder {
        // With attachToRoot set to false, the inflated view takes the parent's layout params but
        // is not added to it, because the list attaches it itself.
        val itemView = LayoutInflater.from(parent.context).inflate(CommonsLayouts.zTextViewItem, parent, false)
        return ZTextViewHolder(itemView, viewHolderConfig)
    }

    override fun rebindView(item: ZTextViewData, holder: ZTextViewHolder?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)

        // Payloads of any other type are skipped, and when the holder is null no payload is
        // applied.
        payloads.forEach {
            when (it) {
                is ZTextViewPayload -> holder?.updateFromPayload(it)
            }
        }
    }

}
