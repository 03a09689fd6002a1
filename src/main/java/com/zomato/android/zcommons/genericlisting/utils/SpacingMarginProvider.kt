/*
 * Tells SpacingItemDecoration what top gap each adapter position gets: the fixed spacing inside
 * the list, nothing at the edges.
 */
package com.zomato.android.zcommons.genericlisting.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** Spaces each of a listing's items from the one above it, all but the first. */
class SpacingMarginProvider(
    private val spacing: Int,
    private val adapter: UniversalAdapter
) : SpacingItemDecoration.SpacingConfigurationProvider {
    /**
     * Example: with 4 items, positions 1, 2 and 3 get the spacing. Position 0, and any position at
     * or past itemCount, gets null.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        if (position in 1 until adapter.itemCount) {
            object : SpacingConfiguration {
                override fun getTopSpacing() = spacing
            }
        } else {
            null
        }
}
