package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import java.lang.ref.WeakReference

/**
 * Tells a BorderItemDecoration which rows of the adapter have a border, on which sides, in what
 * colour and width, and how far from the row it is drawn ([sideSpacing] on the left and right
 * when no margin lookup says otherwise).
 */
open class BaseBorderConfigProvider(
    val adapter: AdapterViewTypes?,
    private val context: WeakReference<Context>,
    val sideSpacing: Int
) {
    open fun getBorder(position: Int): Border? = (adapter?.getItem(position) as? BorderConfig)?.border

    open fun getBorderConfig(position: Int): Border.Config? = getBorder(position)?.config

    /** The border's first colour, or null when it has none or no context is left. */
    open fun getBorderColor(position: Int): Int? {
        val ctx = context.get() ?: return null
        return ViewUtils2.getColorFromData(ctx, getBorder(position)?.colors?.firstOrNull())
    }

    open fun getBorderMarginLookup(): BorderItemDecoration.MarginLookup? = null
}
