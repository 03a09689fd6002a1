package com.zomato.android.zcommons.location

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Shows a sheet's sticky location snippet at the bottom of [root]; a tap on it goes to [listener]
 * with the snippet's click action.
 */
class LocationProvider(private val root: ViewGroup, private val listener: Listener) {

    interface Listener {
        fun onActionClick(data: ActionItemData?)
    }

    private var current: StickySnippetResult? = null

    /** Replaces the snippet shown before, if any. */
    fun setStickySnippet(result: StickySnippetResult) {
        current?.let { root.removeView(it.view) }
        current = result
        (result.view.parent as? ViewGroup)?.removeView(result.view)
        root.addView(result.view)
        result.view.setOnClickListener { listener.onActionClick(result.clickAction) }
    }
}
