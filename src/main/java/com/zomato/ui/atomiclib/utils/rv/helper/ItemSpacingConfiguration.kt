package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * A list's spacing given as rules on the adapter position. A row for which isSpacingAbove holds
 * gets defaultSpacing on its left and right. A row for which isSpacingBefore holds gets a gap
 * before it of bottomSpacing (the bottom spacing of what comes before it, so the rule may read the
 * row before); one for which isSpacingAfter holds gets a gap after it of topSpacing (the top
 * spacing of what follows it). Every other side gets none.
 */
open class ItemSpacingConfiguration(
    private val defaultSpacing: () -> Int,
    private val isSpacingAbove: (Int) -> Boolean,
    private val isSpacingBefore: (Int) -> Boolean,
    private val isSpacingAfter: (Int) -> Boolean,
    private val topSpacing: (Int) -> Int,
    private val bottomSpacing: (Int) -> Int
) : SpacingItemDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        val side = if (isSpacingAbove(position)) defaultSpacing() else 0
        val top = if (isSpacingBefore(position)) bottomSpacing(position) else 0
        val bottom = if (isSpacingAfter(position)) topSpacing(position) else 0
        return object : SpacingConfiguration {
            override fun getLeftSpacing() = side
            override fun getRightSpacing() = side
            override fun getTopSpacing() = top
            override fun getBottomSpacing() = bottom
        }
    }
}
