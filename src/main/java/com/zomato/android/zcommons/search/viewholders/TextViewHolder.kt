/*
 * Binds a text suggestion with its title and subtitle only, leaving the info line unset and the
 * image hidden.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup
import com.zomato.android.zcommons.search.SearchMarker
import com.zomato.android.zcommons.search.renderers.AutoSuggestTextRenderer

/** A text suggestion: its title and subtitle. */
class TextViewHolder(parent: ViewGroup, searchMarker: SearchMarker?) : AutoSuggestViewHolder(parent) {
    fun bind(item: AutoSuggestTextRenderer.TextData2) = bindRow(item.data.title, item.data.subtitle)
}
