/*
 * Renders ZTransactionTopImageViewData items in a recycler list. createViewHolder builds a fresh
 * ZTransactionTopImageView for each holder. rebindView passes selection payloads to that view so
 * selection can change without a full bind.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZTransactionTopImageViewVR(interaction: ZTransactionTopImageViewInteraction? = null) : BaseViewRenderer<ZTransactionTopImageViewData>(ZTransactionTopImageViewData::class.java) {

    // Payloads used for partial rebinds of an already bound view
    sealed class RebindPayload {
        class SelectionPayload(val selected: Boolean) : RebindPayload()
    }

    /**
     * Runs the base rebind first, then handles payloads in list order, so the last
     * SelectionPayload wins. Payloads of other types match no branch and are ignored. If the
     * holder is null or its itemView is not a ZTransactionTopImageView, the safe casts turn the
     * update into a no-op.
     */
    override fun rebindView(item: ZTransactionTopImageViewData, holder: ViewHolder<ZTransactionTopImageViewData>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is RebindPayload.SelectionPayload -> {
                    (holder?.itemView as? ZTransactionTopImageView)?.updateSelection(payload.selected)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZTransactionTopImageViewData> {
        val context = parent.context
        val view = ZTransactionTopImageView(context)

        // The same view instance fills both ViewHolder arguments.
        return ViewHolder<ZTransactionTopImageViewData>(view, view)
    }
}
