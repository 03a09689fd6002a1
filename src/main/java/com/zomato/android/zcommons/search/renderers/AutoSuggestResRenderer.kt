/*
 * Renders auto-suggest ResCard items, each wrapped in ResData. createViewHolder builds a
 * ResViewHolder that shares the optional search marker. bindView runs the base binding first and
 * then hands the wrapper to the holder.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import com.zomato.android.zcommons.search.SearchMarker
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.ResViewHolder
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class AutoSuggestResRenderer(private val searchMarker: SearchMarker? = null) : BindingViewRenderer<AutoSuggestResRenderer.ResData, ResViewHolder>(AutoSuggestResRenderer.ResData::class.java) {


    override fun bindView(item: ResData, holder: ResViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): ResViewHolder {
        return ResViewHolder(parent, searchMarker)
    }

    /**
     * Tracking uses the card's resData rather than the card itself. The nullable return allows for
     * an item with nothing to track.
     */
    override fun getTrackingDataProvider(item: ResData): Trackable? {
        return item.resCard.resData
    }

    data class ResData(val resCard: AutoSuggestData.ResCard) : RecyclerItemData {
        /**
         * This prints as Data(autoSuggestData=...), without the ResData class name.
         */
        override fun toString(): String = "Data(autoSuggestData=$resCard)"
    }

}
