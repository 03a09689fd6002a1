/*
 * Renders section header cards in auto-suggest lists. Each header is wrapped in SectionHeaderData2
 * and drawn by a SectionHeaderViewHolder that shares the optional search marker. No tracking
 * provider is overridden here, unlike the card renderers.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import com.zomato.android.zcommons.search.SearchMarker
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.SectionHeaderViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class AutoSuggestionSectionHeaderRenderer(private val searchMarker: SearchMarker? = null) : BindingViewRenderer<AutoSuggestionSectionHeaderRenderer.SectionHeaderData2, SectionHeaderViewHolder>(AutoSuggestionSectionHeaderRenderer.SectionHeaderData2::class.java) {

    override fun bindView(item: SectionHeaderData2, holder: SectionHeaderViewHolder?) {
        super.bindView(item, holder)
        // The base binding runs first, and the holder's bind only runs when a holder is present.
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder {
        return SectionHeaderViewHolder(parent, searchMarker)
    }

    data class SectionHeaderData2(val data: AutoSuggestData.SectionHeaderCard) : RecyclerItemData {
        /**
         * This prints as Data(data=...) rather than using the wrapper's class name.
         */
        override fun toString(): String = "Data(data=$data)"
    }

}
