package com.zomato.android.zcommons.genericForm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationProvider

/** Spaces each form row by [spacing] on its left, right and bottom; a position outside the list gets none. */
class FormItemSpacingProvider(private val spacing: Int, private val adapter: AdapterViewTypes) : SpacingConfigurationProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        if (position !in 0 until adapter.itemCount) return null
        return object : SpacingConfiguration {
            override fun getLeftSpacing() = spacing
            override fun getRightSpacing() = spacing
            override fun getBottomSpacing() = spacing
        }
    }
}
