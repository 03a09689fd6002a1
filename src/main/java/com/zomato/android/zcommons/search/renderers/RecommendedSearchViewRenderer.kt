/*
 * Renders recommended-search rows. Each RecommendedSearchData is wrapped in RecommendedSearchItem
 * and drawn by a RecommendedSearchViewHolder. The optional interaction given to the renderer is
 * passed on to every holder it creates.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class RecommendedSearchViewRenderer(private val interaction: RecommendedSearchViewHolder.Interaction? = null) : BindingViewRenderer<RecommendedSearchViewRenderer.RecommendedSearchItem, RecommendedSearchViewHolder>(RecommendedSearchViewRenderer.RecommendedSearchItem::class.java) {
    /**
     * Only the holder's bind runs here; the base class bindView is not invoked for these items.
     */
    override fun bindView(item: RecommendedSearchItem, holder: RecommendedSearchViewHolder?) {
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): RecommendedSearchViewHolder {
        // The renderer's interaction is handed to the holder here.
        return RecommendedSearchViewHolder(parent, interaction)
    }

    data class RecommendedSearchItem(val data: AutoSuggestData.RecommendedSearchData) : RecyclerItemData {
        /**
         * This prints as Data(data=...) instead of using the RecommendedSearchItem name.
         */
        override fun toString(): String = "Data(data=$data)"
    }
}
