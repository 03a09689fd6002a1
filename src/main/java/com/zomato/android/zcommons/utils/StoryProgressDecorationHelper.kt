package com.zomato.android.zcommons.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.BaseSpacingConfigurationProvider

/** Spaces a story's items: the spacing a row's data holds, else [spacing] below the row. */
class StoryProgressDecorationHelper(
    private val spacing: Int,
    adapter: UniversalAdapter,
) : BaseSpacingConfigurationProvider(adapter) {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        super.getSpacingConfiguration(position, view, parent) ?: object : SpacingConfiguration {
            override fun getBottomSpacing() = spacing
        }
}
