/*
 * Fills a recommended-search row: the shared title line, then one text view per recent search,
 * built anew on every bind.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup
import com.zomato.android.zcommons.search.renderers.RecommendedSearchViewRenderer
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Recommended searches: the title, then each recent search's title in a row, at most [maxLines] lines each. */
class RecommendedSearchViewHolder(parent: ViewGroup, interaction: Interaction?) : AutoSuggestViewHolder(parent) {

    interface Interaction

    fun bind(item: RecommendedSearchViewRenderer.RecommendedSearchItem) {
        bindRow(item.data.getTitleData(), null)
        // Clears the previous bind's chips, so a recycled holder does not show two lists.
        items.removeAllViews()
        item.data.items.orEmpty().forEach { search ->
            val chip = ZTextView(itemView.context)
            ViewUtils2.setTextData(chip, search.recentSearch?.getTitleData())
            // With no maxLines in the data, each chip wraps to at most 2 lines.
            chip.maxLines = item.data.maxLines ?: 2
            items.addView(chip)
        }
    }
}
