package com.zomato.ui.lib.data.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * A page's pull to refresh item: its text, the actions a refresh runs, whether the list goes back
 * to its top after one, and whether a refresh is running now.
 */
class PullToRefreshData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("actions") @Expose private val actions: List<ActionItemData>? = null,
    @SerializedName("should_reset_scroll") @Expose private val shouldResetScroll: Boolean? = null
) : RecyclerItemData, Serializable {
    private var refreshing = false

    fun getActions() = actions
    fun getShouldResetScroll() = shouldResetScroll
    fun isRefreshing() = refreshing
    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }
}

/** A view that shows a pull to refresh item. */
interface PullToRefreshView {
    fun setData(data: PullToRefreshData?)
}
