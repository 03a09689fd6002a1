package com.zomato.android.zcommons.search.viewholders

import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.search.SearchMarker
import com.zomato.android.zcommons.search.renderers.AutoSuggestDeeplinkRenderer

/** A deeplink card: its text on the row's button, which the renderer hands taps from. */
class DeeplinkViewHolder(parent: ViewGroup, searchMarker: SearchMarker?) : AutoSuggestViewHolder(parent) {
    fun bind(item: AutoSuggestDeeplinkRenderer.DeeplinkData) {
        bindRow(null, null)
        button.text = item.data.text?.text
        button.visibility = if (item.data.text?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
