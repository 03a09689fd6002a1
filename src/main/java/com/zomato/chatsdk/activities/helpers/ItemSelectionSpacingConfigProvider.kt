package com.zomato.chatsdk.activities.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * The item selection page's spacing: [spacing] pixels on the left and right of every row and under
 * it, and over the first row; a position the adapter no longer holds gets none.
 */
class ItemSelectionSpacingConfigProvider(
    private val spacing: Float,
    private val adapter: AdapterViewTypes
) : SpacingItemDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        adapter.getItem(position) ?: return null
        val space = spacing.toInt()
        return object : SpacingConfiguration {
            override fun getLeftSpacing() = space
            override fun getRightSpacing() = space
            override fun getTopSpacing() = if (position == 0) space else 0
            override fun getBottomSpacing() = space
        }
    }
}
