/*
 * Supplies view holders for ZFilterContainerWrapperData in a recycler list by inflating the filter
 * container wrapper layout into a SimpleViewHolder.
 */
package com.zomato.android.zcommons.v2_filters.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.android.zcommons.v2_filters.data.ZFilterContainerWrapperData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.lib.LayoutIds

/**
 * View renderer for [ZFilterContainerWrapperData].
 */
class ZFilterContainerWrapperVR :
    BindingViewRenderer<ZFilterContainerWrapperData, SimpleViewHolder>(ZFilterContainerWrapperData::class.java) {
    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder {
        // attachToRoot is false because the recycler view adds item views itself; with true,
        // inflate would attach the view and return the parent instead.
        val binding = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.layout_filter_container_wrapper, parent, false)
        return SimpleViewHolder(binding)
    }

}
