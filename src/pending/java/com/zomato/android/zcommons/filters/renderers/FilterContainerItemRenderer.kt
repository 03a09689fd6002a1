/*
 * Shows filter containers in a recycler list. ContainerData wraps one FilterContainer, and
 * createViewHolder builds a FilterContainerViewHolder with the listener given to this renderer.
 * bindView runs the base binding and then hands the wrapped container to that holder.
 */
package com.zomato.android.zcommons.filters.renderers

import android.view.ViewGroup

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterContainerViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class FilterContainerItemRenderer(private val listener: FilterContainerViewHolder.ContainerListener? = null) :
    BindingViewRenderer<FilterContainerItemRenderer.ContainerData, FilterContainerViewHolder>(
        ContainerData::class.java
    ) {
    data class ContainerData(
        val container: FilterObject.FilterContainer?
    ) : RecyclerItemData {
        /**
         * Prints only the wrapped container.
         */
        override fun toString(): String = "Data(container=$container)"
    }

    override fun bindView(item: ContainerData, extraData: FilterContainerViewHolder?) {
        super.bindView(item, extraData)
        // The container can be null and is passed on as it is; nothing is bound when no holder is
        // given.
        extraData?.bind(item.container)
    }

    override fun createViewHolder(parent: ViewGroup): FilterContainerViewHolder {
        return FilterContainerViewHolder(parent, listener)
    }
}
