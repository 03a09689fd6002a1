/*
 * Binds a restaurant suggestion by passing the card's restaurant name, subtext, info text and
 * image to the shared row.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup
import com.zomato.android.zcommons.search.SearchMarker
import com.zomato.android.zcommons.search.renderers.AutoSuggestResRenderer

/** A restaurant suggestion: its image, name, subtext and info text. */
class ResViewHolder(parent: ViewGroup, searchMarker: SearchMarker?) : AutoSuggestViewHolder(parent) {
    fun bind(item: AutoSuggestResRenderer.ResData) {
        // A null resData makes every argument null, so the image is hidden.
        val data = item.resCard.resData
        bindRow(data?.name, data?.subtext, data?.infoText, data?.image)
    }
}
