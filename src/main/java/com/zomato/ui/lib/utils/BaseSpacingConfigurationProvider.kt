package com.zomato.ui.lib.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationProvider

/**
 * Spaces each row of the adapter by the spacing its data holds; a row without one gets none.
 */
open class BaseSpacingConfigurationProvider(
    private val adapter: UniversalAdapter?
) : SpacingConfigurationProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
