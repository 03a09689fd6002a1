/*
 * Registers ZTransactionDetailTableViewData with the recycler framework by its class and builds
 * one ZTransactionDetailTableView for each holder.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZTransactionDetailTableViewRenderer : BaseViewRenderer<ZTransactionDetailTableViewData>(ZTransactionDetailTableViewData::class.java){
    /**
     * Builds the view from the parent's context without attaching it. The same instance fills both
     * ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZTransactionDetailTableViewData> {
        val view=ZTransactionDetailTableView(parent.context)
        return ViewHolder(view,view)
    }
}
