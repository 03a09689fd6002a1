package com.zomato.android.zcommons.filters.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.PillFilterData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter

/**
 * The single pill rail's list: an adapter that shows each pill through [PillRenderer], and a
 * horizontal list that doesn't animate its pills' rebinds.
 */
object FilterUtils {
    fun createPillAdapter(listener: PillView.PillListener?): RendererAdapter =
        RendererAdapter(listOf(PillRenderer(listener)))

    fun setUpRecyclerView(recyclerView: RecyclerView, data: PillFilterData) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.itemAnimator = null
        recyclerView.clipToPadding = false
    }
}
