package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** The spacing decoration under the name that the list view holders use. */
typealias ItemSpacingDecoration = SpacingItemDecoration

/**
 * Puts spacing(position) on the left of each item, and no spacing where isEnabled(position) is
 * false.
 */
class ItemSpacingProvider(
    private val spacing: (Int) -> Int,
    private val isEnabled: (Int) -> Boolean
) : SpacingItemDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        if (!isEnabled(position)) return null
        val left = spacing(position)
        return object : SpacingConfiguration {
            override fun getLeftSpacing() = left
        }
    }
}
