package com.zomato.ui.lib.utils.rv.pulltorefresh

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Told when a list's pull to refresh runs a refresh, and when its state changes. */
interface PullToRefreshListener {
    fun onRefreshTriggered(activity: FragmentActivity, model: RecyclerItemData, adapter: AdapterViewTypes)
    fun onRefreshStateChanged(isRefreshing: Boolean)
}

/**
 * Runs a list's pull to refresh: bound to the screen and its pull to refresh item, it refreshes
 * once the item has been revealed above the list.
 */
open class PullToRefreshHelper(private val listener: PullToRefreshListener) {
    private var activity: FragmentActivity? = null
    private var model: RecyclerItemData? = null

    fun bind(activity: FragmentActivity, model: RecyclerItemData) {
        this.activity = activity
        this.model = model
    }

    fun resetScroll(recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(0)
    }

    /** Once the list has moved back by [offset] times [fraction], the bound item refreshes. */
    fun onRevealAnimationEnd(recyclerView: RecyclerView, offset: Float, fraction: Float) {
        val activity = activity ?: return
        val model = model ?: return
        val adapter = recyclerView.adapter as? AdapterViewTypes ?: return
        if (offset * fraction <= 0f) return
        listener.onRefreshStateChanged(true)
        listener.onRefreshTriggered(activity, model, adapter)
        listener.onRefreshStateChanged(false)
    }
}
