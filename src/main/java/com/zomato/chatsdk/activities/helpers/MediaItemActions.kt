/*
 * Spaces a listing's rows for the spacing decoration. For each position it asks about, every row
 * but the last gets a bottom gap of the given size.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * The spacing of a chat listing's rows: the given space below every row but the last.
 */
class MediaItemActions(
    private val spacing: Float,
    private val adapter: AdapterViewTypes?
) : SpacingItemDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val count = adapter?.itemCount ?: return null
        // With no adapter no row is spaced. For 4 rows, positions 0 to 2 get the gap, and position
        // 3 (the last) and any negative position get none.
        if (position < 0 || position >= count - 1) return null
        return object : SpacingConfiguration {
            /**
             * The float is cut toward zero, so 8.9 gives 8. The other sides are left to the
             * interface's defaults.
             */
            override fun getBottomSpacing(): Int = spacing.toInt()
        }
    }
}
