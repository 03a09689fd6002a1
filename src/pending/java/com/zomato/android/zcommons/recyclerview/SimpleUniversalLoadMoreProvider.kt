/*
 * Provides a UniversalAdapter load-more provider that reports loading as disabled and ignores
 * data, though it can still build a LoadMoreViewHolder tied to itself.
 */
package com.zomato.android.zcommons.recyclerview

import android.content.Context

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreHolder

open class SimpleUniversalLoadMoreProvider : UniversalAdapter.LoadMoreProvider {
    override fun isLoadingEnabled(): Boolean {
        return false
    }

    override fun setData(o: Any?) {
        // no-op
    }

    override fun createLoadMoreHolder(context: Context): LoadMoreHolder {
        return LoadMoreViewHolder(context, this)
    }
}
