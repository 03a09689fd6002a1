/*
 * Binds a section header from its title and subtitle. The info line and image stay at bindRow's
 * null defaults, so the image is hidden.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup
import com.zomato.android.zcommons.search.SearchMarker
import com.zomato.android.zcommons.search.renderers.AutoSuggestionSectionHeaderRenderer

/** A section's header: its title and subtitle. */
class SectionHeaderViewHolder(parent: ViewGroup, searchMarker: SearchMarker?) : AutoSuggestViewHolder(parent) {
    fun bind(item: AutoSuggestionSectionHeaderRenderer.SectionHeaderData2) =
        bindRow(item.data.getTitleData(), item.data.subtitle)
}
