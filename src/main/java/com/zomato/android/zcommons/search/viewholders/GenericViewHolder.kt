package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup
import com.zomato.android.zcommons.search.SearchMarker
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer

/** A generic suggestion: its image, name, subtext and info text. */
class GenericViewHolder(parent: ViewGroup, searchMarker: SearchMarker?) : AutoSuggestViewHolder(parent) {
    fun bind(item: AutoSuggestionGenericRenderer.GenericData) =
        bindRow(item.data.name, item.data.subText, item.data.infoText, item.data.image)
}
